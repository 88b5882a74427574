/*
 * Lets a RecyclerView survive an IndexOutOfBoundsException raised during child layout, which can
 * occur when adapter data and its change notifications fall out of step; otherwise it behaves as a
 * plain LinearLayoutManager.
 */
package com.example.gstoken.hdpay.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that ignores IndexOutOfBoundsException thrown while laying out children.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    /**
     * Vertical and not reversed, as LinearLayoutManager defaults.
     */
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException ignore) {
            // ignored so the layout pass is skipped instead of crashing
        }
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Used when the manager is named in XML layout attributes.
     */
    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
