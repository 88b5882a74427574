/*
 * Concrete binding for the receive poster. It collects six id-tagged views in one walk of the root
 * and stores each in a final field. Fields follow slot order 1 to 6, so adding a view needs an id
 * in the map, a slot number, a field and an assignment.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

/** The receive poster (activity_shear): the poster view, its QR codes and address, back and save. */
public class ActivityShearBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    /**
     * Typed LinearLayout, so the cast fails if the layout changes ll to another container type.
     */
    public final LinearLayout ll;
    public final ImageView ivQrCode;
    public final TextView tvAddress;
    public final ImageView ivSmallCode;
    public final TextView tvBack;
    public final TextView tvSave;

    static {
        VIEW_ID_TO_INDEX.put(R.id.ll, 1);
        VIEW_ID_TO_INDEX.put(R.id.iv_qr_code, 2);
        VIEW_ID_TO_INDEX.put(R.id.tv_address, 3);
        VIEW_ID_TO_INDEX.put(R.id.iv_small_code, 4);
        VIEW_ID_TO_INDEX.put(R.id.tv_back, 5);
        VIEW_ID_TO_INDEX.put(R.id.tv_save, 6);
    }

    public ActivityShearBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, for indices up to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private ActivityShearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the base constructor, each slot is cast in index order; a slot with no matching id
        // stays null, and so does its field.
        super(bindingComponent, root, 0);
        ll = (LinearLayout) bindings[1];
        ivQrCode = (ImageView) bindings[2];
        tvAddress = (TextView) bindings[3];
        ivSmallCode = (ImageView) bindings[4];
        tvBack = (TextView) bindings[5];
        tvSave = (TextView) bindings[6];
        // Swaps the root's inflation tag for this binding and requests the first bind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
