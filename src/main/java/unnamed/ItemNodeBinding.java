/*
 * Binds a LinearLayout root with four child views, which mapBindings places in a 5-slot array by
 * the ids in the static block. Slot 0 is the root; slots 1 to 4 go to the superclass as two
 * TextViews and two FontTextViews. There are no variables, so the dirty flag only marks a pending
 * rebind: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;
import com.example.gstoken.widget.FontTextView;

public class ItemNodeBinding extends ItemNodeBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    public ItemNodeBinding(DataBindingComponent component, View view) {
        // 5 is the slot count: the root at 0 plus the four registered ids.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemNodeBinding(DataBindingComponent component, View view, Object[] arrObject) {
        // The superclass takes the slots in the order 1, 4, 2, 3, so each cast must match the view
        // type registered at that slot below.
        super(component, view, 0, (TextView)arrObject[1], (FontTextView)arrObject[4], (TextView)arrObject[2], (FontTextView)arrObject[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)arrObject[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    static {
        // Assigned in the static block, which still runs before any constructor can call
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_text, 1);
        sViewsWithIds.put(R.id.info_text, 2);
        sViewsWithIds.put(R.id.stake_text, 3);
        sViewsWithIds.put(R.id.commission_text, 4);
    }
}
