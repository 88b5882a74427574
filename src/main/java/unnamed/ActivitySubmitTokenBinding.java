/*
 * Concrete binding for a token submission form, passed to TokenSubmitBinding. It holds a chain
 * spinner, inputs for name, short name, decimals, chain id and contract, a logo picker with its
 * image, and a submit control.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivitySubmitTokenBinding extends TokenSubmitBinding {
    /**
     * Here the slot numbers follow the parent's parameter order, so the constructor reads slots 1
     * to 9 in sequence.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.chain_spinner, 1);
        VIEW_ID_TO_INDEX.put(R.id.token_name_input, 2);
        VIEW_ID_TO_INDEX.put(R.id.token_short_input, 3);
        VIEW_ID_TO_INDEX.put(R.id.token_decimals_input, 4);
        VIEW_ID_TO_INDEX.put(R.id.token_chain_id_input, 5);
        VIEW_ID_TO_INDEX.put(R.id.select_logo_button, 6);
        VIEW_ID_TO_INDEX.put(R.id.logo_image, 7);
        VIEW_ID_TO_INDEX.put(R.id.contract_input, 8);
        VIEW_ID_TO_INDEX.put(R.id.submit_button, 9);
    }

    public ActivitySubmitTokenBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots, for indices up to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_ID_TO_INDEX));
    }

    private ActivitySubmitTokenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four EditTexts sit together at slots 2 to 5; swapping two of them still compiles but
        // fills the wrong field.
        super(bindingComponent, root, 0, (Spinner) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (View) bindings[6], (ImageView) bindings[7],
                (EditText) bindings[8], (View) bindings[9]);
        // The root's inflation tag gives way to this binding, and invalidateAll schedules the
        // first bind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
