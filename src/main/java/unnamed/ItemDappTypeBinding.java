package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** A list row of the mapper (item_dapp_type); its adapter (still to write) reaches the views by id: the root only. */
public class ItemDappTypeBinding extends ViewsOnlyBinding {
    public ItemDappTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
