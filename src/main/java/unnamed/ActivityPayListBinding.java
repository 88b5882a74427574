package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/** A coin's balance and its transfer history (activity_paylist). */
public abstract class ActivityPayListBinding extends ViewsOnlyBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView logo;
    public final TextView name;
    public final TextView amount;
    public final TextView price;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final View withdrawButton;
    public final View rechargeButton;

    protected ActivityPayListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            SwipeRefreshLayout refreshLayout, ImageView logo, TextView name, TextView amount,
            TextView price, TabLayout tabLayout, ViewPager viewPager, View withdrawButton,
            View rechargeButton) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.logo = logo;
        this.name = name;
        this.amount = amount;
        this.price = price;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.withdrawButton = withdrawButton;
        this.rechargeButton = rechargeButton;
    }
}
