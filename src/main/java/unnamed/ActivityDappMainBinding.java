package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** A layout of the mapper (activity_dapp_main) that no screen of the tree shows yet: its root only. */
public class ActivityDappMainBinding extends ViewsOnlyBinding {
    public ActivityDappMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
