/*
 * Holds five views of a binding as public final fields, each set once by a subclass through the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class AboutBinding extends ViewsOnlyBinding {
    public final View checkUpdate;
    public final View newVersionTip;
    public final View serviceAgreement;
    public final View versionLog;
    /**
     * The only field typed as TextView, so its text can be set without a cast.
     */
    public final TextView versionName;

    protected AboutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View checkUpdate, View newVersionTip, View serviceAgreement, View versionLog,
            TextView versionName) {
        super(bindingComponent, root, localFieldCount);
        this.checkUpdate = checkUpdate;
        this.newVersionTip = newVersionTip;
        this.serviceAgreement = serviceAgreement;
        this.versionLog = versionLog;
        this.versionName = versionName;
    }
}
