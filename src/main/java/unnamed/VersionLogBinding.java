/*
 * Exposes a version-log layout's RecyclerView and GPTitle bar as fields set once in the
 * constructor; with no bound variables, the list and title are filled through these fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gstoken.widget.GPTitle;

public abstract class VersionLogBinding extends ViewsOnlyBinding {
    public final RecyclerView recyclerView;
    public final GPTitle title;

    protected VersionLogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, GPTitle title) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
