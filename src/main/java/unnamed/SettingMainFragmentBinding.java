/*
 * Finds six views of the settings layout by id, through ViewDataBinding.mapBindings, and keeps
 * them as final fields. The static table gives each id its slot in the array that mapBindings
 * fills, and the private constructor reads the views from those slots.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.example.gstoken.R;

public class SettingMainFragmentBinding extends ViewsOnlyBinding {
    private static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        // Slots 1 to 6 must be unique and below the array size of 7 passed to mapBindings; a new
        // view needs the next slot and a larger size.
        VIEW_ID_TO_INDEX.put(R.id.layout_about, 1);
        VIEW_ID_TO_INDEX.put(R.id.layout_address_book, 2);
        VIEW_ID_TO_INDEX.put(R.id.layout_invitation, 3);
        VIEW_ID_TO_INDEX.put(R.id.layout_notice, 4);
        VIEW_ID_TO_INDEX.put(R.id.layout_system_setting, 5);
        VIEW_ID_TO_INDEX.put(R.id.notice_dot, 6);
    }

    public final View layoutAbout;
    public final View layoutAddressBook;
    public final View layoutInvitation;
    public final View layoutNotice;
    public final View layoutSystemSetting;
    public final View noticeDot;

    public SettingMainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_ID_TO_INDEX));
    }

    private SettingMainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means there are no observable variables for this binding to
        // watch.
        super(bindingComponent, root, 0);
        this.layoutAbout = (View) bindings[1];
        this.layoutAddressBook = (View) bindings[2];
        this.layoutInvitation = (View) bindings[3];
        this.layoutNotice = (View) bindings[4];
        this.layoutSystemSetting = (View) bindings[5];
        this.noticeDot = (View) bindings[6];
        // The root's tag is cleared, then setRootTag attaches this binding to the root view, and
        // invalidateAll asks for a first binding pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
