/*
 * Looks up three text inputs and a confirm view under the root through mapBindings and keeps them
 * as public final fields. The id-to-index table is filled once, when the class loads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivityAddTokenBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.et_address, 1);
        VIEW_ID_TO_INDEX.put(R.id.et_coin, 2);
        VIEW_ID_TO_INDEX.put(R.id.et_accuracy, 3);
        VIEW_ID_TO_INDEX.put(R.id.btn_confirm, 4);
    }

    public final EditText etAddress;
    public final EditText etCoin;
    public final EditText etAccuracy;
    public final TextView btnConfirm;

    public ActivityAddTokenBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indexes 1 to 4; slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private ActivityAddTokenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // A slot stays null when no view with that id is found. A view of another type makes the
        // cast throw ClassCastException.
        this.etAddress = (EditText) bindings[1];
        this.etCoin = (EditText) bindings[2];
        this.etAccuracy = (EditText) bindings[3];
        this.btnConfirm = (TextView) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
