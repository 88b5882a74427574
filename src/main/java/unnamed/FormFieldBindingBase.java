/*
 * An abstract holder for one form field's views: a validation message, a label, an input and a
 * tooltip. It extends ViewDataBinding directly, and a subclass supplies the views through the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** A form field: its label, input, validation message and tooltip (FormFieldBinding). */
public abstract class FormFieldBindingBase extends ViewDataBinding {
    public final TextView validation;
    public final TextView label;
    public final EditText input;
    public final TextView tooltip;

    /**
     * The localFieldCount value and the root go unchanged to ViewDataBinding. The four views are
     * kept in the order given, with no checks.
     */
    protected FormFieldBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView validation, TextView label, EditText input, TextView tooltip) {
        super(bindingComponent, root, localFieldCount);
        this.validation = validation;
        this.label = label;
        this.input = input;
        this.tooltip = tooltip;
    }
}
