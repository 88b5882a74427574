/*
 * Binds the token exchange screen: two amount inputs with balance labels, a type banner, slippage
 * buttons and the exchange button. Eight ids map to slots 1 to 8, mapBindings fills a nine-slot
 * array, and the private constructor casts the slots into final fields. It then re-tags the root
 * and requests the first binding pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class FragmentExchangeBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.type_banner, 1);
        VIEW_ID_TO_INDEX.put(R.id.amount_input, 2);
        VIEW_ID_TO_INDEX.put(R.id.balance_text, 3);
        VIEW_ID_TO_INDEX.put(R.id.amount_output, 4);
        VIEW_ID_TO_INDEX.put(R.id.token_balance_text, 5);
        VIEW_ID_TO_INDEX.put(R.id.slippage_button, 6);
        VIEW_ID_TO_INDEX.put(R.id.slippage_info_button, 7);
        VIEW_ID_TO_INDEX.put(R.id.exchange_button, 8);
    }

    /**
     * Several fields have different names from their ids. balanceView comes from balance_text and
     * tkBalanceView from token_balance_text, so a search by field name will not find the layout
     * id.
     */
    public final View typeBanner;
    public final EditText amountInput;
    public final TextView balanceView;
    /**
     * The output amount is also an EditText, so it accepts typing unless the layout or its caller
     * turns that off.
     */
    public final EditText amountOutput;
    public final TextView tkBalanceView;
    public final View slippageButton;
    public final View slippageInfoButton;
    public final View exchangeButton;

    public FragmentExchangeBinding(DataBindingComponent bindingComponent, View root) {
        // The size 9 is slot 0 plus indices 1 to 8. An id missing from the layout leaves its field
        // null instead of failing here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_ID_TO_INDEX));
    }

    private FragmentExchangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        typeBanner = (View) bindings[1];
        amountInput = (EditText) bindings[2];
        balanceView = (TextView) bindings[3];
        amountOutput = (EditText) bindings[4];
        tkBalanceView = (TextView) bindings[5];
        slippageButton = (View) bindings[6];
        slippageInfoButton = (View) bindings[7];
        exchangeButton = (View) bindings[8];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
