/*
 * Concrete binding for a search screen with back and clear images, a search field and a result
 * list. The views are looked up by id in one walk of the root and kept in final fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;

public class ActivitySearchSetassetsBinding extends ViewsOnlyBinding {
    /**
     * Maps four ids to slots 1 to 4, read back in that order by the private constructor.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.back_button, 1);
        VIEW_ID_TO_INDEX.put(R.id.search_edit, 2);
        VIEW_ID_TO_INDEX.put(R.id.clear_button, 3);
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 4);
    }

    public final ImageView backButton;
    public final EditText searchEdit;
    public final ImageView clearButton;
    public final RecyclerView recyclerView;

    public ActivitySearchSetassetsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the highest index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private ActivitySearchSetassetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.searchEdit = (EditText) bindings[2];
        this.clearButton = (ImageView) bindings[3];
        // recycler_view must be a RecyclerView or subclass; any other type throws
        // ClassCastException here.
        this.recyclerView = (RecyclerView) bindings[4];
        // Clears the inflation tag, then stores the binding on the root and requests the first
        // bind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
