/*
 * Binds one version log row. The content, time and version text views are looked up once through
 * slots 1 to 3 of the mapBindings array and exposed as public fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ItemVersionLogBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tv_content, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_time, 2);
        VIEW_ID_TO_INDEX.put(R.id.tv_version, 3);
    }

    public final TextView tvContent;
    public final TextView tvTime;
    public final TextView tvVersion;

    public ItemVersionLogBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is unused here, and tv_content, tv_time and tv_version take 1, 2 and
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private ItemVersionLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvContent = (TextView) bindings[1];
        this.tvTime = (TextView) bindings[2];
        this.tvVersion = (TextView) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
