/*
 * Gives typed, final references to four views of one inflated layout. A subclass supplies the
 * views, and the protected constructor hands the root and localFieldCount to ViewDataBinding
 * before storing each view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** A title, a scrolling content column and an action text (ScrollTextLayoutBinding). */
public abstract class ScrollTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final TextView actionText;
    public final NestedScrollView scrollView;

    /**
     * The two TextView parameters share a type, so swapping titleText and actionText would compile
     * but bind the wrong views.
     */
    protected ScrollTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView titleText, LinearLayout contentLayout, TextView actionText, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.actionText = actionText;
        this.scrollView = scrollView;
    }
}
