/*
 * Concrete binding for a receive screen with back and share controls, a QR image, the address text
 * and a copy control. Ids are mapped to slots 1 to 5 and cast to fixed widget types, so changing a
 * widget's type in the layout means changing the field type here too.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivityRechargeBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.back_button, 1);
        VIEW_ID_TO_INDEX.put(R.id.share_button, 2);
        VIEW_ID_TO_INDEX.put(R.id.qr_code_image, 3);
        VIEW_ID_TO_INDEX.put(R.id.address_text, 4);
        VIEW_ID_TO_INDEX.put(R.id.copy_button, 5);
    }

    public final ImageView backButton;
    /**
     * shareButton and copyButton are TextView, not ImageView, and their casts fail if the layout
     * uses a widget that is not a TextView.
     */
    public final TextView shareButton;
    public final ImageView qrCodeImage;
    public final TextView addressText;
    public final TextView copyButton;

    public ActivityRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, one past the highest index, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_TO_INDEX));
    }

    /**
     * Reads slots 1 to 5 in the same order the map assigns them.
     */
    private ActivityRechargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.shareButton = (TextView) bindings[2];
        this.qrCodeImage = (ImageView) bindings[3];
        this.addressText = (TextView) bindings[4];
        this.copyButton = (TextView) bindings[5];
        // Links the root to this binding in place of its inflation tag and schedules the first
        // bind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
