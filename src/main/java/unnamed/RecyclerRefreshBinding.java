/*
 * Abstract binding exposing the RecyclerView and SwipeRefreshLayout of the activity_claim layout.
 * The overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those call the inherited bind or inflateInternal with
 * R.layout.activity_claim and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.gstoken.R;

public abstract class RecyclerRefreshBinding extends ViewsOnlyBinding {

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * localFieldCount goes straight to the base binding, and the two views are stored as the public
   * fields.
   */
  public RecyclerRefreshBinding(Object component, View view, int localFieldCount, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(component, view, localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefreshLayout;
  }

  public static RecyclerRefreshBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerRefreshBinding inflate(LayoutInflater inflater,
      ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerRefreshBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the binding produced for the view is not a
    // RecyclerRefreshBinding.
    return (RecyclerRefreshBinding) bind(component, view, R.layout.activity_claim);
  }

  @Deprecated
  public static RecyclerRefreshBinding inflate(LayoutInflater inflater,
      ViewGroup viewGroup, boolean attachToParent, Object component) {
    return (RecyclerRefreshBinding) inflateInternal(inflater, R.layout.activity_claim, viewGroup, attachToParent, component);
  }

  public static RecyclerRefreshBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerRefreshBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false inflates the layout without parent layout params and
    // leaves it unattached.
    return (RecyclerRefreshBinding) inflateInternal(inflater, R.layout.activity_claim, null, false, component);
  }
}
