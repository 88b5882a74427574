/*
 * Binds a two-list layout to RankingBinding. rv_type and rv_ranking fill slots 1 and 2 of a
 * three-slot array and are passed up in that order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;

public class FragmentRankingListBinding extends RankingBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.rv_type, 1);
        VIEW_ID_TO_INDEX.put(R.id.rv_ranking, 2);
    }

    public FragmentRankingListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private FragmentRankingListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides argument order, so swapping the indexes in VIEW_ID_TO_INDEX would
        // swap the two lists.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (RecyclerView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
