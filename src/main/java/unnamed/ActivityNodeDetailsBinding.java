/*
 * Concrete form of ActivityMyNodeBinding. One mapBindings pass over the root collects the eleven
 * id-tagged views into a 12-slot array. The private constructor casts them in slot order to the
 * parent's parameters, and the root is then linked to this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.gstoken.R;

public class ActivityNodeDetailsBinding extends ActivityMyNodeBinding {
    /**
     * Slot numbers follow the parent constructor's parameter order, so slot 5, node_stake_text,
     * becomes tvTotal.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.refresh_layout, 1);
        VIEW_ID_TO_INDEX.put(R.id.node_address_text, 2);
        VIEW_ID_TO_INDEX.put(R.id.author_id_text, 3);
        VIEW_ID_TO_INDEX.put(R.id.copy_author_id_button, 4);
        VIEW_ID_TO_INDEX.put(R.id.node_stake_text, 5);
        VIEW_ID_TO_INDEX.put(R.id.commission_rate_text, 6);
        VIEW_ID_TO_INDEX.put(R.id.max_commission_rate_text, 7);
        VIEW_ID_TO_INDEX.put(R.id.max_change_rate_text, 8);
        VIEW_ID_TO_INDEX.put(R.id.edit_commission_button, 9);
        VIEW_ID_TO_INDEX.put(R.id.leave_node_button, 10);
        VIEW_ID_TO_INDEX.put(R.id.leave_node_text, 11);
    }

    public ActivityNodeDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_ID_TO_INDEX));
    }

    private ActivityNodeDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view missing from the layout leaves its slot null, so the matching field is null too;
        // a view of the wrong widget type throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0, (SwipeRefreshLayout) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (View) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (View) bindings[9], (View) bindings[10],
                (TextView) bindings[11]);
        // Swaps the root's inflation tag for a link to this binding, then marks every binding
        // dirty so the first bind pass runs.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
