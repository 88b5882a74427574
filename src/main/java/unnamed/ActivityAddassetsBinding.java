/*
 * Looks up the title bar, the search field, two button views and the list under the root with
 * mapBindings, and exposes them as public final fields for the screen to wire up.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;
import com.example.gstoken.widget.GPTitle;

public class ActivityAddassetsBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // Indexes 1 to 5 must match the casts in the private constructor; swapping two ids would
        // cast a view to the wrong type.
        VIEW_ID_TO_INDEX.put(R.id.title_bar, 1);
        VIEW_ID_TO_INDEX.put(R.id.search_edit, 2);
        VIEW_ID_TO_INDEX.put(R.id.manage_button, 3);
        VIEW_ID_TO_INDEX.put(R.id.custom_button, 4);
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 5);
    }

    public final GPTitle titleBar;
    public final EditText searchEdit;
    public final TextView manageButton;
    public final TextView customButton;
    public final RecyclerView recyclerView;

    public ActivityAddassetsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots hold indexes 0 to 5; slot 0 is not read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_TO_INDEX));
    }

    private ActivityAddassetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (GPTitle) bindings[1];
        this.searchEdit = (EditText) bindings[2];
        this.manageButton = (TextView) bindings[3];
        this.customButton = (TextView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        // Resets the root's tag and puts this binding on the root, where DataBindingUtil looks it
        // up.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
