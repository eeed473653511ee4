/*
 * Contract for sun chart pieces: init prepares paints from resources once, then draw paints onto
 * the shared arc points.
 */
package com.talrilio.weather360.ui.customviews.chart.sun;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;

public interface ChartDrawable {
    void init(Resources resources);

    void draw(Canvas canvas, ChartPoint[] points);
}
