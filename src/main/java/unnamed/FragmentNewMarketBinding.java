/*
 * Gives typed access to a pull-to-refresh list layout. The public constructor gathers the
 * id-mapped views into an array, and the private one casts each slot into a final field and then
 * ties the root to this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.gstoken.R;

public class FragmentNewMarketBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.swipe_refresh, 1);
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 2);
    }

    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public FragmentNewMarketBinding(DataBindingComponent bindingComponent, View root) {
        // The array is built inside this() because nothing may run before that call. Its length of
        // 3 is slot 0 plus the two mapped indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private FragmentNewMarketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        swipeRefresh = (SwipeRefreshLayout) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
