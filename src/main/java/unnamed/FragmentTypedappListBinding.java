package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** A layout of the mapper (fragment_typedapp_list) that no screen of the tree shows yet: its root only. */
public class FragmentTypedappListBinding extends ViewsOnlyBinding {
    public FragmentTypedappListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
