/*
 * Draws one vertical line per chart point, from a fixed baseline just above the footer up to the
 * point's y. setup must run before draw, because it configures the paint and reads the icon margin
 * that positions the baseline.
 */
package com.talrilio.weather360.ui.customviews.chart.layers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.talrilio.weatherwiz.R;
import com.talrilio.weather360.ui.customviews.chart.model.ChartBounds;
import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;

public class ColumnRenderer extends ChartRenderer {
    private Paint linePaint = new Paint();
    private final int lineColor;
    private int iconMargin;

    public ColumnRenderer() {
        // Fixed default color used when no color is passed in.
        lineColor = 1090519039;
    }

    public ColumnRenderer(int lineColor) {
        this.lineColor = lineColor;
    }

    @Override
    public void setup(Resources resources) {
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(2f);
        linePaint.setAntiAlias(true);
        iconMargin = (int) resources.getDimension(R.dimen.hourly_chart_weather_icon_margin);
    }

    @Override
    public void draw(Canvas canvas, ChartBounds chartBounds, ChartPoint[] points) {
        // A null points array draws nothing.
        int length = points != null ? points.length : 0;
        // The baseline sits half the icon margin above the footer top; e.g. bottom 300, footer 60
        // and margin 20 give 300 - 60 - 10 = 230.
        int in = chartBounds.getBottom() - chartBounds.getFooterHeight() - iconMargin / 2;

        for (int i = 0; i < length; i++) {
            int px = points[i].x;
            canvas.drawLine(px, in, px, points[i].y, linePaint);
        }
    }
}
