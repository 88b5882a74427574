/*
 * Finds eight views of a search screen by id, an input, three lists, an image, two text views and
 * a plain view, and passes them to DappSearchBinding. Construction then ties the binding to the
 * root view and calls invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;

public class ActivityDappSearchBinding extends DappSearchBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.iv_back, 1);
        VIEW_ID_TO_INDEX.put(R.id.et_search, 2);
        VIEW_ID_TO_INDEX.put(R.id.iv_clear, 3);
        VIEW_ID_TO_INDEX.put(R.id.rv_result, 4);
        VIEW_ID_TO_INDEX.put(R.id.layout_hot, 5);
        VIEW_ID_TO_INDEX.put(R.id.iv_delete_history, 6);
        VIEW_ID_TO_INDEX.put(R.id.rv_history, 7);
        VIEW_ID_TO_INDEX.put(R.id.rv_hot, 8);
    }

    public ActivityDappSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_ID_TO_INDEX));
    }

    private ActivityDappSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's parameter order differs from slot order: slots 2, 4, 7, 8, 1, 3, 6 and 5 are
        // passed in that sequence, so moving an id means updating both the map and this list.
        super(bindingComponent, root, 0, (EditText) bindings[2], (RecyclerView) bindings[4],
                (RecyclerView) bindings[7], (RecyclerView) bindings[8], (ImageView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[6], (View) bindings[5]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
