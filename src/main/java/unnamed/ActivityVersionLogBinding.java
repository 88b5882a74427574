/*
 * Maps two views of the version-log layout, a RecyclerView and a GPTitle, into slots 1 and 2 and
 * passes them to VersionLogBinding. mapBindings finds them by view ID. The array has 3 slots, one
 * past the highest index, and the private constructor casts each slot in the superclass's
 * parameter order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;
import com.example.gstoken.widget.GPTitle;

public class ActivityVersionLogBinding extends VersionLogBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 1);
        VIEW_ID_TO_INDEX.put(R.id.title, 2);
    }

    public ActivityVersionLogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private ActivityVersionLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (GPTitle) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
