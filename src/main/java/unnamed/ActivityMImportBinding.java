/*
 * Holds the view references for a data-binding layout that has no variables. A static table maps
 * view ids to slot numbers. The public constructor has the library fill a bindings array from the
 * root view, and the private constructor passes those slots to the superclass as typed views. One
 * long, dirtyFlags, guarded by synchronized(this), records pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;
import com.example.gstoken.widget.FontTextView;

public class ActivityMImportBinding extends ActivityMImportBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers start at 1 because slot 0 is left for the root LinearLayout, which the
     * constructor reads from bindings[0].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout mainLayout;

    static {
        sViewsWithIds.put(R.id.account_number_typeface, 1);
        sViewsWithIds.put(R.id.bsb_edit, 2);
        sViewsWithIds.put(R.id.bsb_number_typeface, 3);
        sViewsWithIds.put(R.id.card_number_edit, 4);
        sViewsWithIds.put(R.id.date_edit, 5);
        sViewsWithIds.put(R.id.expiry_date_typeface, 6);
        sViewsWithIds.put(R.id.expiry_edit, 7);
        sViewsWithIds.put(R.id.expiry_month_typeface, 8);
        sViewsWithIds.put(R.id.options_btn, 9);
    }

    @Override
    public boolean onFieldChange(int sourceId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public ActivityMImportBinding(DataBindingComponent component, View roots) {
        // The 10 is the array length, covering slot 0 plus the nine ids registered above.
        this(component, roots, ViewDataBinding.mapBindings(component, roots, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMImportBinding(DataBindingComponent component, View roots, Object[] bindings) {
        // Each cast must match the view type at that slot in the table, for example bindings[6]
        // for expiry_date_typeface as an ImageView.
        super(component, roots, 0, (EditText) bindings[2], (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[7], (TextView) bindings[9], (ImageView) bindings[6], (ImageView) bindings[8], (FontTextView) bindings[1], (FontTextView) bindings[3]);
        // Starting at -1 marks every bit dirty until invalidateAll narrows it to 1.
        this.dirtyFlags = -1L;
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Setting the flag inside the lock before requesting a rebind means hasPendingBindings
        // reports true until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
