/*
 * Abstract binding for the activity_dapp_sign layout that exposes its label, value and hint text
 * views. Static factories either bind an already inflated view or inflate the layout. The short
 * forms pass DataBindingUtil's default component to the deprecated forms that take an explicit
 * component, and those call into the data binding library.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;
import com.example.gstoken.widget.MediumFontTextView;

public abstract class DappSignBinding extends ViewsOnlyBinding {

    /**
     * The three view fields are final and are set once by the constructor.
     */
    public final MediumFontTextView labelView;

    public final MediumFontTextView valueView;

    public final MediumFontTextView hintView;

    /**
     * The first three arguments go straight to the superclass; the three views are stored as
     * given.
     */
    public DappSignBinding(Object _bindingComponent, View _root, int _localFieldCount, MediumFontTextView labelView, MediumFontTextView valueView, MediumFontTextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
    }

    public static DappSignBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DappSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DappSignBinding bind(View view, Object bindingComponent) {
        // The cast holds only for a view whose layout is activity_dapp_sign.
        return (DappSignBinding)bind(bindingComponent, view, R.layout.activity_dapp_sign);
    }

    @Deprecated
    public static DappSignBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach, Object bindingComponent) {
        // With attach true the inflated layout is added to root; otherwise root only serves as the
        // parent context.
        return (DappSignBinding)inflateInternal(inflater, R.layout.activity_dapp_sign, root, attach, bindingComponent);
    }

    public static DappSignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DappSignBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The null parent and false attach inflate the layout detached, so the caller must add the
        // root view itself.
        return (DappSignBinding)inflateInternal(inflater, R.layout.activity_dapp_sign, null, false, bindingComponent);
    }
}
