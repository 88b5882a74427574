/*
 * Binds the transfer row layout. VIEW_ID_TO_INDEX gives the four views slots 1 to 4, mapBindings
 * fills an array of five from the root, and the private constructor casts each slot into its
 * field. Slot 0 is not read.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

/** One transfer row (item_paylist): in/out icon, counterparty address, time and amount. */
public class ItemPaylistBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final ImageView ivType;
    public final TextView tvAddress;
    public final TextView tvTime;
    public final TextView tvAmount;

    static {
        VIEW_ID_TO_INDEX.put(R.id.iv_type, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_address, 2);
        VIEW_ID_TO_INDEX.put(R.id.tv_time, 3);
        VIEW_ID_TO_INDEX.put(R.id.tv_amount, 4);
    }

    public ItemPaylistBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private ItemPaylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, and each index must match its map
        // entry. A mismatch fails with a ClassCastException when a row is created.
        ivType = (ImageView) bindings[1];
        tvAddress = (TextView) bindings[2];
        tvTime = (TextView) bindings[3];
        tvAmount = (TextView) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
