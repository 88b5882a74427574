/*
 * Abstract holder for the eight views of a node form, three text views and five input fields, kept
 * as final public fields. A subclass looks the views up and passes them once through the protected
 * constructor; the local field count goes to the base unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class ActivityCreateNodeBinding extends ViewsOnlyBinding {
    public final TextView allButton;
    public final TextView balanceView;
    public final EditText amountInput;
    public final EditText nodeCountInput;
    public final EditText endIndexInput;
    public final EditText startIndexInput;
    public final TextView submitButton;
    public final EditText authorIdInput;

    /**
     * Parameters are matched by position, so a subclass must cast each slot to the parameter's
     * type in exactly this order.
     */
    protected ActivityCreateNodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView allButton, TextView balanceView, EditText amountInput, EditText nodeCountInput,
            EditText endIndexInput, EditText startIndexInput, TextView submitButton, EditText authorIdInput) {
        super(bindingComponent, root, localFieldCount);
        this.allButton = allButton;
        this.balanceView = balanceView;
        this.amountInput = amountInput;
        this.nodeCountInput = nodeCountInput;
        this.endIndexInput = endIndexInput;
        this.startIndexInput = startIndexInput;
        this.submitButton = submitButton;
        this.authorIdInput = authorIdInput;
    }
}
