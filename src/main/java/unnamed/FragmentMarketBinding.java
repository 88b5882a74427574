/*
 * Binds the market tab: a submit-token button, a tab strip, a pull-to-refresh wrapper and a list.
 * Four ids map to slots 1 to 4, mapBindings fills a five-slot array, and the private constructor
 * casts each slot into a final field. It then re-tags the root and requests a binding pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.gstoken.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentMarketBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.submit_token_button, 1);
        VIEW_ID_TO_INDEX.put(R.id.tab_layout, 2);
        VIEW_ID_TO_INDEX.put(R.id.swipe_refresh, 3);
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 4);
    }

    /**
     * Named submitButton but filled from submit_token_button, and typed as plain View. Only View
     * methods such as click listeners are available on it.
     */
    public final View submitButton;
    public final TabLayout tabLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public FragmentMarketBinding(DataBindingComponent bindingComponent, View root) {
        // The size 5 is one past the highest index, 4. Slot 0 is not read here, because the root
        // comes in directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private FragmentMarketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        submitButton = (View) bindings[1];
        tabLayout = (TabLayout) bindings[2];
        swipeRefresh = (SwipeRefreshLayout) bindings[3];
        recyclerView = (RecyclerView) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
