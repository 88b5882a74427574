/*
 * Exposes the views of the transaction details page: text views for sender, receiver, contract,
 * bandwidth and energy, the containers that wrap these rows, and a resource icon.
 * DappTransDetailsFragment writes the texts into these views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.widget.MediumFontTextView;

/**
 * The details page of a DApp transaction (fragment_dapp_trans_details): from and to, contract,
 * bandwidth and energy rows.
 */
public abstract class DappTransDetailsBinding extends ViewsOnlyBinding {
    /**
     * Written by DappTransDetailsFragment.showFee. That call may come before or after the views
     * exist.
     */
    public final MediumFontTextView energyText;
    public final MediumFontTextView contractText;
    /**
     * When the transaction is not a contract call, DappTransDetailsFragment sets this container
     * and energyLayout to GONE. This hides each whole row rather than blanking only its text.
     */
    public final LinearLayout contractLayout;
    public final MediumFontTextView bandwidthText;
    public final LinearLayout bandwidthLayout;
    public final MediumFontTextView fromText;
    public final ImageView resourceIcon;
    public final MediumFontTextView toText;
    public final LinearLayout energyLayout;
    public final LinearLayout addressLayout;

    /**
     * The ten views arrive in field order. Several share a type, so a swapped pair compiles but
     * puts text in the wrong row.
     */
    protected DappTransDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MediumFontTextView energyText, MediumFontTextView contractText, LinearLayout contractLayout,
            MediumFontTextView bandwidthText, LinearLayout bandwidthLayout, MediumFontTextView fromText,
            ImageView resourceIcon, MediumFontTextView toText, LinearLayout energyLayout, LinearLayout addressLayout) {
        super(bindingComponent, root, localFieldCount);
        this.energyText = energyText;
        this.contractText = contractText;
        this.contractLayout = contractLayout;
        this.bandwidthText = bandwidthText;
        this.bandwidthLayout = bandwidthLayout;
        this.fromText = fromText;
        this.resourceIcon = resourceIcon;
        this.toText = toText;
        this.energyLayout = energyLayout;
        this.addressLayout = addressLayout;
    }
}
