/*
 * Concrete binding for a staking screen. It holds text views for a node's address, contract,
 * commission rate and stake, and for the pledged amount, GS amount and reward balance. It also
 * holds an amount input and pledge, redeem and claim controls. The view lookup runs once, in the
 * public constructor, and the private constructor copies each slot into a final field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivityPledgeBinding extends ViewsOnlyBinding {
    /**
     * Maps twelve ids to slots 1 to 12; node_stake_text at slot 4 is read into tvTotal, not into a
     * field named after stake.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.node_address_text, 1);
        VIEW_ID_TO_INDEX.put(R.id.node_contract_text, 2);
        VIEW_ID_TO_INDEX.put(R.id.commission_rate_text, 3);
        VIEW_ID_TO_INDEX.put(R.id.node_stake_text, 4);
        VIEW_ID_TO_INDEX.put(R.id.pledge_amount_text, 5);
        VIEW_ID_TO_INDEX.put(R.id.gs_amount_text, 6);
        VIEW_ID_TO_INDEX.put(R.id.reward_balance_text, 7);
        VIEW_ID_TO_INDEX.put(R.id.action_layout, 8);
        VIEW_ID_TO_INDEX.put(R.id.amount_input, 9);
        VIEW_ID_TO_INDEX.put(R.id.pledge_button, 10);
        VIEW_ID_TO_INDEX.put(R.id.redeem_button, 11);
        VIEW_ID_TO_INDEX.put(R.id.claim_button, 12);
    }

    public final TextView tvAddress;
    public final TextView tvContract;
    public final TextView tvCommissionRate;
    public final TextView tvTotal;
    public final TextView tvPledgeAmount;
    public final TextView tvGsAmount;
    public final TextView tvRewardBalance;
    /**
     * Typed as plain View, so whatever container the layout uses under action_layout passes the
     * cast.
     */
    public final View actionLayout;
    public final EditText amountInput;
    public final View btnPledge;
    public final View btnRedeem;
    public final View btnClaim;

    public ActivityPledgeBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, one past the highest index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_ID_TO_INDEX));
    }

    private ActivityPledgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvAddress = (TextView) bindings[1];
        tvContract = (TextView) bindings[2];
        tvCommissionRate = (TextView) bindings[3];
        tvTotal = (TextView) bindings[4];
        tvPledgeAmount = (TextView) bindings[5];
        tvGsAmount = (TextView) bindings[6];
        tvRewardBalance = (TextView) bindings[7];
        actionLayout = (View) bindings[8];
        // amountInput is the only EditText here; if the layout puts another widget under
        // amount_input, this cast throws during construction.
        amountInput = (EditText) bindings[9];
        btnPledge = (View) bindings[10];
        btnRedeem = (View) bindings[11];
        btnClaim = (View) bindings[12];
        // Swaps the root's inflation tag for this binding and requests the first bind pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
