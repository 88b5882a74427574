package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** An exported private key as text and QR code (activity_privatekey). */
public abstract class ActivityPrivateKeyBinding extends ViewsOnlyBinding {
    public final ImageView qrCodeImage;
    public final TextView keyText;
    public final View copyButton;

    protected ActivityPrivateKeyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView qrCodeImage, TextView keyText, View copyButton) {
        super(bindingComponent, root, localFieldCount);
        this.qrCodeImage = qrCodeImage;
        this.keyText = keyText;
        this.copyButton = copyButton;
    }
}
