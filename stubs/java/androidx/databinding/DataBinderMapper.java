// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
// no registry here serves. It holds only the members the app's bindings and BRVAH call.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps the binding layouts of one module to their binding classes.
 */
public abstract class DataBinderMapper {

    /**
     * The binding for a view inflated from layoutId, or null when this mapper does not know the
     * layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View view, int layoutId);

    /**
     * The binding for the root views of a merge layout, or null.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /**
     * The layout id for a root tag such as "layout/<name>_0", or 0 when unknown.
     */
    public abstract int getLayoutId(String tag);

    /**
     * The name of a BR id, or null when unknown.
     */
    public abstract String convertBrIdToString(int id);

    /**
     * The mappers of the modules this one depends on; MergedDataBinderMapper adds them too.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
