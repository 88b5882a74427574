/*
 * Abstract base for a language row holding its name text and check icon. ItemLanguageBindingImpl
 * finds both by id, passes them in and supplies the binding callbacks that ViewDataBinding leaves
 * abstract.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLanguageBinding extends ViewDataBinding {
    public final TextView languageName;
    public final ImageView languageCheck;

    protected ItemLanguageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView languageName, ImageView languageCheck) {
        super(bindingComponent, root, localFieldCount);
        this.languageName = languageName;
        this.languageCheck = languageCheck;
    }
}
