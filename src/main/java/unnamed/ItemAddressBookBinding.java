/*
 * Gives typed access to an address book row. Five views are collected by id into slots 1 to 5 of a
 * six-slot array, then cast into public final fields before the root is tagged with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ItemAddressBookBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.iv_logo, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_name, 2);
        VIEW_ID_TO_INDEX.put(R.id.tv_address, 3);
        VIEW_ID_TO_INDEX.put(R.id.tv_dsc, 4);
        // address_listell is cast as a TextView, so the layout must use a TextView or a subclass
        // of it there.
        VIEW_ID_TO_INDEX.put(R.id.address_listell, 5);
    }

    public final ImageView ivLogo;
    public final TextView tvName;
    public final TextView tvAddress;
    public final TextView tvDsc;
    public final TextView addressListell;

    public ItemAddressBookBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots cover slot 0 plus indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_TO_INDEX));
    }

    private ItemAddressBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivLogo = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvAddress = (TextView) bindings[3];
        this.tvDsc = (TextView) bindings[4];
        this.addressListell = (TextView) bindings[5];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
