/*
 * Binds a token header layout to HeaderTokenBinding. The logo, symbol, address and balance views
 * are collected by id into slots 1 to 4 of a five-slot array and passed up in that order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class HeaderSetassetsBinding extends HeaderTokenBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.iv_logo, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_symbol, 2);
        VIEW_ID_TO_INDEX.put(R.id.tv_address, 3);
        VIEW_ID_TO_INDEX.put(R.id.tv_balance, 4);
    }

    public HeaderSetassetsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private HeaderSetassetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match HeaderTokenBinding's parameters (ivLogo, tvSymbol, tvAddress,
        // tvBalance), or the wrong text views get filled.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
