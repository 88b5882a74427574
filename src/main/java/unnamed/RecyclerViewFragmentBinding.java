/*
 * Abstract data-binding base for the recycler_view_fragment layout, with static factories that
 * either bind an existing view or inflate the layout. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads taking an explicit
 * one. Those call ViewDataBinding.bind or inflateInternal with the layout id and cast the result
 * to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewFragmentBinding extends ViewDataBinding {
    public RecyclerViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount );
    }

    public static @NonNull RecyclerViewFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static @NonNull RecyclerViewFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // With a non-null viewGroup and attachToRoot true the inflated view is added to it; with a
        // null viewGroup nothing is attached.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull RecyclerViewFragmentBinding bind(@NonNull View view, Object component) {
        return (RecyclerViewFragmentBinding) ViewDataBinding.bind(component, view, R.layout.recycler_view_fragment);
    }

    @Deprecated
    public static @NonNull RecyclerViewFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, Object component) {
        return (RecyclerViewFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_view_fragment, viewGroup, attachToRoot, component);
    }

    public static @NonNull RecyclerViewFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull RecyclerViewFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, Object component) {
        // Passes a null parent and false, so the inflated view comes back detached and the caller
        // must add it to a hierarchy.
        return (RecyclerViewFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.recycler_view_fragment, null, false, component);
    }

}
