/*
 * Finds a pull-to-refresh layout and a list by id and hands both to RecyclerRefreshBinding, then
 * ties the binding to the root and calls invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.gstoken.R;

public class ActivityClaimBinding extends RecyclerRefreshBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.swipe_refresh, 1);
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 2);
    }

    public ActivityClaimBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private ActivityClaimBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
