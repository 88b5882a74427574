/*
 * Binds the pledge node row. The views node_address_text, node_state_text and node_contract_text
 * get slots 1 to 3, and the private constructor stores them as tvNode, tvState and tvContract.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ItemPledgeNodeBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.node_address_text, 1);
        VIEW_ID_TO_INDEX.put(R.id.node_state_text, 2);
        VIEW_ID_TO_INDEX.put(R.id.node_contract_text, 3);
    }

    public final TextView tvNode;
    public final TextView tvState;
    public final TextView tvContract;

    public ItemPledgeNodeBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 4 is one more than the highest index in VIEW_ID_TO_INDEX, so raise it
        // whenever a view is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private ItemPledgeNodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvNode = (TextView) bindings[1];
        tvState = (TextView) bindings[2];
        tvContract = (TextView) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
