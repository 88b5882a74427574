/*
 * Binds a layout with a version text view to ActivitySplashBinding. tv_version is collected into
 * slot 1 of a two-slot array and passed up as the only view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class HomeSpActivityBinding extends ActivitySplashBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.tv_version, 1);
    }

    public HomeSpActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_ID_TO_INDEX));
    }

    private HomeSpActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the layout lacks tv_version, the slot stays null and null is passed up.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
