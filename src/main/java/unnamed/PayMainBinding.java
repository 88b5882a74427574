/*
 * Holds nineteen view references. The constructor first passes root and localFieldCount to the
 * base constructor, then assigns each field once from the arguments. Subclasses supply the views,
 * and nothing here reads or changes them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class PayMainBinding extends ViewsOnlyBinding {
    /**
     * A LinearLayout rather than a TextView, so it is a container of child views, not a single
     * label.
     */
    public final LinearLayout btnNetwork;
    public final TextView tvSymbol;
    public final TextView btnMyPay;
    public final TextView btnScan;
    public final TextView tvAddress;
    public final TextView tvPriceSymbol;
    public final TextView tvTotalBalance;
    public final TextView btnWithdraw;
    public final TextView btnRecharge;
    public final TextView btnBinding;
    public final TextView btnTrxResources;
    public final LinearLayout layoutGcMenu;
    public final TextView btnMining;
    public final TextView btnExchange;
    public final TextView btnNotOpenFirst;
    public final TextView btnNotOpenSecond;
    public final TextView btnAddAssets;
    /**
     * A SwipeRefreshLayout's pull gesture starts its refresh indicator, and whoever handles the
     * refresh must turn isRefreshing off again.
     */
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvTokens;

    /**
     * Parameters arrive in the same order as the fields. Most share the type TextView, so a
     * subclass that swaps two of them still compiles but binds the wrong views.
     */
    protected PayMainBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, LinearLayout btnNetwork, TextView tvSymbol, TextView btnMyPay,
            TextView btnScan, TextView tvAddress, TextView tvPriceSymbol, TextView tvTotalBalance,
            TextView btnWithdraw, TextView btnRecharge, TextView btnBinding,
            TextView btnTrxResources, LinearLayout layoutGcMenu, TextView btnMining,
            TextView btnExchange, TextView btnNotOpenFirst, TextView btnNotOpenSecond,
            TextView btnAddAssets, SwipeRefreshLayout swipeRefresh, RecyclerView rvTokens) {
        super(bindingComponent, root, localFieldCount);
        this.btnNetwork = btnNetwork;
        this.tvSymbol = tvSymbol;
        this.btnMyPay = btnMyPay;
        this.btnScan = btnScan;
        this.tvAddress = tvAddress;
        this.tvPriceSymbol = tvPriceSymbol;
        this.tvTotalBalance = tvTotalBalance;
        this.btnWithdraw = btnWithdraw;
        this.btnRecharge = btnRecharge;
        this.btnBinding = btnBinding;
        this.btnTrxResources = btnTrxResources;
        this.layoutGcMenu = layoutGcMenu;
        this.btnMining = btnMining;
        this.btnExchange = btnExchange;
        this.btnNotOpenFirst = btnNotOpenFirst;
        this.btnNotOpenSecond = btnNotOpenSecond;
        this.btnAddAssets = btnAddAssets;
        this.swipeRefresh = swipeRefresh;
        this.rvTokens = rvTokens;
    }
}
