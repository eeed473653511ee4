package com.talrilio.weather360.ui.customviews.chart.hourly;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.di2.FontProvider;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.ui.customviews.chart.layers.ChartRenderer;
import com.talrilio.weather360.ui.customviews.chart.layers.ColumnRenderer;
import com.talrilio.weather360.ui.customviews.chart.layers.DotRenderer;
import com.talrilio.weather360.ui.customviews.chart.layers.HourLabelRenderer;
import com.talrilio.weather360.ui.customviews.chart.layers.HourlyIconRenderer;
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
import java.util.Map;

/**
 * The main pipeline of drawing layers:
 * onMeasure() -> onDraw() -> for each renderer draw()
 */
public class WeatherHourlyChartView extends View {
    /**
     * A renderer only draws the graphic itself, AND ONLY NEED LAYER DETAILS. Second, it needs
     * all the {@link #getChartBounds()} configuration for the calculations
     */
    // Renderer layers
    private List<Renderer> staticLayers = new ArrayList<>();
    /**
     * Data layers are drawn only when there are points, static layers only when there are none.
     * Within each list, layers draw in insertion order, so later ones paint over earlier ones.
     */
    private List<Renderer> dataLayers = new ArrayList<>();

    /**
     * Holds the same objects as dataLayers. addDataLayer keeps both lists in step so every data
     * layer also receives onDataChanged.
     */
    private List<ChartDataListener> dataListeners = new ArrayList<>();

    // The actual data to be drawn
    private List<HourlyChartDataPoint> dataPoints = new ArrayList<>();

    // Configuration for the sizes & styles of the chart
    private int columnSpan;
    private int leftOffset;
    private int rightOffset;
    private int topOffset;
    private int bottomOffset;
    private int footerHeight;
    private int typefaceProvider;
    private Paint paint = new Paint();
    FontProvider fontProvider;
    PreferenceStoreImpl repository;
    private HourlyIconRenderer iconLayer = null;

    /**
     * Only the two constructors that take an AttributeSet call init. A view built with this one
     * has no layers, no sizes and no injected fields.
     */
    public WeatherHourlyChartView(Context context) {
        super(context);
    }

    public WeatherHourlyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeatherHourlyChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Returns the wider of the content width and the given width, so the chart can scroll.
     * Example: columnSpan 60, 24 points and leftOffset 20 give 1460, which beats a bound of 1080.
     */
    private int minimumWidth(int boundWidth) {
        int minWidth = columnSpan * dataPoints.size() + leftOffset;
        return minWidth > boundWidth ? minWidth : boundWidth;
    }

    /**
     * Convert the value from one rangeOld to another.
     *
     * @param value   The value to be interpolate
     * @param minOld  the lower bound of the first rangeOld
     * @param maxOld  the higher bound of the first rangeOld
     * @param minNew  the lower bound of second rangeOld
     * @param maxNew  the higher bound of second rangeOld
     * @return the interpolated number
     */
    private int interpolate(int value, int minOld, int maxOld, int minNew, int maxNew) {
        // With minNew of 0, as computePoints passes it, this is true exactly when maxOld equals
        // minOld. That keeps the division below from dividing by zero.
        if (maxOld - minOld + minNew == 0) return (maxNew + minNew) / 2;
        // Example: value 15 in 10..20 mapped to 0..200 gives 200 * 5 / 10 + 0 = 100. Integer
        // division truncates.
        return (maxNew - minNew) * (value - minOld) / (maxOld - minOld) + minNew;
    }

    private void init(Context context) {
        // Injection has to come first, because fontProvider and repository are read further down
        // in this method.
        WeatherApplication.getAppComponent(context).inject(this);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xff33b5e5);
        paint.setStrokeWidth(4.0f);
        paint.setAntiAlias(true);
        Resources r = context.getResources();
        columnSpan = (int) r.getDimension(R.dimen.hourly_chart_column_span);
        leftOffset = (int) r.getDimension(R.dimen.hourly_chart_left_offset);
        rightOffset = (int) r.getDimension(R.dimen.hourly_chart_right_offset);
        topOffset = (int) r.getDimension(R.dimen.hourly_chart_top_offset);
        bottomOffset = (int) r.getDimension(R.dimen.hourly_chart_bottom_offset);
        footerHeight = (int) r.getDimension(R.dimen.hourly_chart_footer_height);
        // Holds the hourly_chart_stroke_width dimension, which is passed to the LineRenderer
        // below.
        typefaceProvider = (int) r.getDimension(R.dimen.hourly_chart_stroke_width);

        Typeface tf = fontProvider.getTypeface(context);

        // NoDataRenderer is the only static layer, so it is the only thing drawn when there is no
        // data.
        Renderer noDataRenderer = new NoDataRenderer();
        addStaticLayer(noDataRenderer);

        // Data layers draw in the order they are added here, so each one paints over the ones
        // added before it.
        ChartRenderer lineRenderer = new LineRenderer(Color.parseColor("#A9DCE4"), typefaceProvider, false);
        addDataLayer(lineRenderer);

        ChartRenderer columnRenderer = new ColumnRenderer(0x10ffffff);
        addDataLayer(columnRenderer);

        ChartRenderer tempLabelRenderer = new TempLabelRenderer(true, tf);
        addDataLayer(tempLabelRenderer);

        ChartRenderer dotRenderer = new DotRenderer();
        addDataLayer(dotRenderer);

        // Kept in a field so that setWeatherIcons can reach it later.
        iconLayer = new HourlyIconRenderer(tf);
        addDataLayer(iconLayer);

        ChartRenderer hourLabelRenderer = new HourLabelRenderer(tf, repository);
        addDataLayer(hourLabelRenderer);


        // setup runs only after every layer is added. A layer added after this point would never
        // get its resources.
        for (Renderer renderer : staticLayers) {
            renderer.setup(r);
        }

        for (Renderer renderer : dataLayers) {
            renderer.setup(r);
        }
    }

    private void addDataLayer(ChartRenderer layer) {
        dataLayers.add(layer);
        dataListeners.add(layer);
    }

    private void addStaticLayer(Renderer layer) {
        staticLayers.add(layer);
    }

    /**
     * The view coordinate of all the chart points.
     *
     * @return the {@link ChartPoint} arrays which encapsulates x and y coordinates in
     * canvas view
     */
    private ChartPoint[] computePoints(ChartBounds pair) {
        // Find the max & min value of all temperatures
        int max = dataPoints.get(0).getTemperature();
        // Both bounds start at the first point, so dataPoints must not be empty. onDraw only calls
        // this when it has points.
        int min = dataPoints.get(0).getTemperature();
        // else-if is enough: max never drops below min, so no single value can raise max and lower
        // min at once.
        for (HourlyChartDataPoint dataPoint : dataPoints) {
            int temper = dataPoint.getTemperature();
            // The highest temperature is max
            if (temper > max) {
                max = temper;
            } else if (temper < min) {
                // The lowest temperature is min
                min = temper;
            }
        }

        // Calculate the height of the plotting area
        int drawingHeight = pair.getHeight() - footerHeight - topOffset - bottomOffset;
        // The baseline of the plotting area, from which the y of each dot is measured upwards
        int baseY = pair.getHeight() - footerHeight - bottomOffset;

        // One point per data point, at the same index.
        ChartPoint[] pp = new ChartPoint[dataPoints.size()];
        for (int i = 0; i < pp.length; i++) {
            int temper = dataPoints.get(i).getTemperature();

            // rightOffset is added to every x as well. Example: leftOffset 20, rightOffset 10,
            // columnSpan 60 and i = 2 give x = 150.
            int x = leftOffset + rightOffset + i * columnSpan;
            // Canvas y grows downward. The maximum temperature lands at baseY - drawingHeight,
            // which equals topOffset, and the minimum lands at baseY.
            int y = baseY - interpolate(temper, min, max, 0, drawingHeight);

            pp[i] = new ChartPoint(x, y);
        }

        return pp;
    }

    /**
     * Built fresh on each call from the current padding and size, so it reflects the latest
     * layout.
     */
    private ChartBounds getChartBounds() {
        return new ChartBounds(
                getPaddingLeft(),
                getPaddingTop(),
                getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom(),
                leftOffset,
                topOffset,
                rightOffset,
                bottomOffset,
                footerHeight
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        ChartBounds pair = getChartBounds();
        // A null list is possible because setChartDataPoints stores whatever it is given. In that
        // case the static layers receive null points.
        if ((dataPoints == null || dataPoints.isEmpty())) {
            for (Renderer layer : staticLayers) {
                layer.draw(canvas, pair, null);
            }
        } else {
            ChartPoint[] pp = computePoints(pair);
            for (Renderer renderer : dataLayers) {
                renderer.draw(canvas, pair, pp);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int targetWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Inside a horizontal scroll view, take the full width of the scroll view,
        // minus its lateral padding
        View parent = (View) getParent().getParent();
        if (parent != null && parent instanceof HorizontalScrollView) {
            int parentMeasureWidth = parent.getMeasuredWidth();
            int parentLeftPadding = parent.getPaddingLeft();
            // Example: a scroll view 1080 wide with 16 padding on each side gives 1048.
            targetWidth = parentMeasureWidth - (parent.getPaddingRight() + parentLeftPadding);
        }

        // With data, the width grows to fit all columns but never shrinks below targetWidth.
        if (dataPoints != null && !dataPoints.isEmpty()) {
            setMeasuredDimension(minimumWidth(targetWidth), MeasureSpec.getSize(heightMeasureSpec));
        } else {
            setMeasuredDimension(targetWidth, MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    /**
     * The list is kept by reference. Listeners hear about it before the relayout, and the relayout
     * is needed because the width depends on the point count.
     */
    public void setChartDataPoints(List<HourlyChartDataPoint> points) {
        this.dataPoints = points;
        for (ChartDataListener listener : dataListeners) {
            listener.onDataChanged(points);
        }
        requestLayout();
        invalidate();
    }

    /**
     * iconLayer is set only by init, so this needs a view built with an AttributeSet.
     */
    public void setWeatherIcons(Map<WeatherStatus, Bitmap> bitmaps) {
        iconLayer.setIconBitmaps(bitmaps);
        requestLayout();
        invalidate();
    }
}
