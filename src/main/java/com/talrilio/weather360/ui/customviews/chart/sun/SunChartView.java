/*
 * Custom view that lays eleven points along an upper half circle and hands them to three drawers:
 * sun position dots, sunrise and sunset icons with times, and the moon phase. Each drawer is
 * initialised once and receives the data passed to setSunSetData. Nothing is drawn until that data
 * is non-null. Each drawer adds step times a point's index to its x, which stretches the arc
 * horizontally around its centre.
 */
package com.talrilio.weather360.ui.customviews.chart.sun;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;
import java.util.List;

public class SunChartView extends View {
    /**
     * Static, so changing it affects every instance.
     */
    public static int pointCount = 11;
    private List<ChartDrawable> drawables = new ArrayList<>();
    /**
     * Same objects as in drawables, kept as listeners for data binding.
     */
    private List<SunSetDataListener> elements = new ArrayList<>();
    private SunsetChartData sunSetData;
    private int centerX = 0;
    private int centerY = 0;
    private int radius = 20;
    private int width;
    private int dotSpacing = 4;
    private int height;
    /**
     * Horizontal stretch per point index; it is also passed to each drawer.
     */
    private final int step = 40;

    public SunChartView(Context context) {
        super(context);
        setup(context);
    }

    /**
     * The angle is in degrees, and y grows downward, so negative angles lie above the centre;
     * results are truncated to int.
     */
    private ChartPoint pointOnArc(float angle) {
        int x = (int) (centerX + radius * Math.cos(angle * Math.PI / 180D));
        int y = (int) (centerY + radius * Math.sin(angle * Math.PI / 180D));

        return new ChartPoint(x, y);
    }

    private void setup(Context context) {
        Resources resources = context.getResources();
        height = resources.getDimensionPixelSize(R.dimen.notif_weekly_chart_height);
        // The width is fixed at construction from the display, not taken from the parent's
        // measure.
        width = getDeviceWidth();

        addElement(new SunPositionDrawer(dotSpacing, step));
        addElement(new SunriseSunsetRenderer(step));
        addElement(new MoonIconDrawer(step, context));

        // Runs after all elements are added, so each one has its paints and fonts before any draw.
        for (ChartDrawable chartDrawable : drawables) {
            chartDrawable.init(resources);
        }
    }

    private void addElement(SunChartElement element) {
        drawables.add(element);
        elements.add(element);
    }

    // Spreads the points over a half circle, from -180 to 0 degrees
    private ChartPoint[] computePoints() {
        ChartPoint[] result = new ChartPoint[pointCount];
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        centerX = width / 2;
        centerY = height / 2 + 20;
        radius = Math.min(width, height) / 2;

        // Pre-shifts the centre so that adding step * i later keeps the arc symmetric. With width
        // 1080, height 300 and step 40, centerX 540 becomes 340. Point 0 at -180 degrees then
        // lands at 190, point 5 at 340 + 200 = 540 with y 20, and point 10 at 490 + 400 = 890.
        centerX -= (pointCount / 2) * step;

        // 11 points give 18 degrees per step.
        float angleSteps = 180f / (pointCount - 1);
        for (int i = 0; i < pointCount; i++) {
            result[i] = pointOnArc(-180f + angleSteps * i);
        }

        return result;
    }

    private int getDeviceWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sunSetData != null) {
            ChartPoint[] points = computePoints();

            for (ChartDrawable drawable : drawables) {
                drawable.draw(canvas, points);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs and always requests the fixed width and height.
        setMeasuredDimension(this.width, this.height);
    }

    public void setSunSetData(SunsetChartData sunSetData) {
        this.sunSetData = sunSetData;
        // Binds the data to every drawer before redrawing; a null value is bound too, and onDraw
        // then draws nothing.
        for (SunSetDataListener sunSetDataListener : elements) {
            sunSetDataListener.bindSunSetData(sunSetData);
        }

        // requestLayout re-runs measuring, and invalidate schedules onDraw, which recomputes the
        // points.
        requestLayout();
        invalidate();
    }
}
