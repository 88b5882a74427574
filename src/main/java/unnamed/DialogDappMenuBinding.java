/*
 * Binds the views of the DApp browser's menu sheet. A static table maps seven ids to slots 1 to 7,
 * mapBindings fills an eight-slot array from the root's tree, and the private constructor copies
 * each slot into a final field. It then re-tags the root with this binding and requests the first
 * binding pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

/** The DApp browser's menu sheet (dialog_dapp_menu): share, copy link, refresh, switch network, bookmark. */
public class DialogDappMenuBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final TextView option1;
    public final TextView option2;
    public final TextView option3;
    public final TextView option4;
    /**
     * Unlike options 1 to 4, option5 is cast only to View, so callers get no TextView methods on
     * it.
     */
    public final View option5;
    public final ImageView iconView;
    public final TextView cancelButton;

    static {
        VIEW_ID_TO_INDEX.put(R.id.option1, 1);
        VIEW_ID_TO_INDEX.put(R.id.option2, 2);
        VIEW_ID_TO_INDEX.put(R.id.option3, 3);
        VIEW_ID_TO_INDEX.put(R.id.option4, 4);
        VIEW_ID_TO_INDEX.put(R.id.option5, 5);
        VIEW_ID_TO_INDEX.put(R.id.icon_view, 6);
        VIEW_ID_TO_INDEX.put(R.id.cancel_button, 7);
    }

    public DialogDappMenuBinding(DataBindingComponent bindingComponent, View root) {
        // The size is 8: slot 0 plus the seven indices 1 to 7 in the table. Adding an entry at
        // index 8 needs this raised to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_TO_INDEX));
    }

    private DialogDappMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        option1 = (TextView) bindings[1];
        option2 = (TextView) bindings[2];
        option3 = (TextView) bindings[3];
        option4 = (TextView) bindings[4];
        option5 = (View) bindings[5];
        iconView = (ImageView) bindings[6];
        cancelButton = (TextView) bindings[7];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
