/*
 * Holds four views as final fields, set once by a subclass constructor: a GPTitle, a RecyclerView,
 * a LinearLayout and the add TextView. localFieldCount passes straight through to
 * ViewsOnlyBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.widget.GPTitle;

public abstract class AddressBookBinding extends ViewsOnlyBinding {
    public final GPTitle titleBar;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final TextView addButton;

    protected AddressBookBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, GPTitle titleBar, RecyclerView recyclerView,
            LinearLayout emptyLayout, TextView addButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.addButton = addButton;
    }
}
