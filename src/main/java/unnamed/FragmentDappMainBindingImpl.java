/*
 * Data-binding implementation for a layout with sixteen mapped views and no bound variables. The
 * public constructor has ViewDataBinding.mapBindings fill a 16-slot array from the root using the
 * id table. The private constructor passes each slot, cast to its widget type, to the superclass.
 * Since setVariable accepts everything and executeBindings only clears the dirty flags, a rebind
 * does no view work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;

public class FragmentDappMainBindingImpl extends FragmentDappMainBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, starting at 1 because slot 0 is the
     * CoordinatorLayout passed as bindings[0].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.blurredView, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.ic_login_panel, 3);
        sViewsWithIds.put(R.id.ic_edit_profile, 4);
        sViewsWithIds.put(R.id.ic_empty, 5);
        sViewsWithIds.put(R.id.ic_avatar, 6);
        sViewsWithIds.put(R.id.ic_profile_panel, 7);
        sViewsWithIds.put(R.id.ic_setting, 8);
        sViewsWithIds.put(R.id.ic_back, 9);
        sViewsWithIds.put(R.id.ic_send_post, 10);
        sViewsWithIds.put(R.id.ic_subscribe_tags, 11);
        sViewsWithIds.put(R.id.ic_post, 12);
        sViewsWithIds.put(R.id.ic_quick_menu, 13);
        sViewsWithIds.put(R.id.ic_category, 14);
        sViewsWithIds.put(R.id.view_pager2, 15);
    }

    public FragmentDappMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, covering slots 0 through 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // With nothing to bind, clearing the flags is all a rebind does, and
                // hasPendingBindings then reports false.
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit and schedules a rebind, which clears it again through
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id, so every variable looks accepted although none is stored.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    private FragmentDappMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor, and each index must
        // match the id table, e.g. ic_back was put at 9 and bindings[9] is the FontTextView.
        super(bindingComponent, root, 0
            , (com.example.gstoken.widget.FontTextView) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.youth.banner.Banner) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (com.example.gstoken.widget.WrapContentHeightViewPager) bindings[15]
            );
        // Clears the tag on the slot-0 layout and tags the root with this binding before
        // invalidateAll requests the first rebind.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
