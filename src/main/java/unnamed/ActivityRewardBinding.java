/*
 * Concrete binding for a reward screen with a pull-to-refresh container, GS and reward balance
 * texts and a withdraw control, each found by id and stored in a final field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.gstoken.R;

public class ActivityRewardBinding extends ViewsOnlyBinding {
    /**
     * Maps four ids to slots 1 to 4, which the private constructor reads in sequence.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.refresh_layout, 1);
        VIEW_ID_TO_INDEX.put(R.id.gs_balance_text, 2);
        VIEW_ID_TO_INDEX.put(R.id.reward_balance_text, 3);
        VIEW_ID_TO_INDEX.put(R.id.withdraw_button, 4);
    }

    public final SwipeRefreshLayout refreshLayout;
    public final TextView tvGsBalance;
    public final TextView tvRewardBalance;
    /**
     * The withdraw control is typed TextView, so the layout must use a TextView or one of its
     * subclasses there.
     */
    public final TextView btnWithdraw;

    public ActivityRewardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, for indices up to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_ID_TO_INDEX));
    }

    private ActivityRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        refreshLayout = (SwipeRefreshLayout) bindings[1];
        tvGsBalance = (TextView) bindings[2];
        tvRewardBalance = (TextView) bindings[3];
        btnWithdraw = (TextView) bindings[4];
        // Replaces the root's inflation tag with this binding and marks all bindings dirty for the
        // first pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
