/*
 * Finds the ten views of a transaction-details layout by ID and hands them, cast to their widget
 * types, to TransDetailsBinding. mapBindings walks the view tree and puts each view whose ID is in
 * the static map into that slot. The private constructor then passes slots 1 to 10 in order, so
 * map index and argument position must agree.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivityTransDetailsBinding extends TransDetailsBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.iv_status, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_status, 2);
        VIEW_ID_TO_INDEX.put(R.id.tv_amount, 3);
        VIEW_ID_TO_INDEX.put(R.id.tv_from, 4);
        VIEW_ID_TO_INDEX.put(R.id.tv_to, 5);
        VIEW_ID_TO_INDEX.put(R.id.tv_block_number, 6);
        VIEW_ID_TO_INDEX.put(R.id.tv_hash, 7);
        VIEW_ID_TO_INDEX.put(R.id.tv_time, 8);
        VIEW_ID_TO_INDEX.put(R.id.iv_qr_code, 9);
        VIEW_ID_TO_INDEX.put(R.id.view_on_scan, 10);
    }

    public ActivityTransDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 11 slots, one past the highest index, 10. A view absent from the layout
        // leaves its slot null, and the cast lets that null through.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_ID_TO_INDEX));
    }

    private ActivityTransDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (ImageView) bindings[9], (TextView) bindings[10]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
