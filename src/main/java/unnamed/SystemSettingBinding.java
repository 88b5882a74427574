/*
 * Gives the clear-cache, currency and language row views and three TextViews as final fields. A
 * subclass passes the views in, and the constructor hands the root and localFieldCount to
 * ViewsOnlyBinding before storing them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class SystemSettingBinding extends ViewsOnlyBinding {
    public final View layoutClearCache;
    public final View layoutCurrency;
    public final View layoutLanguage;
    public final TextView tvCacheSize;
    public final TextView tvCurrency;
    public final TextView tvLanguage;

    /**
     * The three View and three TextView parameters are each interchangeable by type, so the
     * argument order alone decides which field gets which view.
     */
    protected SystemSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View layoutClearCache, View layoutCurrency, View layoutLanguage, TextView tvCacheSize,
            TextView tvCurrency, TextView tvLanguage) {
        super(bindingComponent, root, localFieldCount);
        this.layoutClearCache = layoutClearCache;
        this.layoutCurrency = layoutCurrency;
        this.layoutLanguage = layoutLanguage;
        this.tvCacheSize = tvCacheSize;
        this.tvCurrency = tvCurrency;
        this.tvLanguage = tvLanguage;
    }
}
