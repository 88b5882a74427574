/*
 * Binds the system notice row. The time, title and unread dot are looked up once through slots 1
 * to 3 and kept as public fields, which MessageAdapter fills.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ItemSystemNoticeBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tv_time, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_title, 2);
        VIEW_ID_TO_INDEX.put(R.id.unread_dot, 3);
    }

    public final TextView tvTime;
    public final TextView tvTitle;
    public final View unreadDot;

    public ItemSystemNoticeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private ItemSystemNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvTime = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        // Typed as a plain View, so the dot may be any view class; MessageAdapter only toggles its
        // visibility.
        this.unreadDot = (View) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
