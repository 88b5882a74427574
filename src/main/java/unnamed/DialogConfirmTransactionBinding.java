/*
 * Binds the views of a transaction-confirmation dialog layout. A static table maps ten view IDs to
 * slots 1–10 of an eleven-slot array that mapBindings fills from the inflated root. The private
 * constructor hands those slots, cast to their widget types, to the base binding and keeps slot 0
 * as a NestedScrollView. No variables or observable fields are bound, so executeBindings only
 * clears the dirty flags, setVariable accepts any id and onFieldChange ignores all changes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.widget.FontTextView;
import com.example.gstoken.R;

public class DialogConfirmTransactionBinding
    extends DialogConfirmTransBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each ID's slot must match the cast applied in the private constructor; for example,
     * tx_fee_text is stored at 8 and bindings[8] is cast to FontTextView.
     */
    public static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        DialogConfirmTransactionBinding.sViewsWithIds.put(R.id.close_button, 1);
        DialogConfirmTransactionBinding.sViewsWithIds.put(R.id.title, 2);
        DialogConfirmTransactionBinding.sViewsWithIds.put(R.id.balance_text, 3);
        DialogConfirmTransactionBinding.sViewsWithIds.put(R.id.tx_name_text, 4);
        DialogConfirmTransactionBinding.sViewsWithIds.put(R.id.tx_from_text, 5);
        DialogConfirmTransactionBinding.sViewsWithIds.put(R.id.tx_to_text, 6);
        DialogConfirmTransactionBinding.sViewsWithIds.put(R.id.tx_label_text, 7);
        DialogConfirmTransactionBinding.sViewsWithIds.put(R.id.tx_fee_text, 8);
        DialogConfirmTransactionBinding.sViewsWithIds.put(R.id.tx_gas_text, 9);
        DialogConfirmTransactionBinding.sViewsWithIds.put(R.id.submit_button, 10);
    }

    /**
     * The view in slot 0, which no entry in the ID table maps to; its tag is cleared during
     * construction.
     */
    public final NestedScrollView mboundView0;
    /**
     * Starts at -1, all bits set, so bindings stay pending until executeBindings() resets it to 0.
     */
    public long mDirtyFlags = -1;

    public DialogConfirmTransactionBinding(DataBindingComponent bindingComponent, View root) {
        // The array size is 11: slot 0 plus the ten IDs mapped in the static table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
            DialogConfirmTransactionBinding.sIncludes, DialogConfirmTransactionBinding.sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Flag reads and writes share this lock, so a reset done here is seen by
        // hasPendingBindings on another thread.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1 or the 1 set by invalidateAll, counts as
            // pending.
            if(this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one dirty bit, which keeps bindings pending until the next executeBindings; the
            // rebind request that follows is made after the lock is released.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    private DialogConfirmTransactionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts follow the ID table: slot 1 is the close ImageView, slot 10 the submit
        // TextView, and the rest are FontTextViews; if the layout changes a view's type, this line
        // fails with ClassCastException.
        super(component, root, 0, ((ImageView)bindings[1]), ((FontTextView)bindings[3]), ((FontTextView)bindings[8]), ((FontTextView)bindings[7]), ((FontTextView)bindings[9]), ((FontTextView)bindings[5]), ((TextView)bindings[10]), ((FontTextView)bindings[2]), ((FontTextView)bindings[6]), ((FontTextView)bindings[4]));
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Runs last, once every view field is assigned, so the rebind it requests sees a fully
        // built binding.
        this.invalidateAll();
    }
}
