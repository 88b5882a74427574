/*
 * Finds six views of an inflated layout by ID and passes them, typed, to SystemSettingBinding. The
 * static map gives each view ID a slot in the array that mapBindings fills, and the private
 * constructor reads slots 1 to 6 in the superclass's parameter order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivitySystemSettingBinding extends SystemSettingBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.layout_clear_cache, 1);
        VIEW_ID_TO_INDEX.put(R.id.layout_currency, 2);
        VIEW_ID_TO_INDEX.put(R.id.layout_language, 3);
        VIEW_ID_TO_INDEX.put(R.id.tv_cache_size, 4);
        VIEW_ID_TO_INDEX.put(R.id.tv_currency, 5);
        VIEW_ID_TO_INDEX.put(R.id.tv_language, 6);
    }

    public ActivitySystemSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The size 7 is one past the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private ActivitySystemSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
