package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** A list row of the mapper (item_select_link); its adapter (still to write) reaches the views by id: the root only. */
public class ItemSelectLinkBinding extends ViewsOnlyBinding {
    public ItemSelectLinkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
