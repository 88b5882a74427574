package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class HeaderTokenBinding extends ViewsOnlyBinding {
    public final ImageView Q3;
    public final TextView P3;
    public final TextView N3;
    public final TextView O3;

    protected HeaderTokenBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageView Q3, TextView P3, TextView N3, TextView O3) {
        super(bindingComponent, root, localFieldCount);
        this.Q3 = Q3;
        this.P3 = P3;
        this.N3 = N3;
        this.O3 = O3;
    }
}
