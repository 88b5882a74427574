/*
 * Binds the views of the coin picker sheet, which are a close icon and a list. Two ids map to
 * slots 1 and 2, mapBindings fills a three-slot array, and the private constructor casts both
 * slots into fields before re-tagging the root and requesting a binding pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;

public class DialogSelectCoinBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.cancel_button, 1);
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 2);
    }

    public final ImageView cancelButton;
    public final RecyclerView recyclerView;

    public DialogSelectCoinBinding(DataBindingComponent bindingComponent, View root) {
        // The size is 3 because slot 0 comes before the two indexed views. The count must grow
        // with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private DialogSelectCoinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.cancelButton = (ImageView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
