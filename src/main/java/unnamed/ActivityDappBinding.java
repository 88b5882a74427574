/*
 * Abstract holder for a web view and the views around it: an image, two texts, five views typed as
 * plain View, and a loading text. A subclass passes all ten once through the protected
 * constructor, and they stay fixed as final fields.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** The DApp browser (activity_web_main): the web page, its title bar and the loading and error covers. */
public abstract class ActivityDappBinding extends ViewsOnlyBinding {
    public final WebView web;
    public final ImageView avatar;
    public final TextView titleText;
    public final TextView nameText;
    /**
     * These five are typed as plain View, so the layout may use any widget for them without a cast
     * failing.
     */
    public final View close;
    public final View back;
    public final View more;
    public final View loadingLayout;
    public final View errorLayout;
    public final TextView loadingText;

    protected ActivityDappBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            WebView web, ImageView avatar, TextView titleText, TextView nameText, View close, View back,
            View more, View loadingLayout, View errorLayout, TextView loadingText) {
        super(bindingComponent, root, localFieldCount);
        this.web = web;
        this.avatar = avatar;
        this.titleText = titleText;
        this.nameText = nameText;
        this.close = close;
        this.back = back;
        this.more = more;
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.loadingText = loadingText;
    }
}
