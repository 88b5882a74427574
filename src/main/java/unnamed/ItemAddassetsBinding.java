/*
 * Gives typed access to a token row with an on/off switch. Logo, symbol, address and switch are
 * collected by id into slots 1 to 4 of a five-slot array and cast into public final fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ItemAddassetsBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.iv_logo, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_symbol, 2);
        VIEW_ID_TO_INDEX.put(R.id.tv_address, 3);
        VIEW_ID_TO_INDEX.put(R.id.sw_added, 4);
    }

    public final ImageView ivLogo;
    public final TextView tvSymbol;
    public final TextView tvAddress;
    public final SwitchCompat swAdded;

    public ItemAddassetsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root and 1 to 4 for the mapped views. The length must stay above
        // the highest index in VIEW_ID_TO_INDEX.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private ItemAddassetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivLogo = (ImageView) bindings[1];
        this.tvSymbol = (TextView) bindings[2];
        this.tvAddress = (TextView) bindings[3];
        // A view at sw_added that is not a SwitchCompat fails this cast.
        this.swAdded = (SwitchCompat) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
