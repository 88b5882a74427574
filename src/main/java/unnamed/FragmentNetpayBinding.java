/*
 * Binds the net-pay list screen: a name label, an add button, a list and a second add button for
 * the empty state. Four ids map to slots 1 to 4, and mapBindings fills a five-slot array. The
 * private constructor passes the cast slots to NetPayBinding's constructor, which holds the
 * fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;

public class FragmentNetpayBinding extends NetPayBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tv_name, 1);
        VIEW_ID_TO_INDEX.put(R.id.btn_add, 2);
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 3);
        VIEW_ID_TO_INDEX.put(R.id.btn_empty_add, 4);
    }

    public FragmentNetpayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private FragmentNetpayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four views go to the superclass by position in table order, 1 to 4. Both add buttons
        // are typed as plain View, so their layout types can change freely.
        super(bindingComponent, root, 0,
                (TextView) bindings[1], (View) bindings[2], (RecyclerView) bindings[3],
                (View) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
