/*
 * Exposes the form's three views as final fields. A subclass passes them in, and the constructor
 * forwards the root and localFieldCount to ViewsOnlyBinding.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The watch-only wallet form (activity_see_import). */
public abstract class SeeImportBinding extends ViewsOnlyBinding {
    public final TextView seePrivateKey;
    public final EditText etSee;
    /**
     * This is typed as a plain View, so only View methods are available without a cast.
     */
    public final View seeAdress;

    protected SeeImportBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView seePrivateKey, EditText etSee, View seeAdress) {
        super(bindingComponent, root, localFieldCount);
        this.seePrivateKey = seePrivateKey;
        this.etSee = etSee;
        this.seeAdress = seeAdress;
    }
}
