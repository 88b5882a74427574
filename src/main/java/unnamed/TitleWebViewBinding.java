/*
 * Concrete binding for a layout with a title, a time text and a web view, and no bound variables.
 * The public constructor maps the inflated views into a four-slot array and passes the typed views
 * to the superclass. The other methods only track one dirty flag, because there are no expressions
 * to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.widget.FontTextView;
import com.example.gstoken.R;

public class TitleWebViewBinding extends ActivityNoticeWebBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final LinearLayout rootLayout;

    static {
        // Keys are view ids and values are slots in the bindings array; slot 0 is reserved for the
        // root layout.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    public TitleWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes time, title and web view in that order, so slots 2, 1 and 3 are
        // passed rather than 1, 2 and 3.
        super(bindingComponent, root, 0, (TextView) bindings[2], (FontTextView) bindings[1], (WebView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Starts at -1, which sets every bit; the constructor then sets it to 1 through invalidateAll.
     */
    public long dirtyFlags = -1;

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only clears the flag, under the same lock as
            // hasPendingBindings and invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
         // Accepts any variable id and stores nothing.
         return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marking dirty before requestRebind means a later executeBindings clears the flag
            // again.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
