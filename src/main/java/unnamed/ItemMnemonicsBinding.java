/*
 * Binds the mnemonic row layout. A static table maps each view id to a slot in the array that
 * mapBindings returns, and the private constructor casts slots 1 and 2 into the index and word
 * fields. Slot 0 is never read here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

/** One mnemonic word and its number (item_mnemonics). */
public class ItemMnemonicsBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final TextView tvIndex;
    public final TextView tvWord;

    static {
        VIEW_ID_TO_INDEX.put(R.id.tv_index, 1);
        VIEW_ID_TO_INDEX.put(R.id.tv_word, 2);
    }

    public ItemMnemonicsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 must be larger than the highest slot in VIEW_ID_TO_INDEX.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_ID_TO_INDEX));
    }

    private ItemMnemonicsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvIndex = (TextView) bindings[1];
        tvWord = (TextView) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
