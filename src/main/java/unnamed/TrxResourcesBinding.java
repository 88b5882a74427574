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

/**
 * Holds the form's views as public final fields, each assigned once in the constructor; instances
 * are built through the inflate and bind methods via ViewDataBinding.
 */
public abstract class TrxResourcesBinding extends ViewsOnlyBinding {
  public final EditText inputText;

  public final RadioButton firstRadioButton;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final RadioButton secondRadioButton;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final TextView fifthTextView;

  public final TextView sixthTextView;

  public final TextView seventhTextView;

  public final RadioGroup firstRadioGroup;

  public final RadioGroup secondRadioGroup;

  public final ImageView imageView;

  public final TextView eighthTextView;

  public final TextView ninthTextView;

  public final TextView tenthTextView;

  public final TextView eleventhTextView;

  public final ProgressBar firstProgressBar;

  public final TextView twelfthTextView;

  public final TextView hintText;

  public final LinearLayout firstLinearLayout;

  public final RadioButton thirdRadioButton;

  public final RadioButton fourthRadioButton;

  public final ProgressBar secondProgressBar;

  public final EditText secondEditText;

  public final LinearLayout secondLinearLayout;

  public final TextView fourteenthTextView;

  public final TextView fifteenthTextView;

  public final TextView sixteenthTextView;

  // The sibling views are accepted but not kept as fields.
  public TrxResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputText, RadioButton firstRadioButton, TextView firstTextView,
      TextView secondTextView, RadioButton secondRadioButton, TextView thirdTextView,
      TextView thirdTextViewSibling, TextView fourthTextView, TextView fourthTextViewSibling,
      TextView fifthTextView, TextView fifthTextViewSibling, TextView sixthTextView,
      TextView sixthTextViewSibling, TextView seventhTextView, TextView seventhTextViewSibling,
      RadioGroup firstRadioGroup, RadioGroup secondRadioGroup, ImageView imageView,
      TextView eighthTextView, TextView eighthTextViewSibling, TextView ninthTextView,
      TextView ninthTextViewSibling, TextView tenthTextView, TextView tenthTextViewSibling,
      TextView eleventhTextView, TextView eleventhTextViewSibling, ProgressBar firstProgressBar,
      TextView twelfthTextView, TextView twelfthTextViewSibling, TextView hintText,
      LinearLayout firstLinearLayout, RadioButton thirdRadioButton, RadioButton fourthRadioButton,
      ProgressBar secondProgressBar, EditText secondEditText, LinearLayout secondLinearLayout,
      TextView secondLinearLayoutSibling, TextView fourteenthTextView,
      TextView fifteenthTextView, TextView sixteenthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are matched by position and most share a type, so swapping two TextViews still
    // compiles but wires the wrong views; each sibling argument sits right after its namesake.
    this.inputText = inputText;
    this.firstRadioButton = firstRadioButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.secondRadioButton = secondRadioButton;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.firstRadioGroup = firstRadioGroup;
    this.secondRadioGroup = secondRadioGroup;
    this.imageView = imageView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.firstProgressBar = firstProgressBar;
    this.twelfthTextView = twelfthTextView;
    this.hintText = hintText;
    this.firstLinearLayout = firstLinearLayout;
    this.thirdRadioButton = thirdRadioButton;
    this.fourthRadioButton = fourthRadioButton;
    this.secondProgressBar = secondProgressBar;
    this.secondEditText = secondEditText;
    this.secondLinearLayout = secondLinearLayout;
    this.fourteenthTextView = fourteenthTextView;
    this.fifteenthTextView = fifteenthTextView;
    this.sixteenthTextView = sixteenthTextView;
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
   * Inflates with no parent, so the view is left unattached and gets no parent layout params.
   */
  public static TrxResourcesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrxResourcesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate paths and bind pass 2131427400; they must stay equal, since each result is cast
    // to TrxResourcesBinding.
    return (TrxResourcesBinding)ViewDataBinding.inflateInternal(inflater, 2131427400, root, attachToRoot, component);
  }

  @Deprecated
  public static TrxResourcesBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (TrxResourcesBinding)ViewDataBinding.inflateInternal(inflater, 2131427400, null, false, component);
  }

  /**
   * Binds a view already inflated elsewhere, using the default component.
   */
  public static TrxResourcesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrxResourcesBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the binding made for this view is not a TrxResourcesBinding.
    return (TrxResourcesBinding)ViewDataBinding.bind(component, view, 2131427400);
  }
}
