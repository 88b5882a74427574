/*
 * Binds the wallet row layout by looking up its six views once, at construction. VIEW_ID_TO_INDEX
 * gives each view id a slot from 1 to 6, mapBindings returns an array of seven, and the private
 * constructor casts each slot into its public field. Adding a view therefore needs a new map
 * entry, a larger count and a new cast.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

/** One wallet row of a network (item_netpay): name, coin, current mark, address, copy, details. */
public class ItemNetpayBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final TextView tvName;
    public final TextView tvCoin;
    public final ImageView ivCurrent;
    public final TextView tvAddress;
    public final ImageView copyAddress;
    public final ImageView walletDetail;

    static {
        VIEW_ID_TO_INDEX.put(R.id.tv_name, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_coin, 2);
        VIEW_ID_TO_INDEX.put(R.id.iv_current, 3);
        VIEW_ID_TO_INDEX.put(R.id.tv_address, 4);
        VIEW_ID_TO_INDEX.put(R.id.copy_address, 5);
        VIEW_ID_TO_INDEX.put(R.id.wallet_detail, 6);
    }

    public ItemNetpayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private ItemNetpayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvName = (TextView) bindings[1];
        tvCoin = (TextView) bindings[2];
        ivCurrent = (ImageView) bindings[3];
        tvAddress = (TextView) bindings[4];
        copyAddress = (ImageView) bindings[5];
        walletDetail = (ImageView) bindings[6];
        // The root's tag is cleared and then set again through setRootTag. invalidateAll comes
        // last, after every field has been assigned.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
