/*
 * Concrete binding for a coin's balance screen that declares its own fields instead of taking them
 * from an abstract parent. The public constructor collects nine id-tagged views into a ten-slot
 * array. The private constructor casts each slot into its field, links the binding to the root and
 * schedules the first bind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.gstoken.R;
import com.google.android.material.tabs.TabLayout;

/** A coin's balance and its transfer history (activity_paylist). */
public class ActivityPaylistBinding extends ViewsOnlyBinding {
    /**
     * Maps ids to array slots 1 to 9; each slot number is the one read for the matching field in
     * the private constructor.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final SwipeRefreshLayout refreshLayout;
    public final ImageView logo;
    public final TextView name;
    public final TextView amount;
    public final TextView price;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * The two buttons are typed as plain View, so any widget in the layout passes the cast.
     */
    public final View withdrawButton;
    public final View rechargeButton;

    static {
        VIEW_ID_TO_INDEX.put(R.id.refresh_layout, 1);
        VIEW_ID_TO_INDEX.put(R.id.logo, 2);
        VIEW_ID_TO_INDEX.put(R.id.name, 3);
        VIEW_ID_TO_INDEX.put(R.id.amount, 4);
        VIEW_ID_TO_INDEX.put(R.id.price, 5);
        VIEW_ID_TO_INDEX.put(R.id.tab_layout, 6);
        VIEW_ID_TO_INDEX.put(R.id.view_pager, 7);
        VIEW_ID_TO_INDEX.put(R.id.withdraw_button, 8);
        VIEW_ID_TO_INDEX.put(R.id.recharge_button, 9);
    }

    public ActivityPaylistBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, one past the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_ID_TO_INDEX));
    }

    private ActivityPaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are assigned after the super call and before setRootTag, so all of them are set
        // once the binding can be found from the root.
        super(bindingComponent, root, 0);
        refreshLayout = (SwipeRefreshLayout) bindings[1];
        logo = (ImageView) bindings[2];
        name = (TextView) bindings[3];
        amount = (TextView) bindings[4];
        price = (TextView) bindings[5];
        tabLayout = (TabLayout) bindings[6];
        viewPager = (ViewPager) bindings[7];
        // A cast to View cannot fail, unlike the narrower casts above, which throw
        // ClassCastException if the layout uses another widget type.
        withdrawButton = (View) bindings[8];
        rechargeButton = (View) bindings[9];
        // Clears the inflation tag, stores this binding on the root and marks everything dirty for
        // the first bind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
