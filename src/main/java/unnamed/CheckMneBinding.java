/*
 * Exposes the views of the mnemonic-check form to code: two mnemonic labels with their inputs, a
 * password field and a confirm-password field each with a show toggle, a name field, the agreement
 * box and its text, and the confirm button.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The mnemonic check and password form of a new wallet (activity_check_mne). */
public abstract class CheckMneBinding extends ViewsOnlyBinding {
    public final TextView tvM;
    public final EditText etM;
    public final TextView tvM2;
    public final EditText etM2;
    public final EditText etPsw;
    public final ImageView ivShowPsw;
    public final EditText etPsw2;
    public final ImageView ivShowPsw2;
    public final EditText etName;
    public final CheckBox cbAgree;
    public final TextView tvAgreement;
    public final TextView btnConfirm;

    /**
     * Arguments arrive in the same order as the fields and are stored unchanged. The component,
     * root and local field count go to the superclass before any view field is set.
     */
    protected CheckMneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvM, EditText etM, TextView tvM2, EditText etM2, EditText etPsw,
            ImageView ivShowPsw, EditText etPsw2, ImageView ivShowPsw2, EditText etName,
            CheckBox cbAgree, TextView tvAgreement, TextView btnConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.tvM = tvM;
        this.etM = etM;
        this.tvM2 = tvM2;
        this.etM2 = etM2;
        this.etPsw = etPsw;
        this.ivShowPsw = ivShowPsw;
        this.etPsw2 = etPsw2;
        this.ivShowPsw2 = ivShowPsw2;
        this.etName = etName;
        this.cbAgree = cbAgree;
        this.tvAgreement = tvAgreement;
        this.btnConfirm = btnConfirm;
    }
}
