/*
 * Binds the network sheet's four views by view ID. The public constructor asks mapBindings for a
 * five-slot array placed by VIEW_ID_TO_INDEX, and the private one casts slots 1 to 4 into the
 * fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.example.gstoken.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

/** The network sheet: one wallet page per network, its icon tabs, the mainnet/testnet switch (network_picker). */
public class NetworkPickerBinding extends ViewsOnlyBinding {
    /**
     * No view maps to slot 0, and the private constructor never reads that slot.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final VerticalTabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView networkSwitch;
    public final View closeButton;

    static {
        VIEW_ID_TO_INDEX.put(R.id.tab_layout, 1);
        VIEW_ID_TO_INDEX.put(R.id.view_pager, 2);
        VIEW_ID_TO_INDEX.put(R.id.network_switch, 3);
        VIEW_ID_TO_INDEX.put(R.id.close_button, 4);
    }

    public NetworkPickerBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size, one more than the highest index in VIEW_ID_TO_INDEX.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private NetworkPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so this binding observes no variables.
        super(bindingComponent, root, 0);
        tabLayout = (VerticalTabLayout) bindings[1];
        viewPager = (ViewPager) bindings[2];
        networkSwitch = (TextView) bindings[3];
        closeButton = (View) bindings[4];
        // Clears the root's tag before setRootTag records this binding on the root.
        root.setTag(null);
        setRootTag(root);
        // Requests the first binding pass; with no variables nothing is bound.
        invalidateAll();
    }
}
