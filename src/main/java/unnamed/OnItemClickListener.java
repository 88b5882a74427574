package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    /**
     * Called with the adapter and the view that was clicked.
     */
    void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i);
}
