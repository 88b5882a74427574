/*
 * Abstract binding for the notice screen, with a back control, a tab strip, a read-all text and a
 * pager; the concrete ActivityNoticeMainBinding supplies the views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityNoticeBinding extends ViewsOnlyBinding {
    public final View ivBack;
    public final TabLayout tabLayout;
    public final TextView tvReadAll;
    public final ViewPager viewPager;

    /**
     * Each view is assigned once from the arguments, so a null argument stays null for the
     * binding's lifetime.
     */
    protected ActivityNoticeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View ivBack, TabLayout tabLayout, TextView tvReadAll, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.tvReadAll = tvReadAll;
        this.viewPager = viewPager;
    }
}
