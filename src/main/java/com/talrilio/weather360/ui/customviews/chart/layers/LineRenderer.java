/*
 * Draws a smoothed line through the chart points as cubic Bézier segments and, unless disabled, a
 * white dot on each point. Control points are derived from neighbouring points, with indices
 * clamped at the ends. setup configures both paints and must run before draw.
 */
package com.talrilio.weather360.ui.customviews.chart.layers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.talrilio.weather360.ui.customviews.chart.model.ChartBounds;
import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;

public class LineRenderer extends ChartRenderer {
    private Paint linePaint = new Paint();
    private Path path = new Path();
    private int lineColor;
    private float strokeWidth = 2f;
    /**
     * Field initialisers run before the constructor body, so both constructors recompute dotRadius
     * from the strokeWidth they receive.
     */
    private float dotRadius = strokeWidth * 2;
    private boolean showDots = true;

    private Paint dotPaint = new Paint();

    public LineRenderer(int lineColor, float strokeWidth) {
        this.lineColor = lineColor;
        this.strokeWidth = strokeWidth;
        dotRadius = strokeWidth * 2;
    }

    public LineRenderer(int lineColor, float strokeWidth, boolean showDots) {
        this.lineColor = lineColor;
        this.strokeWidth = strokeWidth;
        this.showDots = showDots;
        dotRadius = strokeWidth * 2;
    }

    /**
     * Keeps pos within 0..length-1, so the neighbours of the first and last points fall back to
     * the end points themselves.
     */
    private int clampIndex(ChartPoint[] points, int pos) {
        if (pos > points.length - 1)
            return points.length - 1;

        if (pos < 0)
            return 0;

        return pos;
    }

    private void buildPath(ChartPoint[] points) {
        path.reset();
        path.moveTo(points[0].x, points[0].y);
        for (int i = 0; i < points.length - 1; i++) {
            float x1 = points[i].x;
            float y1 = points[i].y;
            float x2 = points[i + 1].x;
            float y2 = points[i + 1].y;

            // Each end's tangent is the chord between that end's outer neighbours, scaled by
            // SMOOTHNESS; e.g. on the first segment clampIndex(-1) is 0, so the first control
            // point is p0 + (p1 - p0) * 0.16.
            float dx1 = x2 - points[clampIndex(points, i - 1)].x;
            float dy1 = y2 - points[clampIndex(points, i - 1)].y;
            float dx2 = points[clampIndex(points, i + 2)].x - x1;
            float dy2 = points[clampIndex(points, i + 2)].y - y1;

            float SMOOTHNESS = .16f;
            path.cubicTo(x1 + dx1 * SMOOTHNESS, y1 + dy1 * SMOOTHNESS,
                    x2 - dx2 * SMOOTHNESS, y2 - dy2 * SMOOTHNESS, x2, y2);
        }
    }
    @Override
    public void setup(Resources resources) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setColor(lineColor);
        linePaint.setAntiAlias(true);
        // Setting alpha after setColor replaces whatever alpha lineColor carried.
        linePaint.setAlpha(200);

        dotPaint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas, ChartBounds chartBounds, ChartPoint[] points) {
        // draw line
        buildPath(points);
        canvas.drawPath(path, linePaint);

        if (showDots && points != null) {
            for (int i = 0; i < points.length; i++) {
                canvas.drawCircle(points[i].x, points[i].y, dotRadius, dotPaint);
            }
        }
    }
}
