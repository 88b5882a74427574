/*
 * Finds the title bar, the list, the empty-state layout and the add button by id with mapBindings.
 * It casts them and passes them to AddressBookBinding's constructor in that order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;
import com.example.gstoken.widget.GPTitle;

public class ActivityAddressBookBinding extends AddressBookBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.title_bar, 1);
        VIEW_ID_TO_INDEX.put(R.id.recycler_view, 2);
        VIEW_ID_TO_INDEX.put(R.id.empty_layout, 3);
        VIEW_ID_TO_INDEX.put(R.id.add_button, 4);
    }

    public ActivityAddressBookBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 is unused here, and indexes 1 to 4 hold the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private ActivityAddressBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing id leaves both its slot and its field null. A view of another class throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (GPTitle) bindings[1], (RecyclerView) bindings[2],
                (LinearLayout) bindings[3], (TextView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
