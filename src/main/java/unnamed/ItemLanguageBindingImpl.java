/*
 * Binds a list-row layout made of a language-name TextView and a check ImageView, passed to the
 * ItemLanguageBinding base. The binding declares no variables and observes no fields, so
 * executeBindings only clears the dirty flag. The state that matters is dirtyFlags, which
 * invalidateAll sets and executeBindings clears, each under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;

public class ItemLanguageBindingImpl extends ItemLanguageBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();
    public final LinearLayout rootLayout;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is already true before invalidateAll
     * runs; any nonzero value means pending.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_ID_TO_INDEX.put(R.id.language_name, 1);
        VIEW_ID_TO_INDEX.put(R.id.language_check, 2);
    }

    public ItemLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three binding slots: index 0 is the root and 1 and 2 are the mapped views, so any index
        // added to VIEW_ID_TO_INDEX must stay below this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_TO_INDEX));
    }

    private ItemLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing to do
        return true;
    }

    @Override
    public void executeBindings() {
        // The lock keeps this reset from interleaving with invalidateAll on another thread.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
