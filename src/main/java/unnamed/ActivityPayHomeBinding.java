/*
 * Binding for a layout with no id-mapped views, so it exposes only the root.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPayHomeBinding extends ViewsOnlyBinding {
    public ActivityPayHomeBinding(DataBindingComponent bindingComponent, View root) {
        // With a null id map and one slot, nothing beyond the root is collected, and the private
        // constructor ignores the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityPayHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
