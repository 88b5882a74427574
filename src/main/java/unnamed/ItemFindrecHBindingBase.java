/*
 * Abstract binding base that keeps a row's rounded logo and name text as public final fields. The
 * subclass finds both views and passes them in.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

/** A chain chip of the DApp ranking (item_findrec_h): logo and name. */
public abstract class ItemFindrecHBindingBase extends ViewsOnlyBinding {
    public final RoundedImageView logoView;
    public final TextView nameText;

    /**
     * localFieldCount passes straight to ViewsOnlyBinding.
     */
    protected ItemFindrecHBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RoundedImageView logoView, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.logoView = logoView;
        this.nameText = nameText;
    }
}
