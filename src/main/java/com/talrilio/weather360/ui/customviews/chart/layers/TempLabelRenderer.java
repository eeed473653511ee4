/*
 * Draws each data point's temperature followed by a degree sign, centred horizontally on its chart
 * point and shifted vertically by textOffsetFromTop. Temperatures are read by index from the list
 * stored by onDataChanged, so that list must cover every drawn point.
 */
package com.talrilio.weather360.ui.customviews.chart.layers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.talrilio.weatherwiz.R;
import com.talrilio.weather360.ui.customviews.chart.model.ChartBounds;
import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;

/**
 * Handles the drawing of temperature labels at each chart point
 */

public class TempLabelRenderer extends ChartRenderer {
    private Paint textPaint = new Paint();
    /**
     * Negative values, including this -1 default, make setup load the value from resources.
     */
    private int textOffsetFromTop = -1;
    private int textSize = -1;
    private boolean highlightMax;
    private Typeface typeface = null;

    public TempLabelRenderer(boolean highlightMax, int textSize, int textOffsetFromTop) {
        this.highlightMax = highlightMax;
        this.textSize = textSize;
        this.textOffsetFromTop = textOffsetFromTop;
    }

    public TempLabelRenderer(boolean highlightMax, Typeface typeface) {
        this.highlightMax = highlightMax;
        this.typeface = typeface;
    }

    @Override
    public void setup(Resources resources) {

        if(textOffsetFromTop < 0) {
            textOffsetFromTop = (int) resources.getDimension(R.dimen.hourly_chart_temp_text_offset_from_top);
            // With highlightMax set, the max-specific offset replaces the default that was just
            // read.
            if (highlightMax) {
                textOffsetFromTop = (int) resources.getDimension(R.dimen.hourly_chart_temp_text_offset_from_top_max);
            }
        }

        textPaint.setColor(Color.WHITE);

        // A constructor size of zero or more is kept as given.
        if(textSize < 0) {
            textSize = resources.getDimensionPixelSize(R.dimen.hourly_chart_temp_text_size);
        }

        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
    }

    @Override
    public void draw(Canvas canvas, ChartBounds chartBounds, ChartPoint[] points) {
        int length = points != null ? points.length : 0;

        for(int i = 0; i < length; i++) {
            ChartPoint p = points[i];
            // For example, a temperature of 21 prints as 21 followed by the degree sign U+00B0.
            canvas.drawText(String.format("%d\u00b0", this.points.get(i).getTemperature()), p.x, p.y +
                    textOffsetFromTop, textPaint);
        }
    }
}
