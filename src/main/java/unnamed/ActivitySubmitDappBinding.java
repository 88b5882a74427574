/*
 * Concrete binding for a two-step submission form. The public constructor maps 23 ids to slots 1
 * to 23 in one tree walk. The private constructor casts the slots and hands them to
 * DappSubmitBinding in that class's parameter order, which groups them by type rather than by
 * slot. They include the two step layouts, the scroll view, the logo and two spinners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class ActivitySubmitDappBinding extends DappSubmitBinding {
    /**
     * Slot numbers only index the array; the private constructor reads them in a different order
     * from the one listed here.
     */
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.btn_back, 1);
        VIEW_ID_TO_INDEX.put(R.id.scroll_view, 2);
        VIEW_ID_TO_INDEX.put(R.id.layout_step_one, 3);
        VIEW_ID_TO_INDEX.put(R.id.et_name, 4);
        VIEW_ID_TO_INDEX.put(R.id.logo, 5);
        VIEW_ID_TO_INDEX.put(R.id.spinner_chain, 6);
        VIEW_ID_TO_INDEX.put(R.id.spinner_type, 7);
        VIEW_ID_TO_INDEX.put(R.id.et_account, 8);
        VIEW_ID_TO_INDEX.put(R.id.et_contact, 9);
        VIEW_ID_TO_INDEX.put(R.id.et_link, 10);
        VIEW_ID_TO_INDEX.put(R.id.et_description, 11);
        VIEW_ID_TO_INDEX.put(R.id.btn_next, 12);
        VIEW_ID_TO_INDEX.put(R.id.layout_step_two, 13);
        VIEW_ID_TO_INDEX.put(R.id.et_last_name, 14);
        VIEW_ID_TO_INDEX.put(R.id.et_first_name, 15);
        VIEW_ID_TO_INDEX.put(R.id.et_email, 16);
        VIEW_ID_TO_INDEX.put(R.id.et_phone, 17);
        VIEW_ID_TO_INDEX.put(R.id.et_company, 18);
        VIEW_ID_TO_INDEX.put(R.id.et_title, 19);
        VIEW_ID_TO_INDEX.put(R.id.et_country, 20);
        VIEW_ID_TO_INDEX.put(R.id.et_remark, 21);
        VIEW_ID_TO_INDEX.put(R.id.btn_previous, 22);
        VIEW_ID_TO_INDEX.put(R.id.btn_submit, 23);
    }

    public ActivitySubmitDappBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-four slots, one past the highest index, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, VIEW_ID_TO_INDEX));
    }

    private ActivitySubmitDappBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The thirteen EditTexts come first (slots 4, 8 to 11 and 14 to 21), then back, next,
        // previous, submit, the two step layouts, the scroll view, the logo and the spinners.
        // Swapping two arguments of the same type still compiles but binds the wrong view.
        super(bindingComponent, root, 0, (EditText) bindings[4], (EditText) bindings[8], (EditText) bindings[9],
                (EditText) bindings[10], (EditText) bindings[11], (EditText) bindings[14], (EditText) bindings[15],
                (EditText) bindings[16], (EditText) bindings[17], (EditText) bindings[18], (EditText) bindings[19],
                (EditText) bindings[20], (EditText) bindings[21], (View) bindings[1], (View) bindings[12],
                (View) bindings[22], (View) bindings[23], (View) bindings[3], (View) bindings[13],
                (ScrollView) bindings[2], (ImageView) bindings[5], (Spinner) bindings[6], (Spinner) bindings[7]);
        // Clears the inflation tag, attaches this binding to the root and marks it dirty for the
        // first pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
