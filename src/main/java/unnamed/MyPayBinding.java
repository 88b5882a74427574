/*
 * Abstract binding for the activity_mypay layout that holds nine view references, each assigned
 * once in the constructor. The static bind and inflate overloads all route to ViewDataBinding with
 * that layout id, using the default component when none is passed. Each casts the result to this
 * type, so the data-binding mapper must yield a MyPayBinding for that layout or the call throws
 * ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;
import com.example.gstoken.widget.FontTextView;

/**
 * The wallet screen (activity_mypay): wallet card, export rows and delete button.
 * */
public abstract class MyPayBinding extends ViewsOnlyBinding {

    //======================== 属性 ========================
    public final View bottomDivider;//底部分割线
    public final LinearLayout actionLayout;//事件容器
    public final ImageView iconImage;//图标
    public final FontTextView titleText;//主标题
    public final FontTextView valueText;//值标题
    public final FontTextView subtitleText;//次标题
    public final LinearLayout contentLayout;//内容容器
    public final View divider;//分割线
    public final TextView deleteButton;

    /**
     * The argument order is fixed by the calls that build this binding. actionGroup and walletHeader
     * are accepted but not stored.
     */
    public MyPayBinding(Object component, View root, int localFieldCount,
                               FontTextView titleText,
                               FontTextView subtitleText, LinearLayout contentLayout, ImageView iconImage,
                               LinearLayout actionGroup, View divider, TextView deleteButton, FontTextView valueText,
                               LinearLayout walletHeader, LinearLayout actionLayout, View bottomDivider) {
        // localFieldCount is passed unchanged to ViewsOnlyBinding.
        super(component, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.divider = divider;
        this.deleteButton = deleteButton;
        this.valueText = valueText;
        this.actionLayout = actionLayout;
        this.bottomDivider = bottomDivider;
    }


    /**
     * Binds a view already inflated from activity_mypay; bind(view, component) does the work.
     */
    public static MyPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * With attachToParent true and a container given, the root is added to that container; with
     * false the container is used only to work out layout params.
     */
    public static MyPayBinding inflate(LayoutInflater inflater,
                                              ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MyPayBinding bind(View view, Object component) {
        // The cast fails if the view was not inflated from activity_mypay as this binding type.
        return (MyPayBinding) ViewDataBinding.bind(component, view, R.layout.activity_mypay);
    }


    @Deprecated
    public static MyPayBinding inflate(LayoutInflater inflater, ViewGroup container,
                                              boolean attachToParent, Object component) {
        // Passes the same layout id as bind, so both paths produce the same binding class.
        return (MyPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mypay, container, attachToParent, component);
    }


    /**
     * Has no parent, so the layout_ attributes on the root are ignored.
     */
    public static MyPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MyPayBinding inflate(LayoutInflater inflater, Object component) {
        // The null container and false mean the root is returned unattached.
        return (MyPayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mypay, null, false, component);
    }
}
