/*
 * Abstract holder for the three views of the mnemonic screen: a list, a refresh control and a next
 * control, the two controls typed as plain View so any widget fits. A concrete subclass resolves
 * the views and passes them in through the protected constructor.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The mnemonic words of a new wallet or of an export (activity_backup_mnemonics). */
public abstract class ActivityMnemonicsBinding extends ViewsOnlyBinding {
    public final RecyclerView recyclerView;
    public final View refreshButton;
    public final View nextButton;

    protected ActivityMnemonicsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, View refreshButton, View nextButton) {
        // localFieldCount goes straight to the base binding, and the view fields are set only
        // after it returns.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshButton = refreshButton;
        this.nextButton = nextButton;
    }
}
