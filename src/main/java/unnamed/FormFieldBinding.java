/*
 * Binds a form-field layout with no bound variables: a root LinearLayout holding a label, an input
 * EditText, a validation text and a tooltip text. The public constructor lets mapBindings fill a
 * five-slot array, and the private constructor hands those views to the base class. dirtyFlags
 * tracks whether a rebind is pending and is read and written under the instance lock:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;

public class FormFieldBinding extends FormFieldBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is left
     * for the root, which the private constructor reads as the LinearLayout.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Nonzero means bindings are pending, so starting at -1 makes a new instance report pending
     * work even before the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.label, 1);
        viewsWithIds.put(R.id.input, 2);
        viewsWithIds.put(R.id.validation, 3);
        viewsWithIds.put(R.id.tooltip, 4);
    }

    public FormFieldBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers slot 0 plus the four ids in viewsWithIds, which are the slots the
        // private constructor's casts index into.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes,
                viewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private FormFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in the order validation, label, input, tooltip, so
        // the slots read here are 3, 1, 2 and 4 rather than ascending; the 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[1], (android.widget.EditText) bindings[2],
                (android.widget.TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int result) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
