/*
 * Concrete binding for a scrolling text layout with a scroll view, content area, title and submit
 * button, and no bound variables. The public constructor maps the inflated views into a five-slot
 * array and hands the typed views to the superclass. The remaining methods only track one dirty
 * flag, because there are no expressions to evaluate.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;

public class ScrollTextLayoutBinding extends ScrollTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array; slot 0 is left for the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.scroll_content, 2);
        sViewsWithIds.put(R.id.scroll_title, 3);
        sViewsWithIds.put(R.id.submit_button, 4);
    }

    public ScrollTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the array size: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScrollTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above, e.g. slot 3 is the scroll_title TextView, so
        // changing the map means changing these indexes.
        super(bindingComponent, root, 0, (TextView) bindings[3], (LinearLayout) bindings[2], (TextView) bindings[4], (NestedScrollView) bindings[1]);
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
