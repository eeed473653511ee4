/*
 * Stamps a scaled circle bitmap centred on each chart point. setup loads the bitmap as a dotSize
 * square and must run before draw.
 */
package com.talrilio.weather360.ui.customviews.chart.layers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.talrilio.weather360.di2.BitmapScaler;
import com.talrilio.weatherwiz.R;
import com.talrilio.weather360.ui.customviews.chart.model.ChartBounds;
import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;

public class DotRenderer extends ChartRenderer {
    private Bitmap dotBitmap;
    private int dotSize;

    @Override
    public void setup(Resources resources) {
        dotSize = (int) resources.getDimension(R.dimen.hourly_chart_circle_dot_size);
        dotBitmap = BitmapScaler.scaleBitmap(resources, R.drawable.chart_blue_circle, dotSize, dotSize);
    }

    @Override
    public void draw(Canvas canvas, ChartBounds bounds, ChartPoint[] points) {
        for (int i = 0; i < points.length; i++) {
            ChartPoint p = points[i];
            int x = p.x;
            int y = p.y;
            // Subtracting half the size centres the bitmap on the point; e.g. size 12 at (100, 50)
            // draws from (94, 44).
            canvas.drawBitmap(dotBitmap, x - dotSize / 2, y - dotSize / 2, null);
        }
    }
}
