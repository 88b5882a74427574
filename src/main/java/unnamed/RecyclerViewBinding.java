/*
 * Data-binding class for the activity_redeem layout. Static factories inflate that layout or bind
 * an existing view through ViewDataBinding, casting the result to this type. Overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that take one.
 * The constructor hands the component, root view and local field count to ViewsOnlyBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.R;

public abstract class RecyclerViewBinding extends ViewsOnlyBinding {
  public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static RecyclerViewBinding bind(View view) {
    // Uses the default component from DataBindingUtil; the deprecated overloads take one
    // explicitly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false it stays detached but
    // takes its layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewBinding bind(View view, Object component) {
    // bind and both inflate overloads pass R.layout.activity_redeem; keep them equal, as the cast assumes a
    // RecyclerViewBinding comes back.
    return (RecyclerViewBinding)ViewDataBinding.bind(component, view, R.layout.activity_redeem);
  }

  @Deprecated
  public static RecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (RecyclerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_redeem, root, attachToRoot, component);
  }

  public static RecyclerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // container.
    return (RecyclerViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_redeem, null, false, component);
  }
}
