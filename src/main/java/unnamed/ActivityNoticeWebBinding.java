/*
 * Abstract binding for a notice page that shows a time, a title and a web view. Unlike the other
 * abstract bindings in this package, it extends ViewDataBinding directly, and its subclass must
 * supply all three views.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gstoken.widget.FontTextView;

public abstract class ActivityNoticeWebBinding extends ViewDataBinding {
    public final TextView tvTime;
    public final FontTextView tvTitle;
    public final WebView webView;

    protected ActivityNoticeWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView tvTime, FontTextView tvTitle, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }
}
