/*
 * Gives typed access to the views of the profile_tabs layout: an avatar image, three medium-font
 * text views, a tab strip and a pager. The class is abstract, so the static inflate and bind
 * methods call into ViewDataBinding, which builds the binding for R.layout.profile_tabs, and they
 * cast the result to this type. The overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;
import androidx.viewpager.widget.ViewPager;

import com.example.gstoken.widget.MediumFontTextView;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileTabsBinding extends ViewDataBinding {
  public final RoundedImageView avatar;

  public final MediumFontTextView firstText;

  public final ViewPager pager;

  public final MediumFontTextView secondText;

  public final TabLayout tabs;

  public final MediumFontTextView thirdText;

  /**
   * Callers must pass the views in this parameter order (firstText, avatar, secondText, tabs,
   * thirdText, pager), which differs from the order the fields are declared in.
   */
  public ProfileTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediumFontTextView firstText, RoundedImageView avatar, MediumFontTextView secondText,
      TabLayout tabs, MediumFontTextView thirdText, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.avatar = avatar;
    this.secondText = secondText;
    this.tabs = tabs;
    this.thirdText = thirdText;
    this.pager = pager;
  }

  public static ProfileTabsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileTabsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ProfileTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_tabs, root, attachToRoot, component);
  }

  public static ProfileTabsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileTabsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false for attaching, so the returned root is not added to any view
    // group.
    return (ProfileTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_tabs, null, false, component);
  }

  public static ProfileTabsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileTabsBinding bind(View view, Object component) {
    return (ProfileTabsBinding) ViewDataBinding.bind(component, view, R.layout.profile_tabs);
  }
}
