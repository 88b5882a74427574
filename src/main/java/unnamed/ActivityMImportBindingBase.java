package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.widget.FontTextView;

/**
 * The mnemonic / private-key import form (activity_m_import). The views come in the order
 * ActivityMImportBinding passes them; the section label is shown but read by no one, so it is not kept.
 */
public abstract class ActivityMImportBindingBase extends ViewsOnlyBinding {
    public final EditText etKey;
    public final EditText etWalletName;
    public final EditText etPassword;
    public final EditText etConfirmPassword;
    public final TextView btnImport;
    public final ImageView ivPasswordEye;
    public final ImageView ivConfirmPasswordEye;
    public final FontTextView tvTitle;

    protected ActivityMImportBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etKey, EditText etWalletName, EditText etPassword, EditText etConfirmPassword,
            TextView btnImport, ImageView ivPasswordEye, ImageView ivConfirmPasswordEye,
            FontTextView tvTitle, FontTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.etKey = etKey;
        this.etWalletName = etWalletName;
        this.etPassword = etPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.btnImport = btnImport;
        this.ivPasswordEye = ivPasswordEye;
        this.ivConfirmPasswordEye = ivConfirmPasswordEye;
        this.tvTitle = tvTitle;
    }
}
