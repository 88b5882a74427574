/*
 * Looks up five views by id under the root with mapBindings and passes them to AboutBinding in the
 * order its constructor expects. The id-to-index table is filled once, when the class loads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivityAboutBinding extends AboutBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.check_update, 1);
        VIEW_ID_TO_INDEX.put(R.id.new_version_tip, 2);
        VIEW_ID_TO_INDEX.put(R.id.service_agreement, 3);
        VIEW_ID_TO_INDEX.put(R.id.version_log, 4);
        VIEW_ID_TO_INDEX.put(R.id.version_name, 5);
    }

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 6 slots so that indexes 1 to 5 fit; this class never reads slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_TO_INDEX));
    }

    private ActivityAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3],
                (View) bindings[4], (TextView) bindings[5]);
        // Clears the root's tag and stores this binding on the root, so
        // DataBindingUtil.getBinding(root) returns it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
