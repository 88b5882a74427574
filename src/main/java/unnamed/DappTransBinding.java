/*
 * Exposes the four medium-font text views of the transaction data page. They are stored unchanged
 * from the constructor arguments after the superclass receives the component, root and local field
 * count.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.widget.MediumFontTextView;

/** The data page of a DApp transaction (fragment_dapp_trans_data): function, parameters, raw hex. */
public abstract class DappTransBinding extends ViewsOnlyBinding {
    public final MediumFontTextView tvDetails;
    public final MediumFontTextView tvDetailsLabel;
    public final MediumFontTextView tvHex;
    public final MediumFontTextView tvName;

    /**
     * The views come in the order details, details label, hex, name, matching the fields. All four
     * share one type, so a swapped pair still compiles.
     */
    protected DappTransBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MediumFontTextView tvDetails, MediumFontTextView tvDetailsLabel, MediumFontTextView tvHex,
            MediumFontTextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.tvDetails = tvDetails;
        this.tvDetailsLabel = tvDetailsLabel;
        this.tvHex = tvHex;
        this.tvName = tvName;
    }
}
