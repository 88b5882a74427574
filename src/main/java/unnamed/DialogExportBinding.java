package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** A layout of the mapper that no code of the tree shows yet (dialog_export): its root only. */
public class DialogExportBinding extends ViewsOnlyBinding {
    public DialogExportBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
