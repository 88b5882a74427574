/*
 * Abstract binding base that holds one list, which a subclass finds and passes up. Because it
 * extends ViewDataBinding directly, a subclass must also supply the binding callbacks itself.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSystemNoticeBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected FragmentSystemNoticeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
