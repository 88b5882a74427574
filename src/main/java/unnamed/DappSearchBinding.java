/*
 * Holds the views of the DApp search screen so code can reach them directly. The constructor takes
 * them in field order and hands the component, root and local field count to the superclass first.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** The DApp search screen (activity_dapp_search): search field, results, history and popular DApps. */
public abstract class DappSearchBinding extends ViewsOnlyBinding {
    public final EditText etSearch;
    public final RecyclerView rvResult;
    public final RecyclerView rvHistory;
    public final RecyclerView rvHot;
    public final ImageView ivBack;
    /**
     * This field and ivDeleteHistory are typed as TextView despite their prefix, so casting either
     * one to ImageView would fail.
     */
    public final TextView ivClear;
    public final TextView ivDeleteHistory;
    public final View layoutHot;

    protected DappSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etSearch, RecyclerView rvResult, RecyclerView rvHistory, RecyclerView rvHot,
            ImageView ivBack, TextView ivClear, TextView ivDeleteHistory, View layoutHot) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.rvResult = rvResult;
        this.rvHistory = rvHistory;
        this.rvHot = rvHot;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.ivDeleteHistory = ivDeleteHistory;
        this.layoutHot = layoutHot;
    }
}
