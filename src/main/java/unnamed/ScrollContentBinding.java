/*
 * Data binding for a layout holding a scroll container and four text views, with no bound
 * variables. The static table maps view ids to slots in the array that mapBindings fills. The
 * private constructor hands those slots to the superclass and keeps slot 0 as the scroll
 * container. Dirty flags start with every bit set; invalidateAll reduces them to one bit and
 * requests a rebind, and executeBindings only clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;
import com.example.gstoken.widget.MediumFontTextView;

public class ScrollContentBinding extends DappTransBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_label_1, 1);
        sViewsWithIds.put(R.id.contract_value_tv, 2);
        sViewsWithIds.put(R.id.contract_address_tv, 3);
        sViewsWithIds.put(R.id.gas_price_tv, 4);
    }
    public final NestedScrollView scrollContainer;

    public ScrollContentBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count is 5 because slot 0 holds the scroll container and slots 1 to 4 hold the
        // ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScrollContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order 3, 2, 4, 1 matches the superclass parameter order, not the slot numbers.
        super(bindingComponent, root, 0
            , (MediumFontTextView) bindings[3]
            , (MediumFontTextView) bindings[2]
            , (MediumFontTextView) bindings[4]
            , (MediumFontTextView) bindings[1]
            );
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough here. hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and ignores the value, so callers always get true.
        return true;
    }

    // No observable fields are bound, so a field change never triggers a rebind.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing is bound, so executing the bindings only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* Flag for ViewDataBinding. */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
