/*
 * Holds the chart's content rectangle, plus the top, bottom and footer measurements, as final ints
 * set once in the constructor and read through plain getters by the chart renderers.
 */
package com.talrilio.weather360.ui.customviews.chart.model;

/**
 * Chart content box inside the view's padding, plus the offsets and footer height the renderers
 * read. Immutable.
 */
public class ChartBounds {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int topOffset;
    private final int bottomOffset;
    private final int footerHeight;

    /**
     * Arguments come in a fixed order: the four box edges (left, top, right, bottom), then the
     * four offsets in the same order, then the footer height.
     */
    public ChartBounds(int left, int top, int right, int bottom, int leftOffset, int topOffset,
                       int rightOffset, int bottomOffset, int footerHeight) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
        this.footerHeight = footerHeight;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    /**
     * Height is derived from the two edges, not stored. With top 20 and bottom 220 it is 200;
     * nothing checks that bottom lies below top.
     */
    public int getHeight() {
        return bottom - top;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public int getBottomOffset() {
        return bottomOffset;
    }

    public int getFooterHeight() {
        return footerHeight;
    }
}
