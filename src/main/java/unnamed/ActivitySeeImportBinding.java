/*
 * Concrete binding that finds three id-tagged views (a text, an edit field and a plain view) and
 * passes them to SeeImportBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivitySeeImportBinding extends SeeImportBinding {
    /**
     * Slot numbers match the parent's parameter order: slot 1 is the text, slot 2 the edit field
     * and slot 3 the view.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.see_private_key, 1);
        VIEW_ID_TO_INDEX.put(R.id.et_see, 2);
        VIEW_ID_TO_INDEX.put(R.id.see_adress, 3);
    }

    public ActivitySeeImportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private ActivitySeeImportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // see_private_key must be a TextView and et_see an EditText; see_adress only needs to be a
        // View, so its cast cannot fail.
        super(bindingComponent, root, 0,
                (TextView) bindings[1], (EditText) bindings[2], (View) bindings[3]);
        // The root drops its inflation tag and gets this binding instead; invalidateAll then
        // schedules binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
