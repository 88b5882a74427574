/*
 * Binds the selectable asset row. Logo, symbol, name, balance and delete icon get slots 1 to 5
 * through VIEW_ID_TO_INDEX, and the private constructor casts each slot into a public field once.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ItemSelAssetsBinding extends ViewsOnlyBinding {
    /**
     * Keys are view ids and values are slots. ItemSetassetsBinding keeps its own table with the
     * same ids, except for the delete view's id.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.iv_logo, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_symbol, 2);
        VIEW_ID_TO_INDEX.put(R.id.tv_name, 3);
        VIEW_ID_TO_INDEX.put(R.id.tv_balance, 4);
        VIEW_ID_TO_INDEX.put(R.id.iv_delete, 5);
    }

    public final ImageView ivLogo;
    public final TextView tvSymbol;
    public final TextView tvName;
    public final TextView tvBalance;
    public final ImageView ivDelete;

    public ItemSelAssetsBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_TO_INDEX));
    }

    private ItemSelAssetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivLogo = (ImageView) bindings[1];
        this.tvSymbol = (TextView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvBalance = (TextView) bindings[4];
        this.ivDelete = (ImageView) bindings[5];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
