/*
 * Finds the list and two button views by id with mapBindings and passes them to
 * ActivityMnemonicsBinding. Because it extends that class, code typed to ActivityMnemonicsBinding
 * can take this binding too.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;

public class ActivityBackupMnemonicsBinding extends ActivityMnemonicsBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 1);
        VIEW_ID_TO_INDEX.put(R.id.refresh_button, 2);
        VIEW_ID_TO_INDEX.put(R.id.next_button, 3);
    }

    public ActivityBackupMnemonicsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private ActivityBackupMnemonicsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[1], (View) bindings[2], (View) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
