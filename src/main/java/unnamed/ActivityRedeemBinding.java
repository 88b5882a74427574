/*
 * Concrete binding with one id-mapped view, a RecyclerView at slot 1, which it passes to
 * RecyclerViewBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;

public class ActivityRedeemBinding extends RecyclerViewBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 1);
    }

    public ActivityRedeemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, so index 1 is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_ID_TO_INDEX));
    }

    private ActivityRedeemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout has no recycler_view, slot 1 is null; casting null succeeds, so the parent
        // receives null rather than an exception.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
