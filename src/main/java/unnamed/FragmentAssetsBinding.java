/*
 * Binds the assets screen: network and address headers, the total balance, action buttons, a
 * refreshable token list and more. A static table maps nineteen ids to slots 1 to 19, and the
 * public constructor has mapBindings fill a twenty-slot array. The private constructor passes each
 * slot, cast to its type, to the superclass's constructor, which owns the fields. Last, the root
 * is re-tagged and a binding pass is requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.gstoken.R;

public class FragmentAssetsBinding extends PayMainBinding {
    /**
     * Indices run from 1 to 19 in the order the superclass parameters expect, so the constructor
     * can pass bindings[1] to bindings[19] in sequence.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.btn_network, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_symbol, 2);
        VIEW_ID_TO_INDEX.put(R.id.btn_my_pay, 3);
        VIEW_ID_TO_INDEX.put(R.id.btn_scan, 4);
        VIEW_ID_TO_INDEX.put(R.id.tv_address, 5);
        VIEW_ID_TO_INDEX.put(R.id.tv_price_symbol, 6);
        VIEW_ID_TO_INDEX.put(R.id.tv_total_balance, 7);
        VIEW_ID_TO_INDEX.put(R.id.btn_withdraw, 8);
        VIEW_ID_TO_INDEX.put(R.id.btn_recharge, 9);
        VIEW_ID_TO_INDEX.put(R.id.btn_binding, 10);
        VIEW_ID_TO_INDEX.put(R.id.btn_trx_resources, 11);
        VIEW_ID_TO_INDEX.put(R.id.layout_gc_menu, 12);
        VIEW_ID_TO_INDEX.put(R.id.btn_mining, 13);
        VIEW_ID_TO_INDEX.put(R.id.btn_exchange, 14);
        VIEW_ID_TO_INDEX.put(R.id.btn_not_open_first, 15);
        VIEW_ID_TO_INDEX.put(R.id.btn_not_open_second, 16);
        VIEW_ID_TO_INDEX.put(R.id.btn_add_assets, 17);
        VIEW_ID_TO_INDEX.put(R.id.swipe_refresh, 18);
        VIEW_ID_TO_INDEX.put(R.id.rv_tokens, 19);
    }

    public FragmentAssetsBinding(DataBindingComponent bindingComponent, View root) {
        // The size 20 is slot 0 plus nineteen indexed views. It must be raised with any new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, VIEW_ID_TO_INDEX));
    }

    private FragmentAssetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the types the superclass expects: slots 1 and 12 are LinearLayout, 18
        // is SwipeRefreshLayout, 19 is RecyclerView and the rest are TextView. Reordering the
        // table without reordering these casts would put views into the wrong fields or throw
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (LinearLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17],
                (SwipeRefreshLayout) bindings[18], (RecyclerView) bindings[19]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
