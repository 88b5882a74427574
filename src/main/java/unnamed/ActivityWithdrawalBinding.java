/*
 * Collects the twenty views of the withdrawal form (address, amount and custom gas inputs, fee and
 * gas-time rows, the gas tier list, the coin selector and the title bar) and passes them to
 * WithdrawalBinding. The static map assigns view IDs to slots 1 to 20. mapBindings fills a 21-slot
 * array from the inflated tree, and the private constructor casts each slot to the type the
 * superclass expects, in slot order.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;
import com.example.gstoken.widget.FontTextView;
import com.example.gstoken.widget.GPTitle;

public class ActivityWithdrawalBinding extends WithdrawalBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.custom_fee_text, 1);
        VIEW_ID_TO_INDEX.put(R.id.all_button, 2);
        VIEW_ID_TO_INDEX.put(R.id.balance_text, 3);
        VIEW_ID_TO_INDEX.put(R.id.et_address, 4);
        VIEW_ID_TO_INDEX.put(R.id.et_amount, 5);
        VIEW_ID_TO_INDEX.put(R.id.et_custom_gas, 6);
        VIEW_ID_TO_INDEX.put(R.id.fee_coin_text, 7);
        VIEW_ID_TO_INDEX.put(R.id.row_fee, 8);
        VIEW_ID_TO_INDEX.put(R.id.fee_text, 9);
        VIEW_ID_TO_INDEX.put(R.id.row_gas_tiers, 10);
        VIEW_ID_TO_INDEX.put(R.id.iv_address_book, 11);
        VIEW_ID_TO_INDEX.put(R.id.iv_scan, 12);
        VIEW_ID_TO_INDEX.put(R.id.row_gas_time, 13);
        VIEW_ID_TO_INDEX.put(R.id.gas_time_text, 14);
        VIEW_ID_TO_INDEX.put(R.id.submit_button, 15);
        VIEW_ID_TO_INDEX.put(R.id.rv_gas, 16);
        VIEW_ID_TO_INDEX.put(R.id.select_coin_layout, 17);
        VIEW_ID_TO_INDEX.put(R.id.layout_custom_gas, 18);
        VIEW_ID_TO_INDEX.put(R.id.title_bar, 19);
        VIEW_ID_TO_INDEX.put(R.id.coin_symbol_text, 20);
    }

    public ActivityWithdrawalBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 21 slots, one past the highest index, 20. An ID not present in the layout
        // leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, VIEW_ID_TO_INDEX));
    }

    private ActivityWithdrawalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Most text views are cast to FontTextView, but slot 15 (submit_button) is cast to a plain
        // TextView. Each cast must match the widget class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (FontTextView) bindings[1], (FontTextView) bindings[2],
                (FontTextView) bindings[3], (EditText) bindings[4], (EditText) bindings[5],
                (EditText) bindings[6], (FontTextView) bindings[7], (LinearLayout) bindings[8],
                (FontTextView) bindings[9], (LinearLayout) bindings[10], (ImageView) bindings[11],
                (ImageView) bindings[12], (LinearLayout) bindings[13], (FontTextView) bindings[14],
                (TextView) bindings[15], (RecyclerView) bindings[16], (FontTextView) bindings[17],
                (LinearLayout) bindings[18], (GPTitle) bindings[19], (FontTextView) bindings[20]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
