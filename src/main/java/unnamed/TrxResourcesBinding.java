/*
 * Data-binding class for the activity_trx_resources layout, holding typed references to its edit
 * texts, radio buttons and groups, progress bars, layouts and text views. Callers get an instance
 * from the static factories: the inflate overloads build the layout with
 * ViewDataBinding.inflateInternal, and bind attaches to an existing view. Each factory casts its
 * result to this type. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads that take one. The constructor gives the component, root and local
 * field count to ViewsOnlyBinding and stores the views it keeps as public final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;

public abstract class TrxResourcesBinding extends ViewsOnlyBinding {
  /**
   * Each public final field is set once in the constructor from the argument of the same name and
   * is never reassigned. No argument is checked for null, so a field holds whatever view the
   * caller passed, including null.
   */
  public final EditText etFreezeAmount;

  public final RadioButton rbFreeze;

  public final TextView resourcesTitle;

  public final TextView bandwidthTitle;

  public final RadioButton rbUnfreeze;

  public final TextView bandwidthAvailableLabel;

  public final TextView bandwidthTotalLabel;

  public final TextView bandwidthStakedLabel;

  public final TextView energyAvailableLabel;

  public final TextView energyTotalLabel;

  public final RadioGroup rgAction;

  public final RadioGroup rgResource;

  public final ImageView ivBack;

  public final TextView energyStakedLabel;

  public final TextView trxAvailableLabel;

  public final TextView unitPriceLabel;

  public final TextView unfreezableLabel;

  public final ProgressBar pbBandwidth;

  public final TextView amountLabel;

  public final TextView freezeEstimate;

  public final LinearLayout layoutAmount;

  public final RadioButton rbBandwidth;

  public final RadioButton rbEnergy;

  public final ProgressBar pbEnergy;

  public final EditText etReceiver;

  public final LinearLayout layoutReceiver;

  public final TextView energyTitle;

  public final TextView freezeNote;

  public final TextView btnConfirm;

  // The value views after their labels, and receiverHint, are accepted but not kept as fields.
  public TrxResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFreezeAmount, RadioButton rbFreeze, TextView resourcesTitle,
      TextView bandwidthTitle, RadioButton rbUnfreeze, TextView bandwidthAvailableLabel,
      TextView bandwidthAvailable, TextView bandwidthTotalLabel, TextView bandwidthTotal,
      TextView bandwidthStakedLabel, TextView bandwidthStaked, TextView energyAvailableLabel,
      TextView energyAvailable, TextView energyTotalLabel, TextView energyTotal,
      RadioGroup rgAction, RadioGroup rgResource, ImageView ivBack,
      TextView energyStakedLabel, TextView energyStaked, TextView trxAvailableLabel,
      TextView trxAvailable, TextView unitPriceLabel, TextView unitPrice,
      TextView unfreezableLabel, TextView unfreezable, ProgressBar pbBandwidth,
      TextView amountLabel, TextView amountMax, TextView freezeEstimate,
      LinearLayout layoutAmount, RadioButton rbBandwidth, RadioButton rbEnergy,
      ProgressBar pbEnergy, EditText etReceiver, LinearLayout layoutReceiver,
      TextView receiverHint, TextView energyTitle,
      TextView freezeNote, TextView btnConfirm) {
    // The superclass records the binding component, root view and local field count. The
    // assignments below only copy view references and attach no listeners or data.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are matched by position and most share a type, so swapping two TextViews still
    // compiles but wires the wrong views; each value argument sits right after its label.
    this.etFreezeAmount = etFreezeAmount;
    this.rbFreeze = rbFreeze;
    this.resourcesTitle = resourcesTitle;
    this.bandwidthTitle = bandwidthTitle;
    this.rbUnfreeze = rbUnfreeze;
    this.bandwidthAvailableLabel = bandwidthAvailableLabel;
    this.bandwidthTotalLabel = bandwidthTotalLabel;
    this.bandwidthStakedLabel = bandwidthStakedLabel;
    this.energyAvailableLabel = energyAvailableLabel;
    this.energyTotalLabel = energyTotalLabel;
    this.rgAction = rgAction;
    this.rgResource = rgResource;
    this.ivBack = ivBack;
    this.energyStakedLabel = energyStakedLabel;
    this.trxAvailableLabel = trxAvailableLabel;
    this.unitPriceLabel = unitPriceLabel;
    this.unfreezableLabel = unfreezableLabel;
    this.pbBandwidth = pbBandwidth;
    this.amountLabel = amountLabel;
    this.freezeEstimate = freezeEstimate;
    this.layoutAmount = layoutAmount;
    this.rbBandwidth = rbBandwidth;
    this.rbEnergy = rbEnergy;
    this.pbEnergy = pbEnergy;
    this.etReceiver = etReceiver;
    this.layoutReceiver = layoutReceiver;
    this.energyTitle = energyTitle;
    this.freezeNote = freezeNote;
    this.btnConfirm = btnConfirm;
  }

  /**
   * Uses the default component from DataBindingUtil; the deprecated overloads take the component
   * explicitly.
   */
  public static TrxResourcesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attach, with the default component, delegating to the deprecated two-argument
   * overload.
   */
  public static TrxResourcesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrxResourcesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate paths and bind pass R.layout.activity_trx_resources; they must stay equal,
    // since each result is cast to TrxResourcesBinding.
    return (TrxResourcesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_trx_resources, root, attachToRoot, component);
  }

  @Deprecated
  public static TrxResourcesBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached and gets no
    // parent layout params. The caller must add it to a container itself.
    return (TrxResourcesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_trx_resources, null, false, component);
  }

  public static TrxResourcesBinding bind(View view) {
    // Uses the default component. The view must come from activity_trx_resources, since bind
    // passes that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrxResourcesBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the binding made for this view is not a TrxResourcesBinding.
    return (TrxResourcesBinding)ViewDataBinding.bind(component, view, R.layout.activity_trx_resources);
  }
}
