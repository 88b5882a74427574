/*
 * Concrete binding for an asset list screen with a GPTitle bar and a RecyclerView, found by id and
 * kept in final fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;
import com.example.gstoken.widget.GPTitle;

public class ActivitySetassetsBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.title_bar, 1);
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 2);
    }

    /**
     * The title_bar view must be a GPTitle; any other widget there throws ClassCastException in
     * the private constructor.
     */
    public final GPTitle titleBar;
    public final RecyclerView recyclerView;

    public ActivitySetassetsBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots, for indices up to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private ActivitySetassetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (GPTitle) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        // Links the binding to the root in place of the inflation tag and marks everything dirty.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
