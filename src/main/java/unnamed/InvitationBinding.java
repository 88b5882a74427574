/*
 * Abstract binding base that keeps six found views as public final fields. Two are images, the
 * background and the QR code; the other four are typed only as View.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public abstract class InvitationBinding extends ViewsOnlyBinding {
    public final ImageView bg;
    public final View bottomBar;
    public final View copyLink;
    public final ImageView qrCode;
    public final View rl;
    public final View saveImage;

    /**
     * Parameters arrive in field order, so a subclass must pass its views in that order.
     */
    protected InvitationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView bg, View bottomBar, View copyLink, ImageView qrCode, View rl,
            View saveImage) {
        super(bindingComponent, root, localFieldCount);
        this.bg = bg;
        this.bottomBar = bottomBar;
        this.copyLink = copyLink;
        this.qrCode = qrCode;
        this.rl = rl;
        this.saveImage = saveImage;
    }
}
