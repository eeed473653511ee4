package com.talrilio.weather360.ui.customviews.chart.layers;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.talrilio.weather360.ui.customviews.chart.model.ChartBounds;
import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;

/**
 * Interface for chart layers.
 */
public interface Renderer {
    /**
     * Called once the layers are added to the chart and need to setup themselves.
     *
     * @param resources The resources
     */
    void setup(Resources resources);

    /**
     * Draws the layer
     *
     * @param canvas The canvas to draw upon
     * @param points The points to draw upon
     */
    void draw(Canvas canvas, ChartBounds chartBounds, ChartPoint[] points);
}
