/*
 * Shared base for token header bindings. It only stores the four views a subclass has found and
 * cast, exposing them as public final fields; HeaderSetassetsBinding is one such subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class HeaderTokenBinding extends ViewsOnlyBinding {
    public final ImageView ivLogo;
    public final TextView tvSymbol;
    public final TextView tvAddress;
    public final TextView tvBalance;

    protected HeaderTokenBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView ivLogo, TextView tvSymbol, TextView tvAddress, TextView tvBalance) {
        super(bindingComponent, root, localFieldCount);
        this.ivLogo = ivLogo;
        this.tvSymbol = tvSymbol;
        this.tvAddress = tvAddress;
        this.tvBalance = tvBalance;
    }
}
