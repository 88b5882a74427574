/*
 * Finds six views by id, two images and four plain views, and passes them in slot order to
 * InvitationBinding, then ties the binding to the root and calls invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivityInvitationBinding extends InvitationBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.bg, 1);
        VIEW_ID_TO_INDEX.put(R.id.bottom_bar, 2);
        VIEW_ID_TO_INDEX.put(R.id.copy_link, 3);
        VIEW_ID_TO_INDEX.put(R.id.qr_code, 4);
        VIEW_ID_TO_INDEX.put(R.id.rl, 5);
        VIEW_ID_TO_INDEX.put(R.id.save_image, 6);
    }

    public ActivityInvitationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private ActivityInvitationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 5 and 6 are cast only to View, so those ids may sit on any widget; slots 1
        // and 4 must be ImageView.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[2],
                (View) bindings[3], (ImageView) bindings[4], (View) bindings[5],
                (View) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
