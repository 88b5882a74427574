/*
 * Binds the views of the DApp consent sheet. A static table gives eight view ids the slots 1 to 8,
 * and the public constructor has mapBindings walk the root's view tree into a nine-slot array. The
 * private constructor then casts each slot into a final field, re-tags the root with this binding
 * and asks for a first binding pass. The fields are set once and never reassigned.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

/** The consent sheet before opening a DApp or giving it the wallet address (dialog_dapp). */
public class DialogDappBinding extends ViewsOnlyBinding {
    /**
     * Slot 0 is not in this table, so the array passed to mapBindings is one slot longer than the
     * highest index here (8, giving 9).
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final ImageView avatar;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView descText;
    public final View hint;
    public final CheckBox checkBox;
    public final TextView cancelButton;
    public final TextView confirmButton;

    static {
        VIEW_ID_TO_INDEX.put(R.id.avatar, 1);
        VIEW_ID_TO_INDEX.put(R.id.title_text, 2);
        VIEW_ID_TO_INDEX.put(R.id.name_text, 3);
        VIEW_ID_TO_INDEX.put(R.id.desc_text, 4);
        VIEW_ID_TO_INDEX.put(R.id.hint, 5);
        VIEW_ID_TO_INDEX.put(R.id.check_box, 6);
        VIEW_ID_TO_INDEX.put(R.id.cancel_button, 7);
        VIEW_ID_TO_INDEX.put(R.id.confirm_button, 8);
    }

    public DialogDappBinding(DataBindingComponent bindingComponent, View root) {
        // The size 9 must stay at least one past the largest index in the table. A listed id that
        // the inflated tree lacks leaves its slot null, and the matching field is then null too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_ID_TO_INDEX));
    }

    private DialogDappBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's real type in the layout. For example, a checkbox id that
        // resolved to a plain TextView would throw ClassCastException here, as soon as the sheet
        // is bound.
        avatar = (ImageView) bindings[1];
        titleText = (TextView) bindings[2];
        nameText = (TextView) bindings[3];
        descText = (TextView) bindings[4];
        hint = (View) bindings[5];
        checkBox = (CheckBox) bindings[6];
        cancelButton = (TextView) bindings[7];
        confirmButton = (TextView) bindings[8];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
