/*
 * Concrete binding for the private-key export screen: a QR image, the key text and a copy control,
 * found by id in one tree walk and kept in final fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

/** An exported private key as text and QR code (activity_privatekey). */
public class ActivityPrivatekeyBinding extends ViewsOnlyBinding {
    /**
     * Maps three ids to slots 1 to 3, which the private constructor reads back in the same order.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final ImageView qrCodeImage;
    public final TextView keyText;
    public final View copyButton;

    static {
        VIEW_ID_TO_INDEX.put(R.id.qr_code_image, 1);
        VIEW_ID_TO_INDEX.put(R.id.key_text, 2);
        VIEW_ID_TO_INDEX.put(R.id.copy_button, 3);
    }

    public ActivityPrivatekeyBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, so index 3 is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private ActivityPrivatekeyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor runs first, and then each slot is cast to its field type; a missing
        // id leaves that field null.
        super(bindingComponent, root, 0);
        qrCodeImage = (ImageView) bindings[1];
        keyText = (TextView) bindings[2];
        copyButton = (View) bindings[3];
        // Clears the inflation tag, attaches this binding to the root and marks everything dirty.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
