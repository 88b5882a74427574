/*
 * Finds two text views by id and hands them in slot order to TwoTextViewBinding, then ties the
 * binding to the root and calls invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivityComDappBinding extends TwoTextViewBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.first_text, 1);
        VIEW_ID_TO_INDEX.put(R.id.second_text, 2);
    }

    public ActivityComDappBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers the unused slot 0 plus slots 1 and 2; a view missing from the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private ActivityComDappBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
