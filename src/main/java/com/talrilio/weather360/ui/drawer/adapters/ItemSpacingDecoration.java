/*
 * Adds spacing pixels to the right of every item, including the last one. For example, with
 * spacing 16, adjacent items sit 16 pixels apart and the last item has a 16-pixel gap after it.
 */
package com.talrilio.weather360.ui.drawer.adapters;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = spacing;
    }
}
