/*
 * An abstract holder for the address entry form's views: a coin logo and name, the address input
 * with a scan icon, name and description inputs, and a save label. A subclass finds the views and
 * passes them in through the constructor, and they are stored in final fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class EtAddressBinding extends ViewsOnlyBinding {
    public final ImageView ivLogo;
    public final TextView tvCoin;
    public final EditText etAddress;
    public final ImageView ivScan;
    public final EditText etName;
    public final EditText etDsc;
    public final TextView btnSave;

    /**
     * The views are stored exactly as given, with no cast or null check. A subclass must therefore
     * pass them in this parameter order, and any null it passes stays null.
     */
    protected EtAddressBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView ivLogo, TextView tvCoin, EditText etAddress,
            ImageView ivScan, EditText etName, EditText etDsc, TextView btnSave) {
        super(bindingComponent, root, localFieldCount);
        this.ivLogo = ivLogo;
        this.tvCoin = tvCoin;
        this.etAddress = etAddress;
        this.ivScan = ivScan;
        this.etName = etName;
        this.etDsc = etDsc;
        this.btnSave = btnSave;
    }
}
