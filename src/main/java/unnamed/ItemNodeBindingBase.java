/*
 * Holds four node row views that a subclass has already looked up and passes in. ItemNodeBinding
 * passes address_text as tvAddress, info_text as tvRank, stake_text as tvTotal and commission_text
 * as tvUnit.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.widget.FontTextView;

public abstract class ItemNodeBindingBase extends ViewsOnlyBinding {
    public final TextView tvAddress;
    public final FontTextView tvUnit;
    public final TextView tvRank;
    public final FontTextView tvTotal;

    protected ItemNodeBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvAddress, FontTextView tvUnit, TextView tvRank, FontTextView tvTotal) {
        super(bindingComponent, root, localFieldCount);
        this.tvAddress = tvAddress;
        this.tvUnit = tvUnit;
        this.tvRank = tvRank;
        this.tvTotal = tvTotal;
    }
}
