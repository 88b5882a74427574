/*
 * Gives typed access to a gas tier row. Type, price, time and fee texts are collected by id into
 * slots 1 to 4 of a five-slot array and cast into public final fields, which GasAdapter fills.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ItemGasBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tv_type, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_gas_price, 2);
        VIEW_ID_TO_INDEX.put(R.id.tv_time, 3);
        VIEW_ID_TO_INDEX.put(R.id.tv_fee, 4);
    }

    public final TextView tvType;
    public final TextView tvGasPrice;
    public final TextView tvTime;
    public final TextView tvFee;

    public ItemGasBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 plus the four mapped indexes. Raising an index past 4 needs a longer
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private ItemGasBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvType = (TextView) bindings[1];
        this.tvGasPrice = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        this.tvFee = (TextView) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
