/*
 * Concrete notice-screen binding: it finds the four id-tagged views in one walk of the root,
 * passes them to ActivityNoticeBinding and links itself to the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.example.gstoken.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityNoticeMainBinding extends ActivityNoticeBinding {
    /**
     * Indices 1 to 4 match the order of the parent constructor's view parameters, so the private
     * constructor reads the slots in sequence.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.iv_back, 1);
        VIEW_ID_TO_INDEX.put(R.id.tab_layout, 2);
        VIEW_ID_TO_INDEX.put(R.id.tv_read_all, 3);
        VIEW_ID_TO_INDEX.put(R.id.view_pager, 4);
    }

    public ActivityNoticeMainBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, because the map's highest index is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private ActivityNoticeMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TabLayout) bindings[2],
                (TextView) bindings[3], (ViewPager) bindings[4]);
        // The root's inflation tag is cleared and replaced by a link to this binding;
        // invalidateAll then requests the first bind pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
