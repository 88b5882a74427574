/*
 * Binds the views of the network picker sheet: a title, a list and cancel and confirm labels. Four
 * ids map to slots 1 to 4, mapBindings fills a five-slot array, and the private constructor casts
 * each slot into a final field. It then clears and re-tags the root and requests the first binding
 * pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;

/** The network picker sheet (dialog_select_link). */
public class DialogSelectLinkBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final TextView cancelButton;
    public final TextView confirmButton;

    static {
        VIEW_ID_TO_INDEX.put(R.id.title_text, 1);
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 2);
        VIEW_ID_TO_INDEX.put(R.id.cancel_button, 3);
        VIEW_ID_TO_INDEX.put(R.id.confirm_button, 4);
    }

    public DialogSelectLinkBinding(DataBindingComponent bindingComponent, View root) {
        // The size 5 is slot 0 plus four indices. A wrong count or a missing view shows up as a
        // failure or a null field, not at compile time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private DialogSelectLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleText = (TextView) bindings[1];
        // The list arrives with no adapter or layout manager attached. The code that owns the
        // binding has to set these up.
        recyclerView = (RecyclerView) bindings[2];
        cancelButton = (TextView) bindings[3];
        confirmButton = (TextView) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
