/*
 * Gives typed access to the three title bar views. The left icon, title text and right icon are
 * collected by id into slots 1 to 3 of a four-slot array and cast into final fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

/** The title bar layout of GPTitle (gp_title). */
public class GpTitleBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final ImageView titlebarLeft;
    public final TextView titlebarTitle;
    public final ImageView titlebarRight;

    static {
        VIEW_ID_TO_INDEX.put(R.id.titlebar_left, 1);
        VIEW_ID_TO_INDEX.put(R.id.titlebar_title, 2);
        VIEW_ID_TO_INDEX.put(R.id.titlebar_right, 3);
    }

    public GpTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is left for the root, and 1 to 3 hold the mapped views. An id missing from
        // the layout leaves its field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private GpTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titlebarLeft = (ImageView) bindings[1];
        titlebarTitle = (TextView) bindings[2];
        titlebarRight = (ImageView) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
