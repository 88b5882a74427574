package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** A layout of the mapper (activity_dapp_address) that no screen of the tree shows yet: its root only. */
public class ActivityDappAddressBinding extends ViewsOnlyBinding {
    public ActivityDappAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
