/*
 * Binds six views of a confirm screen, an image, two texts, a tab strip, a pager and a button
 * text, to public final fields. The public constructor gathers them by id into a seven-slot array;
 * the private one casts slots 1 to 6, ties the binding to the root and calls invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.example.gstoken.R;
import com.google.android.material.tabs.TabLayout;

/** A TRON DApp transaction to confirm (activity_dapp_trans): amount, type, token logo, detail pages. */
public class ActivityDappTransBinding extends ViewsOnlyBinding {
    /**
     * Slots 1 to 6; the constructor reads the fields from the same numbers, so both sides must
     * change together.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final ImageView logo;
    public final TextView tvAmount;
    public final TextView tvType;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView btnConfirm;

    static {
        VIEW_ID_TO_INDEX.put(R.id.logo, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_amount, 2);
        VIEW_ID_TO_INDEX.put(R.id.tv_type, 3);
        VIEW_ID_TO_INDEX.put(R.id.tab_layout, 4);
        VIEW_ID_TO_INDEX.put(R.id.view_pager, 5);
        VIEW_ID_TO_INDEX.put(R.id.btn_confirm, 6);
    }

    public ActivityDappTransBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private ActivityDappTransBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        logo = (ImageView) bindings[1];
        tvAmount = (TextView) bindings[2];
        tvType = (TextView) bindings[3];
        tabLayout = (TabLayout) bindings[4];
        viewPager = (ViewPager) bindings[5];
        btnConfirm = (TextView) bindings[6];
        root.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every final field is set.
        invalidateAll();
    }
}
