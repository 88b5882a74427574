/*
 * Collects the forty views of the resources screen (freeze and unfreeze controls, bandwidth and
 * energy figures, two progress bars, amount and receiver fields) and passes them to
 * TrxResourcesBinding. The static map assigns every view ID a slot from 1 to 40. mapBindings fills
 * an array with the views it finds under those IDs, and the private constructor casts each slot to
 * its widget type and forwards them in slot order. Slot number, map entry, cast and argument
 * position are one contract: changing any one of them alone shifts the views the superclass
 * receives.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivityTrxResourcesBinding extends TrxResourcesBinding {
    /**
     * The map is static and shared by every instance, and it is filled once when the class loads,
     * before any constructor can read it.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.et_freeze_amount, 1);
        VIEW_ID_TO_INDEX.put(R.id.rb_freeze, 2);
        VIEW_ID_TO_INDEX.put(R.id.resources_title, 3);
        VIEW_ID_TO_INDEX.put(R.id.bandwidth_title, 4);
        VIEW_ID_TO_INDEX.put(R.id.rb_unfreeze, 5);
        VIEW_ID_TO_INDEX.put(R.id.bandwidth_available_label, 6);
        VIEW_ID_TO_INDEX.put(R.id.bandwidth_available, 7);
        VIEW_ID_TO_INDEX.put(R.id.bandwidth_total_label, 8);
        VIEW_ID_TO_INDEX.put(R.id.bandwidth_total, 9);
        VIEW_ID_TO_INDEX.put(R.id.bandwidth_staked_label, 10);
        VIEW_ID_TO_INDEX.put(R.id.bandwidth_staked, 11);
        VIEW_ID_TO_INDEX.put(R.id.energy_available_label, 12);
        VIEW_ID_TO_INDEX.put(R.id.energy_available, 13);
        VIEW_ID_TO_INDEX.put(R.id.energy_total_label, 14);
        VIEW_ID_TO_INDEX.put(R.id.energy_total, 15);
        VIEW_ID_TO_INDEX.put(R.id.rg_action, 16);
        VIEW_ID_TO_INDEX.put(R.id.rg_resource, 17);
        VIEW_ID_TO_INDEX.put(R.id.iv_back, 18);
        VIEW_ID_TO_INDEX.put(R.id.energy_staked_label, 19);
        VIEW_ID_TO_INDEX.put(R.id.energy_staked, 20);
        VIEW_ID_TO_INDEX.put(R.id.trx_available_label, 21);
        VIEW_ID_TO_INDEX.put(R.id.trx_available, 22);
        VIEW_ID_TO_INDEX.put(R.id.unit_price_label, 23);
        VIEW_ID_TO_INDEX.put(R.id.unit_price, 24);
        VIEW_ID_TO_INDEX.put(R.id.unfreezable_label, 25);
        VIEW_ID_TO_INDEX.put(R.id.unfreezable, 26);
        VIEW_ID_TO_INDEX.put(R.id.pb_bandwidth, 27);
        VIEW_ID_TO_INDEX.put(R.id.amount_label, 28);
        VIEW_ID_TO_INDEX.put(R.id.amount_max, 29);
        VIEW_ID_TO_INDEX.put(R.id.freeze_estimate, 30);
        VIEW_ID_TO_INDEX.put(R.id.layout_amount, 31);
        VIEW_ID_TO_INDEX.put(R.id.rb_bandwidth, 32);
        VIEW_ID_TO_INDEX.put(R.id.rb_energy, 33);
        VIEW_ID_TO_INDEX.put(R.id.pb_energy, 34);
        VIEW_ID_TO_INDEX.put(R.id.et_receiver, 35);
        VIEW_ID_TO_INDEX.put(R.id.layout_receiver, 36);
        VIEW_ID_TO_INDEX.put(R.id.receiver_hint, 37);
        VIEW_ID_TO_INDEX.put(R.id.energy_title, 38);
        VIEW_ID_TO_INDEX.put(R.id.freeze_note, 39);
        VIEW_ID_TO_INDEX.put(R.id.btn_confirm, 40);
    }

    public ActivityTrxResourcesBinding(DataBindingComponent bindingComponent, View root) {
        // 41 is the array length, one past the highest slot, 40. A slot number above 40 would make
        // mapBindings index past the end of the array and throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, null, VIEW_ID_TO_INDEX));
    }

    private ActivityTrxResourcesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are checked at run time: if the layout puts a different widget under an ID, for
        // example a TextView where slot 16 expects a RadioGroup, construction throws
        // ClassCastException. An ID missing from the layout gives null instead.
        super(bindingComponent, root, 0, (EditText) bindings[1], (RadioButton) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (RadioButton) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[15], (RadioGroup) bindings[16], (RadioGroup) bindings[17],
                (ImageView) bindings[18], (TextView) bindings[19], (TextView) bindings[20],
                (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23],
                (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26],
                (ProgressBar) bindings[27], (TextView) bindings[28], (TextView) bindings[29],
                (TextView) bindings[30], (LinearLayout) bindings[31], (RadioButton) bindings[32],
                (RadioButton) bindings[33], (ProgressBar) bindings[34], (EditText) bindings[35],
                (LinearLayout) bindings[36], (TextView) bindings[37], (TextView) bindings[38],
                (TextView) bindings[39], (TextView) bindings[40]);
        // The root's plain tag is cleared once the views are mapped. setRootTag then stores this
        // binding on the root under the data-binding key, so the binding can be found again from
        // the root view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
