/*
 * Binds a layout with a RelativeLayout root and fourteen child views, which mapBindings looks up
 * once into a 15-slot array using the ids registered in the static block. The constructor hands
 * slots 1 to 14 to the superclass as typed views and keeps slot 0 as the root. There are no
 * variables or observable fields, so the dirty flag only records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;
import com.example.gstoken.widget.WindowInsetsFrameLayout;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; the static block below fills
     * it when the class loads, before any instance exists.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final RelativeLayout rootLayout;

    public ActivityMainBindingImpl(DataBindingComponent component, View view) {
        // 15 is the slot count: slot 0 for the root plus the 14 ids registered below.
        this(component, view, mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (WindowInsetsFrameLayout) bindings[1], (ImageView) bindings[10],
                (ImageView) bindings[4], (ImageView) bindings[13], (ImageView) bindings[7],
                (LinearLayout) bindings[2], (LinearLayout) bindings[9],
                (LinearLayout) bindings[3], (LinearLayout) bindings[12],
                (LinearLayout) bindings[6], (TextView) bindings[11],
                (TextView) bindings[5], (TextView) bindings[14],
                (TextView) bindings[8]);
        // Any nonzero value marks bindings as pending; invalidateAll at the end overwrites this
        // with 1 and schedules the rebind.
        mDirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    static {
        sViewsWithIds.put(R.id.main_container, 1);
        sViewsWithIds.put(R.id.tab_bar, 2);
        sViewsWithIds.put(R.id.tab_wallet, 3);
        sViewsWithIds.put(R.id.tab_wallet_icon, 4);
        sViewsWithIds.put(R.id.tab_wallet_text, 5);
        sViewsWithIds.put(R.id.tab_dapp, 6);
        sViewsWithIds.put(R.id.tab_dapp_icon, 7);
        sViewsWithIds.put(R.id.tab_dapp_text, 8);
        sViewsWithIds.put(R.id.tab_market, 9);
        sViewsWithIds.put(R.id.tab_market_icon, 10);
        sViewsWithIds.put(R.id.tab_market_text, 11);
        sViewsWithIds.put(R.id.tab_setting, 12);
        sViewsWithIds.put(R.id.tab_setting_icon, 13);
        sViewsWithIds.put(R.id.tab_setting_text, 14);
    }
}
