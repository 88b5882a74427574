/*
 * Maps the withdrawal layout's views to public final fields set once in the constructor: address,
 * amount and custom-gas inputs, fee and gas-time rows, a RecyclerView, coin, balance and buttons.
 * The static inflate and bind methods build instances through ViewDataBinding from
 * R.layout.activity_withdrawal. The overloads without a component delegate to the deprecated ones
 * with DataBindingUtil's default component. ViewsOnlyBinding binds no variables, so all content is
 * set through the fields.
 */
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

import com.example.gstoken.R;
import com.example.gstoken.widget.FontTextView;
import com.example.gstoken.widget.GPTitle;

public abstract class WithdrawalBinding extends ViewsOnlyBinding {
  public final FontTextView customFeeText;

  public final TextView submitButton;

  public final FontTextView allButton;

  public final EditText etAddress;

  public final EditText etCustomGas;

  public final EditText etAmount;

  public final FontTextView feeCoinText;

  public final ImageView ivAddressBook;

  public final FontTextView balanceText;

  public final LinearLayout layoutCustomGas;

  public final RecyclerView recyclerView;

  public final FontTextView gasTimeText;

  public final FontTextView feeText;

  public final FontTextView coinSymbolText;

  public final LinearLayout rowFee;

  public final LinearLayout rowGasTime;

  public final LinearLayout rowGasTiers;

  public final ImageView ivScan;

  public final FontTextView selectCoinLayout;

  /**
   * The argument order is fixed by the calls that build this binding. titleBar is accepted but not
   * kept as a field.
   */
  public WithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView customFeeText, FontTextView allButton, FontTextView balanceText, EditText etAddress,
      EditText etAmount, EditText etCustomGas, FontTextView feeCoinText, LinearLayout rowFee,
      FontTextView feeText, LinearLayout rowGasTiers, ImageView ivAddressBook, ImageView ivScan,
      LinearLayout rowGasTime, FontTextView gasTimeText, TextView submitButton, RecyclerView recyclerView,
      FontTextView selectCoinLayout, LinearLayout layoutCustomGas, GPTitle titleBar,
      FontTextView coinSymbolText) {
    // Parameters arrive in a different order from the fields below; assignments go by name, so
    // reordering these lines changes nothing, but reordering parameters breaks every caller.
    super(_bindingComponent, _root, _localFieldCount);
    this.customFeeText = customFeeText;
    this.submitButton = submitButton;
    this.allButton = allButton;
    this.etAddress = etAddress;
    this.etCustomGas = etCustomGas;
    this.etAmount = etAmount;
    this.feeCoinText = feeCoinText;
    this.ivAddressBook = ivAddressBook;
    this.balanceText = balanceText;
    this.layoutCustomGas = layoutCustomGas;
    this.recyclerView = recyclerView;
    this.gasTimeText = gasTimeText;
    this.feeText = feeText;
    this.coinSymbolText = coinSymbolText;
    this.rowFee = rowFee;
    this.rowGasTime = rowGasTime;
    this.rowGasTiers = rowGasTiers;
    this.ivScan = ivScan;
    this.selectCoinLayout = selectCoinLayout;
  }

  /**
   * Delegates to the four-argument overload, which inflates activity_withdrawal into root and
   * attaches it only when attachToRoot is true.
   */
  public static WithdrawalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads all use the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the three-argument form, gives the layout no parent, so its root gets no layout params
   * from a container.
   */
  public static WithdrawalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawalBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no container and attach false, so attaching the returned root is left to the caller.
    return (WithdrawalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal, null, false, component);
  }

  /**
   * The result is cast unchecked; if the binding made for this layout is not a WithdrawalBinding,
   * the cast throws ClassCastException.
   */
  @Deprecated
  public static WithdrawalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflate and bind share one layout resource id, so change them together.
    return (WithdrawalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  public static WithdrawalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_withdrawal; the result is cast the same way as in inflate.
   */
  @Deprecated
  public static WithdrawalBinding bind(View view, Object component) {
    // Binds a view that was already inflated from this layout.
    return (WithdrawalBinding) ViewDataBinding.bind(component, view, R.layout.activity_withdrawal);
  }
}
