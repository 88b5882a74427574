package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.widget.FontTextView;
import com.example.gstoken.widget.GPTitle;

public abstract class WithdrawalBinding extends ViewsOnlyBinding {
  public final FontTextView actionText;

  public final TextView emptyText;

  public final FontTextView headerText;

  public final EditText etAddress;

  public final EditText inputThree;

  public final EditText etAmount;

  public final FontTextView labelText;

  public final ImageView leftIcon;

  public final FontTextView nameText;

  public final LinearLayout footerLayout;

  public final RecyclerView recyclerView;

  public final FontTextView summaryText;

  public final FontTextView valueText;

  public final FontTextView codeText;

  public final LinearLayout rowOne;

  public final LinearLayout rowThree;

  public final LinearLayout rowTwo;

  public final ImageView rightIcon;

  public final FontTextView selectCoinLayout;

  /**
   * The argument order is fixed by the calls that build this binding. gpTitle is accepted but not
   * kept as a field.
   */
  public WithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView actionText, FontTextView headerText, FontTextView nameText, EditText etAddress,
      EditText etAmount, EditText inputThree, FontTextView labelText, LinearLayout rowOne,
      FontTextView valueText, LinearLayout rowTwo, ImageView leftIcon, ImageView rightIcon,
      LinearLayout rowThree, FontTextView summaryText, TextView emptyText, RecyclerView recyclerView,
      FontTextView selectCoinLayout, LinearLayout footerLayout, GPTitle gpTitle,
      FontTextView codeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.emptyText = emptyText;
    this.headerText = headerText;
    this.etAddress = etAddress;
    this.inputThree = inputThree;
    this.etAmount = etAmount;
    this.labelText = labelText;
    this.leftIcon = leftIcon;
    this.nameText = nameText;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.summaryText = summaryText;
    this.valueText = valueText;
    this.codeText = codeText;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.rightIcon = rightIcon;
    this.selectCoinLayout = selectCoinLayout;
  }

  public static WithdrawalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads all use the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static WithdrawalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawalBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no container and attach false, so attaching the returned root is left to the caller.
    return (WithdrawalBinding) ViewDataBinding.inflateInternal(inflater, 2131427403, null, false, component);
  }

  @Deprecated
  public static WithdrawalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflate and bind share one layout resource id, so change them together.
    return (WithdrawalBinding) ViewDataBinding.inflateInternal(inflater, 2131427403, root, attachToRoot, component);
  }

  public static WithdrawalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawalBinding bind(View view, Object component) {
    // Binds a view that was already inflated from this layout.
    return (WithdrawalBinding) ViewDataBinding.bind(component, view, 2131427403);
  }
}
