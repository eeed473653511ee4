package com.talrilio.weather360.ui.customviews.chart.model;

/**
 * Represent a 2D point in canvas system to be drawn on
 */
public class ChartPoint {
    /**
     * Public and mutable. Any renderer holding the array can change the coordinates.
     */
    public int x;
    public int y;

    /**
     * Construct a x,y pair object
     * @param x the pair's x
     * @param y the pair's y
     */
    public ChartPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

}
