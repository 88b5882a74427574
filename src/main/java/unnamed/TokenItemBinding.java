/*
 * Keeps an icon ImageView and four TextViews of one layout as final fields. A subclass supplies
 * them, and the constructor forwards the root and localFieldCount to ViewsOnlyBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class TokenItemBinding extends ViewsOnlyBinding {
    public final ImageView ivTokenIcon;
    public final TextView tvLogo;
    public final TextView tTokenSymbol;
    public final TextView tTokenAmount;
    public final TextView totalValue;

    /**
     * All four TextView parameters share a type, so passing them out of order would compile but
     * bind the wrong text views.
     */
    protected TokenItemBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView ivTokenIcon, TextView tvLogo, TextView tTokenSymbol,
            TextView tTokenAmount, TextView totalValue) {
        super(bindingComponent, root, localFieldCount);
        this.ivTokenIcon = ivTokenIcon;
        this.tvLogo = tvLogo;
        this.tTokenSymbol = tTokenSymbol;
        this.tTokenAmount = tTokenAmount;
        this.totalValue = totalValue;
    }
}
