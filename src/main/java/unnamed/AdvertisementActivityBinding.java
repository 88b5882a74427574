/*
 * Finds the two views of the advert layout, an ImageView and a TextView, by ID into slots 1 and 2
 * of a 3-slot array. It keeps them as final fields. Since it extends ViewsOnlyBinding directly,
 * the private constructor assigns the fields itself after the super call.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

/** The full-screen advert (advertisement_activity): its image and the count-down label. */
public class AdvertisementActivityBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final ImageView bg;
    public final TextView timer;

    static {
        VIEW_ID_TO_INDEX.put(R.id.bg, 1);
        VIEW_ID_TO_INDEX.put(R.id.timer, 2);
    }

    public AdvertisementActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private AdvertisementActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        bg = (ImageView) bindings[1];
        timer = (TextView) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
