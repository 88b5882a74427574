/*
 * Finds three MediumFontTextView views by id and passes them in slot order to DappSignBinding,
 * then ties the binding to the root and calls invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;
import com.example.gstoken.widget.MediumFontTextView;

public class ActivityDappSignBinding extends DappSignBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.label_view, 1);
        VIEW_ID_TO_INDEX.put(R.id.value_view, 2);
        VIEW_ID_TO_INDEX.put(R.id.hint_view, 3);
    }

    public ActivityDappSignBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private ActivityDappSignBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to MediumFontTextView, so the layout must use that widget for all
        // three ids or construction throws ClassCastException.
        super(bindingComponent, root, 0, (MediumFontTextView) bindings[1], (MediumFontTextView) bindings[2],
                (MediumFontTextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
