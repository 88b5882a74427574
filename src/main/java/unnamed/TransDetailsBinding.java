/*
 * Holds the views of a transfer-detail layout as public final fields, each set once in the
 * constructor. ViewsOnlyBinding binds no variables, so status, amount, addresses, block, hash,
 * time and QR code are written into these views through the fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class TransDetailsBinding extends ViewsOnlyBinding {
    public final ImageView ivStatus;
    public final TextView tvStatus;
    public final TextView tvAmount;
    public final TextView tvFrom;
    public final TextView tvTo;
    public final TextView tvBlockNumber;
    public final TextView tvHash;
    public final TextView tvTime;
    public final ImageView ivQrCode;
    public final TextView viewOnScan;

    /**
     * Arguments are matched by position and most are TextViews, so swapping two still compiles but
     * wires the wrong view.
     */
    protected TransDetailsBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView ivStatus, TextView tvStatus, TextView tvAmount,
            TextView tvFrom, TextView tvTo, TextView tvBlockNumber, TextView tvHash,
            TextView tvTime, ImageView ivQrCode, TextView viewOnScan) {
        super(bindingComponent, root, localFieldCount);
        this.ivStatus = ivStatus;
        this.tvStatus = tvStatus;
        this.tvAmount = tvAmount;
        this.tvFrom = tvFrom;
        this.tvTo = tvTo;
        this.tvBlockNumber = tvBlockNumber;
        this.tvHash = tvHash;
        this.tvTime = tvTime;
        this.ivQrCode = ivQrCode;
        this.viewOnScan = viewOnScan;
    }
}
