/*
 * Wraps GridLayoutManager so a RecyclerView grid can lay out its children, with constructors that
 * pass straight through to the parent; the one change in behavior is in onLayoutChildren.
 */
package com.talrilio.weather360.ui.store.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class GridLayoutManagerWrapper extends GridLayoutManager {

    public GridLayoutManagerWrapper(Context context, int spanCount) {

        super(context, spanCount);
    }

    public GridLayoutManagerWrapper(Context context, int spanCount, int orientation,
                                    boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public GridLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Index errors raised during layout are logged instead of crashing.
        try {
            // When the parent throws, the rest of that layout pass is skipped. Only
            // IndexOutOfBoundsException is caught, and any other exception still propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Only the message is logged, not the stack trace, and getMessage may return null.
            timber.log.Timber.e(e.getMessage());
        }
    }
}
