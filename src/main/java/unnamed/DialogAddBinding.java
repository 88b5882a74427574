package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** A layout of the mapper that no code of the tree shows yet (dialog_add): its root only. */
public class DialogAddBinding extends ViewsOnlyBinding {
    public DialogAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
