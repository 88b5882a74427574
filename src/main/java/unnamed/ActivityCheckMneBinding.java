/*
 * Looks up twelve views of a form by id and passes them, cast to their widget types, to the
 * CheckMneBinding constructor, which holds the fields. Construction then ties the binding to the
 * root view and calls invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivityCheckMneBinding extends CheckMneBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tv_m, 1);
        VIEW_ID_TO_INDEX.put(R.id.et_m, 2);
        VIEW_ID_TO_INDEX.put(R.id.tv_m2, 3);
        VIEW_ID_TO_INDEX.put(R.id.et_m2, 4);
        VIEW_ID_TO_INDEX.put(R.id.et_psw, 5);
        VIEW_ID_TO_INDEX.put(R.id.iv_show_psw, 6);
        VIEW_ID_TO_INDEX.put(R.id.et_psw2, 7);
        VIEW_ID_TO_INDEX.put(R.id.iv_show_psw2, 8);
        VIEW_ID_TO_INDEX.put(R.id.et_name, 9);
        VIEW_ID_TO_INDEX.put(R.id.cb_agree, 10);
        VIEW_ID_TO_INDEX.put(R.id.tv_agreement, 11);
        VIEW_ID_TO_INDEX.put(R.id.btn_confirm, 12);
    }

    public ActivityCheckMneBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the top slot, 12, plus one for the unused slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_ID_TO_INDEX));
    }

    private ActivityCheckMneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in slot order 1 to 12, so a new view needs both a map entry and a matching
        // position here; a cast that does not fit the layout's view type throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (TextView) bindings[1], (EditText) bindings[2], (TextView) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (ImageView) bindings[6],
                (EditText) bindings[7], (ImageView) bindings[8], (EditText) bindings[9],
                (CheckBox) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
