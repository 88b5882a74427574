/*
 * Binds an asset row to TokenItemBinding. The icon, logo text, symbol, amount and total value
 * views fill slots 1 to 5 of a six-slot array and are passed up in that order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ItemAssetsBinding extends TokenItemBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.iv_token_icon, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_logo, 2);
        VIEW_ID_TO_INDEX.put(R.id.t_token_symbol, 3);
        VIEW_ID_TO_INDEX.put(R.id.t_token_amount, 4);
        VIEW_ID_TO_INDEX.put(R.id.total_value, 5);
    }

    public ItemAssetsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_TO_INDEX));
    }

    private ItemAssetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tv_logo is cast as a TextView, not an image. The argument order must follow the
        // superclass parameters, or the wrong views get the symbol and amounts.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
