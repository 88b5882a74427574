/*
 * Abstract binding that holds only the version text view; a concrete subclass finds that view and
 * passes it in.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The splash screen (home_sp_activity). */
public abstract class ActivitySplashBinding extends ViewsOnlyBinding {
    public final TextView tvVersion;

    /**
     * localFieldCount goes unchanged to the base binding.
     */
    protected ActivitySplashBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.tvVersion = tvVersion;
    }
}
