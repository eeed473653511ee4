/*
 * Draws one dot per arc point; the dot whose index matches the bound data's sun position is
 * enlarged and coloured yellow, so data must be bound before draw.
 */
package com.talrilio.weather360.ui.customviews.chart.sun;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;

public class SunPositionDrawer extends SunChartElement {
    private float radius = 8;
    private Paint paint = new Paint();
    private Paint highlightPaint = new Paint();

    private int dotSpacing = 4;
    private int stepWidth = 40;

    public SunPositionDrawer(int dotSpacing, int stepWidth) {
        this.dotSpacing = dotSpacing;
        this.stepWidth = stepWidth;
    }

    @Override
    public void init(Resources resources) {
        paint.setColor(Color.WHITE);
        highlightPaint.setColor(Color.YELLOW);
        paint.setAntiAlias(true);
        highlightPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, ChartPoint[] points) {
        if (points != null) {
            for (int i = 0; i < points.length; i++) {
                // An index outside 0 to length - 1 leaves every dot at the normal size.
                if (i == sunSetData.getSunPositionIndex()) {
                    // The highlight radius is three times the normal 8, giving 24, drawn at the
                    // same stretched x as the other elements.
                    canvas.drawCircle(points[i].x + (stepWidth * i), points[i].y, radius * 3,
                            highlightPaint);
                } else {
                    canvas.drawCircle(points[i].x + (stepWidth * i), points[i].y, radius, paint);
                }
            }
        }
    }

}
