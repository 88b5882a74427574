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

    public final SwipeRefreshLayout X3;
    public final View Z3;
    public final TextView b4;
    public final TextView a4;
    public final View U3;
    public final TextView N3;
    public final View Q3;
    public final View R3;
    public final View S3;
    public final View T3;
    public final View W3;
    public final EditText P3;
    public final View O3;
    public final TabLayout Y3;
    public final ViewPager c4;
    public final RecyclerView V3;

    public ActivityMiningBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, VIEW_ID_TO_INDEX));
    }

    private ActivityMiningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        X3 = (SwipeRefreshLayout) bindings[1];
        Z3 = (View) bindings[2];
        b4 = (TextView) bindings[3];
        a4 = (TextView) bindings[4];
        U3 = (View) bindings[5];
        N3 = (TextView) bindings[6];
        Q3 = (View) bindings[7];
        R3 = (View) bindings[8];
        S3 = (View) bindings[9];
        T3 = (View) bindings[10];
        W3 = (View) bindings[11];
        P3 = (EditText) bindings[12];
        O3 = (View) bindings[13];
        Y3 = (TabLayout) bindings[14];
        c4 = (ViewPager) bindings[15];
        V3 = (RecyclerView) bindings[16];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
