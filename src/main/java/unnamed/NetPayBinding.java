/*
 * Holds four view references of one network's wallet page. Each is assigned once in the
 * constructor, after the base constructor has stored the root and binding component, and
 * subclasses supply the views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The wallets of one network in the network picker (fragment_netpay). */
public abstract class NetPayBinding extends ViewsOnlyBinding {
    public final TextView tvName;
    public final View btnAdd;
    public final RecyclerView recyclerView;
    public final View btnEmptyAdd;

    protected NetPayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvName, View btnAdd, RecyclerView recyclerView, View btnEmptyAdd) {
        // The base constructor runs first, so these fields are still null while it runs.
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
        this.btnAdd = btnAdd;
        this.recyclerView = recyclerView;
        this.btnEmptyAdd = btnEmptyAdd;
    }
}
