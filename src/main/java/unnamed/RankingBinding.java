/*
 * Holds two RecyclerViews, each set once in the constructor after the base stores the root. The
 * two share one type, so argument order alone decides which is rvType and which is rvRanking.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** One DApp type's ranking (fragment_ranking_list): chain chips above the DApp list. */
public abstract class RankingBinding extends ViewsOnlyBinding {
    public final RecyclerView rvType;
    public final RecyclerView rvRanking;

    protected RankingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RecyclerView rvType, RecyclerView rvRanking) {
        super(bindingComponent, root, localFieldCount);
        this.rvType = rvType;
        this.rvRanking = rvRanking;
    }
}
