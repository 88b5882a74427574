/*
 * Finds a GPTitle bar, a tab layout and a view pager by id and passes them in slot order to
 * ImportBinding, then ties the binding to the root and calls invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.example.gstoken.R;
import com.example.gstoken.widget.GPTitle;
import com.google.android.material.tabs.TabLayout;

public class ActivityImportMainBinding extends ImportBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.title_bar, 1);
        VIEW_ID_TO_INDEX.put(R.id.tab_layout, 2);
        VIEW_ID_TO_INDEX.put(R.id.view_pager, 3);
    }

    public ActivityImportMainBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4: the unused slot 0 plus slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_TO_INDEX));
    }

    private ActivityImportMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (GPTitle) bindings[1], (TabLayout) bindings[2], (ViewPager) bindings[3]);
        root.setTag(null);
        // setRootTag lets the binding be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }
}
