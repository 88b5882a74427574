/*
 * Holds the spinner, the five EditTexts, the logo image and the two plain views of one form as
 * final fields. A subclass passes them in, and the constructor hands the root and localFieldCount
 * to ViewsOnlyBinding before storing each one.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;

public abstract class TokenSubmitBinding extends ViewsOnlyBinding {
    public final Spinner chainSpinner;
    public final EditText tokenName;
    public final EditText tokenShort;
    public final EditText tokenDecimals;
    public final EditText tokenChainId;
    public final View selectLogo;
    public final ImageView logo;
    public final EditText contract;
    public final View submit;

    /**
     * Five EditText parameters and two View parameters share types, so only the argument order
     * ties each input to its field, and a swap would go unnoticed at compile time.
     */
    protected TokenSubmitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Spinner chainSpinner, EditText tokenName, EditText tokenShort, EditText tokenDecimals,
            EditText tokenChainId, View selectLogo, ImageView logo, EditText contract, View submit) {
        super(bindingComponent, root, localFieldCount);
        this.chainSpinner = chainSpinner;
        this.tokenName = tokenName;
        this.tokenShort = tokenShort;
        this.tokenDecimals = tokenDecimals;
        this.tokenChainId = tokenChainId;
        this.selectLogo = selectLogo;
        this.logo = logo;
        this.contract = contract;
        this.submit = submit;
    }
}
