/*
 * Finds seven views of an address edit form by id, two images, two text views and three input
 * fields, and passes them in slot order to EtAddressBinding, then ties the binding to the root and
 * calls invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivityEtaddressBinding extends EtAddressBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.iv_logo, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_coin, 2);
        VIEW_ID_TO_INDEX.put(R.id.et_address, 3);
        VIEW_ID_TO_INDEX.put(R.id.iv_scan, 4);
        VIEW_ID_TO_INDEX.put(R.id.et_name, 5);
        VIEW_ID_TO_INDEX.put(R.id.et_dsc, 6);
        VIEW_ID_TO_INDEX.put(R.id.btn_save, 7);
    }

    public ActivityEtaddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_TO_INDEX));
    }

    private ActivityEtaddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 go in order, so the base's parameter list and this map must list the views
        // in the same sequence; a wrong widget type throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (EditText) bindings[3], (ImageView) bindings[4], (EditText) bindings[5],
                (EditText) bindings[6], (TextView) bindings[7]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
