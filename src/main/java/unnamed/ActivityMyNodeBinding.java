/*
 * Abstract binding for a node-detail screen with a pull-to-refresh container, text views for
 * address, author id, stake total and three commission figures, and controls to copy the id, edit
 * the commission and leave the node. It stores only the views passed in.
 * ActivityNodeDetailsBinding is the concrete form: it finds the views by id and passes them up in
 * constructor order.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityMyNodeBinding extends ViewsOnlyBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final TextView tvAddress;
    public final TextView tvAuthorId;
    public final View btnCopyAuthorId;
    public final TextView tvTotal;
    public final TextView tvCommissionRate;
    public final TextView tvMaxCommissionRate;
    public final TextView tvMaxChangeRate;
    public final View btnEditCommission;
    public final View btnLeaveNode;
    public final TextView tvLeaveNode;

    /**
     * The subclass must pass arguments in exactly this order, because swapping two adjacent
     * TextView arguments still compiles but puts text in the wrong view.
     */
    protected ActivityMyNodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            SwipeRefreshLayout refreshLayout, TextView tvAddress, TextView tvAuthorId, View btnCopyAuthorId,
            TextView tvTotal, TextView tvCommissionRate, TextView tvMaxCommissionRate, TextView tvMaxChangeRate,
            View btnEditCommission, View btnLeaveNode, TextView tvLeaveNode) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.tvAddress = tvAddress;
        this.tvAuthorId = tvAuthorId;
        this.btnCopyAuthorId = btnCopyAuthorId;
        this.tvTotal = tvTotal;
        this.tvCommissionRate = tvCommissionRate;
        this.tvMaxCommissionRate = tvMaxCommissionRate;
        this.tvMaxChangeRate = tvMaxChangeRate;
        this.btnEditCommission = btnEditCommission;
        this.btnLeaveNode = btnLeaveNode;
        this.tvLeaveNode = tvLeaveNode;
    }
}
