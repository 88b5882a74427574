/*
 * Binds a layout's banner and its two text buttons to public fields. The public constructor
 * collects the views by id into an array, and the private one reads slots 1 to 3 from it, attaches
 * the binding to the root with setRootTag and then calls invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;
import com.youth.banner.Banner;

/** The first screen without a wallet (activity_binding): banner, create and import. */
public class ActivityBindingBinding extends ViewsOnlyBinding {
    /**
     * Slot 0 stays unused here, so the size given to mapBindings is the top slot plus one: 3 + 1 =
     * 4.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final Banner banner;
    public final TextView btnCreate;
    public final TextView btnImport;

    static {
        VIEW_ID_TO_INDEX.put(R.id.banner, 1);
        VIEW_ID_TO_INDEX.put(R.id.btn_create, 2);
        VIEW_ID_TO_INDEX.put(R.id.btn_import, 3);
    }

    public ActivityBindingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private ActivityBindingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        banner = (Banner) bindings[1];
        btnCreate = (TextView) bindings[2];
        btnImport = (TextView) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
