/*
 * Finds the ten views of the web-page screen by ID and passes them to ActivityDappBinding, taking
 * the slots out of sequence to fit the superclass's parameter order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivityWebMainBinding extends ActivityDappBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.back, 1);
        VIEW_ID_TO_INDEX.put(R.id.close, 2);
        VIEW_ID_TO_INDEX.put(R.id.title_text, 3);
        VIEW_ID_TO_INDEX.put(R.id.more, 4);
        VIEW_ID_TO_INDEX.put(R.id.web, 5);
        VIEW_ID_TO_INDEX.put(R.id.loading_layout, 6);
        VIEW_ID_TO_INDEX.put(R.id.avatar, 7);
        VIEW_ID_TO_INDEX.put(R.id.name_text, 8);
        VIEW_ID_TO_INDEX.put(R.id.loading_text, 9);
        VIEW_ID_TO_INDEX.put(R.id.error_layout, 10);
    }

    public ActivityWebMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_ID_TO_INDEX));
    }

    private ActivityWebMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameters, not the slot numbers: first slot 5
        // (R.id.web, the WebView), then 7, 3 and 8, then slots 2, 1, 4, 6 and 10 as plain Views. A
        // cast to View accepts any view, so swapping two of those indices would mismatch the
        // fields without any error.
        super(bindingComponent, root, 0, (WebView) bindings[5], (ImageView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[8], (View) bindings[2], (View) bindings[1], (View) bindings[4],
                (View) bindings[6], (View) bindings[10], (TextView) bindings[9]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
