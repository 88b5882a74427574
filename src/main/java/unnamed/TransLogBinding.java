/*
 * Exposes the tab's one RecyclerView as a field; ViewsOnlyBinding binds no variables, so the
 * list's adapter and data are set through that field.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** One tab of the transfer history (fragment_paylist). */
public abstract class TransLogBinding extends ViewsOnlyBinding {
    public final RecyclerView recyclerView;

    protected TransLogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
