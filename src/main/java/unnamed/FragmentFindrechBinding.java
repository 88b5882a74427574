package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** A layout of the mapper (fragment_findrech) that no screen of the tree shows yet: its root only. */
public class FragmentFindrechBinding extends ViewsOnlyBinding {
    public FragmentFindrechBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
