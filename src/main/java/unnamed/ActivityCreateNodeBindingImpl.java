/*
 * Data binding for a create-node screen that binds no variables and only hands its views to the
 * superclass. Eight view ids map to slots 1 to 8 of a nine-slot bindings array, and slot 0 holds
 * the root LinearLayout. The only state is mDirtyFlags: the constructor sets it through
 * invalidateAll, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;

public class ActivityCreateNodeBindingImpl extends ActivityCreateNodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;


    // views
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // Each value is the index in the bindings array that mapBindings fills for that id; index
        // 0 is kept for the root view, so ids use 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_amount, 1);
        sViewsWithIds.put(R.id.all_button, 2);
        sViewsWithIds.put(R.id.balance_text, 3);
        sViewsWithIds.put(R.id.et_author_id, 4);
        sViewsWithIds.put(R.id.et_start_index, 5);
        sViewsWithIds.put(R.id.et_end_index, 6);
        sViewsWithIds.put(R.id.et_node_count, 7);
        sViewsWithIds.put(R.id.submit_button, 8);
    }

    public ActivityCreateNodeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size 9 is the root plus the eight ids; a new id needs both a new index here
        // and a larger size.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCreateNodeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass order differs from index order: bindings[2] (all_button) comes first and
        // bindings[1] (et_amount) third, and a wrong index surfaces as a ClassCastException at
        // runtime.
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[3], (EditText) bindings[1],
                (EditText) bindings[7], (EditText) bindings[6], (EditText) bindings[5], (TextView) bindings[8],
                (EditText) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 marks the binding dirty. hasPendingBindings reports true until
            // executeBindings() clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Returns true for any variableId although nothing is stored.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Returning false means no field change ever schedules a rebind.
        return false;
    }
}
