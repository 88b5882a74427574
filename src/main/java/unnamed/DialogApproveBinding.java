/*
 * Builds the bindings of the approval sheet. The public constructor has mapBindings collect the
 * id-mapped views of the inflated tree into an eleven-slot array. The private constructor casts
 * each slot to its field, clears the root tag, registers the root and marks every binding for
 * rebinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

/** The confirm sheet of a pledge or approval (dialog_approve). */
public class DialogApproveBinding extends ViewsOnlyBinding {
    /**
     * Maps each view id to its slot in the bindings array. No id here maps to slot 0, so the named
     * fields read slots 1 to 10 only.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final TextView titleText;
    public final TextView cancelButton;
    public final TextView numText;
    public final TextView coinText;
    public final TextView addressText;
    public final TextView feeText;
    public final View receiveLabel;
    public final TextView receiveText;
    public final TextView coin2Text;
    public final TextView confirmButton;

    static {
        VIEW_ID_TO_INDEX.put(R.id.title_text, 1);
        VIEW_ID_TO_INDEX.put(R.id.cancel_button, 2);
        VIEW_ID_TO_INDEX.put(R.id.num_text, 3);
        VIEW_ID_TO_INDEX.put(R.id.coin_text, 4);
        VIEW_ID_TO_INDEX.put(R.id.address_text, 5);
        VIEW_ID_TO_INDEX.put(R.id.fee_text, 6);
        VIEW_ID_TO_INDEX.put(R.id.receive_label, 7);
        VIEW_ID_TO_INDEX.put(R.id.receive_text, 8);
        VIEW_ID_TO_INDEX.put(R.id.coin2_text, 9);
        VIEW_ID_TO_INDEX.put(R.id.confirm_button, 10);
    }

    public DialogApproveBinding(DataBindingComponent bindingComponent, View root) {
        // The array size of 11 is one more than the highest slot, 10, so every mapped index fits
        // inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_ID_TO_INDEX));
    }

    private DialogApproveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleText = (TextView) bindings[1];
        cancelButton = (TextView) bindings[2];
        numText = (TextView) bindings[3];
        coinText = (TextView) bindings[4];
        addressText = (TextView) bindings[5];
        feeText = (TextView) bindings[6];
        // This slot is cast to View rather than TextView, so the label element in the layout may
        // be any view type.
        receiveLabel = (View) bindings[7];
        receiveText = (TextView) bindings[8];
        coin2Text = (TextView) bindings[9];
        confirmButton = (TextView) bindings[10];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
