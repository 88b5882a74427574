/*
 * Base holder for the transaction confirmation dialog's views. DialogConfirmTransactionBinding
 * maps its layout views into an array and passes them here in constructor order.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.widget.FontTextView;

public abstract class DialogConfirmTransBinding extends ViewsOnlyBinding {
    public final ImageView cancelButton;
    public final FontTextView balanceText;
    public final FontTextView feeText;
    /**
     * Receives slot 7, which is tx_label_text.
     */
    public final FontTextView label;
    public final FontTextView gasText;
    public final FontTextView fromText;
    public final TextView confirmButton;
    public final FontTextView toText;
    public final FontTextView nameText;

    /**
     * The parameter order (cancel, balance, fee, label, gas, from, confirm, title, to, name) must
     * match the casts in DialogConfirmTransactionBinding. There, slot 1, close_button, becomes
     * cancelButton, and slot 10, submit_button, becomes confirmButton.
     */
    protected DialogConfirmTransBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView cancelButton, FontTextView balanceText,
            FontTextView feeText, FontTextView label, FontTextView gasText, FontTextView fromText,
            TextView confirmButton, FontTextView title, FontTextView toText,
            FontTextView nameText) {
        super(bindingComponent, root, localFieldCount);
        // title is passed but not kept: no caller reads it.
        this.cancelButton = cancelButton;
        this.balanceText = balanceText;
        this.feeText = feeText;
        this.label = label;
        this.gasText = gasText;
        this.fromText = fromText;
        this.confirmButton = confirmButton;
        this.toText = toText;
        this.nameText = nameText;
    }
}
