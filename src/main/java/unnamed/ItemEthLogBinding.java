/*
 * Abstract binding base for a log row that keeps five found views as public final fields: address,
 * amount, from label, time and a type icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEthLogBinding extends ViewDataBinding {
    public final TextView tvAddress;
    public final TextView tvAmount;
    public final TextView tvFromLabel;
    public final TextView tvTime;
    public final ImageView ivType;

    protected ItemEthLogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvAddress, TextView tvAmount, TextView tvFromLabel, TextView tvTime,
            ImageView ivType) {
        // Because it extends ViewDataBinding directly, a subclass must also implement the binding
        // callbacks.
        super(bindingComponent, root, localFieldCount);
        this.tvAddress = tvAddress;
        this.tvAmount = tvAmount;
        this.tvFromLabel = tvFromLabel;
        this.tvTime = tvTime;
        this.ivType = ivType;
    }
}
