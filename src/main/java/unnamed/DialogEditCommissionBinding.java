/*
 * Binds the views of the commission edit dialog: a range label, an input field, an error label and
 * two buttons. The static table maps five ids to slots 1 to 5, mapBindings fills a six-slot array,
 * and the private constructor casts the slots into final fields. It then re-tags the root and
 * requests a binding pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class DialogEditCommissionBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.range_text, 1);
        VIEW_ID_TO_INDEX.put(R.id.input_edit, 2);
        VIEW_ID_TO_INDEX.put(R.id.error_text, 3);
        VIEW_ID_TO_INDEX.put(R.id.cancel_button, 4);
        VIEW_ID_TO_INDEX.put(R.id.confirm_button, 5);
    }

    public final TextView rangeText;
    public final EditText inputEdit;
    public final TextView errorText;
    /**
     * The buttons are typed as plain View, so any view type in the layout fits them. Only the View
     * API, such as click listeners, is reachable through them.
     */
    public final View cancelButton;
    public final View confirmButton;

    public DialogEditCommissionBinding(DataBindingComponent bindingComponent, View root) {
        // The size 6 covers slot 0 plus indices 1 to 5. An id missing from the layout yields a
        // null field rather than an error.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_TO_INDEX));
    }

    private DialogEditCommissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rangeText = (TextView) bindings[1];
        inputEdit = (EditText) bindings[2];
        errorText = (TextView) bindings[3];
        cancelButton = (View) bindings[4];
        confirmButton = (View) bindings[5];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
