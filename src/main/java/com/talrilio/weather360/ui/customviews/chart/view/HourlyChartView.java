/*
 * Plots two hourly temperature series, each as a line with temperature labels, with the second
 * series' band starting max_min_distance below the first. init reads layout dimensions, builds and
 * sets up the renderers, and records the display width. setData stores both series, recomputes the
 * column span, pushes each list to its listeners, and requests layout and a redraw. onDraw maps
 * each series to points within its own min-max range and hands them to each renderer in turn, or
 * draws the no-data message when the primary series is null or empty.
 */
package com.talrilio.weather360.ui.customviews.chart.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.talrilio.weather360.ui.customviews.chart.layers.ChartRenderer;
import com.talrilio.weather360.ui.customviews.chart.layers.LineRenderer;
import com.talrilio.weather360.ui.customviews.chart.layers.NoDataRenderer;
import com.talrilio.weather360.ui.customviews.chart.layers.Renderer;
import com.talrilio.weather360.ui.customviews.chart.layers.TempLabelRenderer;
import com.talrilio.weather360.ui.customviews.chart.listener.ChartDataListener;
import com.talrilio.weather360.ui.customviews.chart.model.ChartBounds;
import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;
import com.talrilio.weather360.ui.customviews.chart.model.HourlyChartDataPoint;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;
import java.util.List;

public class HourlyChartView extends View {
    private int leftOffset;
    private int rightOffset;
    private int columnSpan;
    private int topOffset;
    /**
     * Passed to createBounds together with the matching top offset; init sets both primaryOffset
     * and secondaryOffset to 0.
     */
    private int primaryOffset;
    /**
     * Top offset for the second series; init sets it max_min_distance below topOffset.
     */
    private int secondaryTopOffset;
    private int secondaryOffset;
    private int footerHeight;
    private int chartHeight;
    /**
     * Display width in pixels, read once in init; used for the column span and for the measured
     * width.
     */
    private int deviceWidth;

    /**
     * These start empty, but setData can replace them with null; only the primary list is
     * null-checked before drawing.
     */
    private ArrayList<HourlyChartDataPoint> primaryData = new ArrayList<>();
    private ArrayList<HourlyChartDataPoint> secondaryData = new ArrayList<>();
    private List<Renderer> emptyStateRenderers = new ArrayList<>();
    private List<Renderer> primaryRenderers = new ArrayList<>();
    private List<Renderer> secondaryRenderers = new ArrayList<>();
    /**
     * Each add*Renderer call puts the same object in both a renderer list and its listener list,
     * so every renderer added that way receives setData's list.
     */
    private List<ChartDataListener> primaryListeners = new ArrayList<>();
    private List<ChartDataListener> secondaryListeners = new ArrayList<>();

    public HourlyChartView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Integer linear mapping that multiplies before dividing, so truncation happens only once.
     * E.g. scale(5, 0, 10, 0, 200) = 5 * 200 / 10 + 0 = 100. An empty range maps to newMin.
     */
    private int scale(int currentValue, int oldMin, int oldMax, int newMin, int newMax) {
        if (oldMax == oldMin) {
            return newMin;
        }
        return ((currentValue - oldMin) * (newMax - newMin) / (oldMax - oldMin)) + newMin;
    }

    /**
     * Bounds cover the padded view area and carry the fixed side offsets and footer height; only
     * the two offset arguments differ between series.
     */
    private ChartBounds createBounds(int primaryOffset, int topOffset) {
        return new ChartBounds(
                getPaddingLeft(),
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom(),
                leftOffset,
                topOffset,
                rightOffset,
                primaryOffset,
                footerHeight
        );
    }

    private void addSecondaryRenderer(ChartRenderer renderer) {
        secondaryRenderers.add(renderer);
        secondaryListeners.add(renderer);
    }

    private void addEmptyStateRenderer(Renderer emptyStateRenderer) {
        emptyStateRenderers.add(emptyStateRenderer);
    }

    /**
     * Each series is scaled within its own minimum and maximum, so the coldest hour sits at baseY
     * and the warmest at baseY - scaledHeight; e.g. temperatures from 10 to 20 with scaledHeight
     * 200 put 15 at baseY - 100. An empty list yields an empty array.
     */
    private ChartPoint[] computePoints(ChartBounds bounds, ArrayList<HourlyChartDataPoint> data) {
        int minTemperature = Integer.MAX_VALUE;
        int maxTemperature = Integer.MIN_VALUE;

        for (HourlyChartDataPoint chartDataPoint : data) {
            if (chartDataPoint.getTemperature() > maxTemperature) {
                maxTemperature = chartDataPoint.getTemperature();
            }
            if (chartDataPoint.getTemperature() < minTemperature) {
                minTemperature = chartDataPoint.getTemperature();
            }
        }

        int scaledHeight = bounds.getBottom() - footerHeight - bounds.getTopOffset() - bounds.getBottomOffset();
        int baseY = bounds.getBottom() - footerHeight - bounds.getBottomOffset();
        int columns = data.size();
        ChartPoint[] points = new ChartPoint[columns];

        for (int i = 0; i < columns; i++) {
            int temperature = data.get(i).getTemperature();
            // x starts at the sum of both side offsets and steps by columnSpan; e.g. offsets 20
            // and 10 with span 45 put column 2 at 120.
            int px =  (leftOffset + rightOffset) + i * columnSpan;
            int py = baseY - scale(temperature, minTemperature, maxTemperature, 0, scaledHeight);
            points[i] = new ChartPoint(px, py);
        }

        return points;
    }

    private void addPrimaryRenderer(ChartRenderer renderer) {
        primaryRenderers.add(renderer);
        primaryListeners.add(renderer);
    }

    /**
     * Width in pixels of the default display, obtained through WindowManager.
     */
    private int getDeviceWidth() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size.x;
    }

    /**
     * Called from the constructor, before any setData. Every renderer's setup runs here because
     * draw relies on the paints and sizes that setup prepares.
     */
    protected void init(Context context) {
        Resources resources = context.getResources();

        columnSpan = (int) resources.getDimension(R.dimen.hourly_chart_column_span);

        leftOffset = (int) resources.getDimension(R.dimen.hourly_chart_left_offset);
        rightOffset = (int) resources.getDimension(R.dimen.hourly_chart_right_offset);

        topOffset = (int) resources.getDimension(R.dimen.hourly_chart_top_offset);
        primaryOffset = 0;
        secondaryTopOffset = topOffset + resources.getDimensionPixelSize(R.dimen.max_min_distance);
        secondaryOffset = 0;
        footerHeight = (int) resources.getDimension(R.dimen.hourly_chart_footer_height);
        chartHeight = resources.getDimensionPixelSize(R.dimen.notif_weekly_chart_height);
        deviceWidth = getDeviceWidth();

        // Building custom renderers
        int textSize = resources.getDimensionPixelSize(R.dimen.notif_chart_text_size);
        int lineWidth = resources.getDimensionPixelSize(R.dimen.notif_chart_line_size);
        // This local shadows the field: it is only the label offset for the secondary
        // TempLabelRenderer, while the field still sets the primary bounds' top.
        int topOffset = resources.getDimensionPixelOffset(R.dimen.notif_chart_text_offset);
        int bottomOffet = resources.getDimensionPixelOffset(R.dimen.notif_chart_text_offset_neg);
        addEmptyStateRenderer(new NoDataRenderer());
        addPrimaryRenderer(new LineRenderer(Color.parseColor("#D2827E"), lineWidth));
        // If either offset resource resolves to a negative value, TempLabelRenderer.setup replaces
        // it with its own resource default.
        addPrimaryRenderer(new TempLabelRenderer(true, textSize, bottomOffet));
        addSecondaryRenderer(new LineRenderer(Color.parseColor("#80D8FF"), lineWidth));
        addSecondaryRenderer(new TempLabelRenderer(false, textSize, topOffset));

        // Setups
        for (Renderer renderer : emptyStateRenderers) {
            renderer.setup(resources);
        }

        for (Renderer renderer : secondaryRenderers) {
            renderer.setup(resources);
        }

        for (Renderer renderer : primaryRenderers) {
            renderer.setup(resources);
        }
    }

    public void setData(ArrayList<HourlyChartDataPoint> primaryData,
                        ArrayList<HourlyChartDataPoint> secondaryData) {

        this.primaryData = primaryData;
        this.secondaryData = secondaryData;
        // Replaces the resource column span so the columns fill the display width. E.g. width 1080
        // with 24 points gives 1080 / 23.7 = 45.57, truncated to 45. Null data keeps the span.
        if (primaryData != null) {
            columnSpan = (int) (deviceWidth / (primaryData.size() - 0.3));
        }
        // Secondary listeners are notified before primary ones, and each receives the very list
        // object that this view keeps.
        for (ChartDataListener listener : secondaryListeners) {
            listener.onDataChanged(secondaryData);
        }

        for (ChartDataListener listener : primaryListeners) {
            listener.onDataChanged(primaryData);
        }

        // Layout is requested because onMeasure picks its width according to whether primary data
        // exists.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Built even in the empty state so NoDataRenderer can centre its message in the padded
        // area.
        ChartBounds primaryChartBounds = createBounds(primaryOffset, topOffset);

        if (primaryData != null && !primaryData.isEmpty()) {
            ChartPoint[] primaryPoints = computePoints(primaryChartBounds, primaryData);
            for (Renderer renderer : primaryRenderers) {
                renderer.draw(canvas, primaryChartBounds, primaryPoints);
            }

            // The secondary series is drawn only when the primary has data, and its points are
            // computed in bounds that use secondaryTopOffset.
            ChartBounds secondaryChartBounds = createBounds(secondaryOffset, secondaryTopOffset);
            ChartPoint[] secondaryPoints = computePoints(secondaryChartBounds, secondaryData);
            for (Renderer renderer : secondaryRenderers) {
                renderer.draw(canvas, secondaryChartBounds, secondaryPoints);
            }

        } else {
            for (Renderer renderer : emptyStateRenderers) {
                // Null points are passed here, so renderers in the empty-state list must not rely
                // on them.
                renderer.draw(canvas, primaryChartBounds, null);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With data, the width is the display width whatever the measure spec says; without data,
        // the spec's size is used. The height is chartHeight in both cases.
        if (primaryData != null && !primaryData.isEmpty())
            setMeasuredDimension(deviceWidth, chartHeight);
        else
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), chartHeight);
    }
}
