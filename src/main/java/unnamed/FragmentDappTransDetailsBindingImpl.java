/*
 * Binds a layout whose root is a LinearLayout holding ten views found by id, with no variables and
 * no observable fields. The constructor maps the views into an array and hands them to the
 * superclass. It then marks the binding dirty. A single dirty bit guarded by the instance lock
 * tracks pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;
import com.example.gstoken.widget.MediumFontTextView;

public class FragmentDappTransDetailsBindingImpl extends DappTransDetailsBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root, so the ids
     * take slots 1 to 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layer, 1);
        sViewsWithIds.put(R.id.cught, 2);
        sViewsWithIds.put(R.id.location_address, 3);
        sViewsWithIds.put(R.id.sleepwear, 4);
        sViewsWithIds.put(R.id.sobjects, 5);
        sViewsWithIds.put(R.id.terrain, 6);
        sViewsWithIds.put(R.id.procureur, 7);
        sViewsWithIds.put(R.id.wenxin, 8);
        sViewsWithIds.put(R.id.address, 9);
        sViewsWithIds.put(R.id.reviews, 10);
    }

    public final LinearLayout rootLayout;

    public FragmentDappTransDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 11 is the root slot plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentDappTransDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; each cast takes a view by its slot, for
        // example bindings[10] is the view with id reviews, so the order must match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 0
                , (MediumFontTextView) bindings[10], (MediumFontTextView) bindings[5], (LinearLayout) bindings[4], (MediumFontTextView) bindings[7], (LinearLayout) bindings[6], (MediumFontTextView) bindings[2], (ImageView) bindings[8], (MediumFontTextView) bindings[3], (LinearLayout) bindings[9], (LinearLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root view's own tag before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at creation, so hasPendingBindings is true until executeBindings
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules a later executeBindings, which clears the bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no binding expressions, so running the bindings only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
