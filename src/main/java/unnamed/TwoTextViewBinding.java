/*
 * Abstract binding base that stores two TextViews passed in by a subclass constructor and offers
 * static factories. The bind and inflate overloads without a component fetch
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated overloads. Those call
 * ViewDataBinding and cast the result, and each cast succeeds only when the binding created for
 * that layout is a subclass of this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.R;

/**
 * Subclasses hold the two text views. Every bind and inflate overload uses layout id R.layout.activity_com_dapp.
 */
public abstract class TwoTextViewBinding extends ViewsOnlyBinding {
    public final TextView firstText;
    public final TextView secondText;

    public TwoTextViewBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static TwoTextViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TwoTextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoTextViewBinding bind(View view, Object component) {
        return (TwoTextViewBinding) ViewDataBinding.bind(component, view, R.layout.activity_com_dapp);
    }

    @Deprecated
    public static TwoTextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (TwoTextViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_com_dapp, viewGroup, attachToParent, component);
    }

    /**
     * Same as the component overload, which uses a null parent and attachToParent false.
     */
    public static TwoTextViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TwoTextViewBinding inflate(LayoutInflater layoutInflater, Object component) {
        // No parent is given, so the inflated root is not attached and carries no parent layout
        // parameters; the caller must add it to a hierarchy.
        return (TwoTextViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_com_dapp, null, false, component);
    }
}
