/*
 * Binds sixteen views of a mining screen to public final fields: a refresh layout, a header with
 * texts and buttons, a search bar with its input and result list, and tabs with their pager. The
 * public constructor gathers the views by id into a seventeen-slot array. The private one casts
 * each slot to its field, then ties the binding to the root view and calls invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.example.gstoken.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityMiningBinding extends ViewsOnlyBinding {
    /**
     * Slots run 1 to 16 in the same order the constructor reads them; slot 0 is left free.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.refresh_layout, 1);
        VIEW_ID_TO_INDEX.put(R.id.mining_header, 2);
        VIEW_ID_TO_INDEX.put(R.id.wallet_name_text, 3);
        VIEW_ID_TO_INDEX.put(R.id.wallet_address_text, 4);
        VIEW_ID_TO_INDEX.put(R.id.search_button, 5);
        VIEW_ID_TO_INDEX.put(R.id.gp_balance_text, 6);
        VIEW_ID_TO_INDEX.put(R.id.mining_info_button, 7);
        VIEW_ID_TO_INDEX.put(R.id.my_node_button, 8);
        VIEW_ID_TO_INDEX.put(R.id.reward_button, 9);
        VIEW_ID_TO_INDEX.put(R.id.redeem_button, 10);
        VIEW_ID_TO_INDEX.put(R.id.search_bar, 11);
        VIEW_ID_TO_INDEX.put(R.id.search_input, 12);
        VIEW_ID_TO_INDEX.put(R.id.search_close, 13);
        VIEW_ID_TO_INDEX.put(R.id.node_tabs, 14);
        VIEW_ID_TO_INDEX.put(R.id.node_pager, 15);
        VIEW_ID_TO_INDEX.put(R.id.search_result_list, 16);
    }

    public final SwipeRefreshLayout refreshLayout;
    public final View miningHeader;
    public final TextView walletNameText;
    public final TextView walletAddressText;
    public final View searchButton;
    public final TextView gpBalanceText;
    public final View miningInfoButton;
    public final View myNodeButton;
    public final View rewardButton;
    public final View redeemButton;
    public final View searchBar;
    public final EditText searchInput;
    public final View searchClose;
    public final TabLayout nodeTabs;
    public final ViewPager nodePager;
    public final RecyclerView searchResultList;

    public ActivityMiningBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the top slot, 16, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, VIEW_ID_TO_INDEX));
    }

    private ActivityMiningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        refreshLayout = (SwipeRefreshLayout) bindings[1];
        // Eight fields are typed as plain View, so those ids may sit on any widget, while the
        // typed ones throw ClassCastException if the layout uses another class.
        miningHeader = (View) bindings[2];
        walletNameText = (TextView) bindings[3];
        walletAddressText = (TextView) bindings[4];
        searchButton = (View) bindings[5];
        gpBalanceText = (TextView) bindings[6];
        miningInfoButton = (View) bindings[7];
        myNodeButton = (View) bindings[8];
        rewardButton = (View) bindings[9];
        redeemButton = (View) bindings[10];
        searchBar = (View) bindings[11];
        searchInput = (EditText) bindings[12];
        searchClose = (View) bindings[13];
        nodeTabs = (TabLayout) bindings[14];
        nodePager = (ViewPager) bindings[15];
        searchResultList = (RecyclerView) bindings[16];
        // The root's tag is cleared before setRootTag attaches this binding to it, and
        // invalidateAll comes last, once every field is set.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
