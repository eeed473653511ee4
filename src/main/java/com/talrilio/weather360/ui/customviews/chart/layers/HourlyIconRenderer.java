/*
 * Draws, for each chart point that has a matching data point, a weather status bitmap near the
 * chart's bottom edge. When that point's getPosition() value is above 30, it also draws the value
 * with a percent sign just above the icon. setup must run first, because it sizes and colours the
 * text paint from resources. setIconBitmaps supplies the status-to-bitmap lookup, which starts
 * empty, so no icons appear until it is set. Screen points and data points are paired by index.
 */
package com.talrilio.weather360.ui.customviews.chart.layers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.ui.customviews.chart.model.ChartBounds;
import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;
import com.talrilio.weather360.ui.customviews.chart.model.HourlyChartDataPoint;
import com.talrilio.weatherwiz.R;

import java.util.HashMap;
import java.util.Map;

/**
 * This layer is responsible for drawing weather status icon bitmaps and, above 30%,
 * the percentage value of each point.
 */
public class HourlyIconRenderer extends ChartRenderer {

    /**
     * Optional font; when it is set before setup, the text colour also changes away from white.
     */
    private Typeface typeface = null;
    private Paint textPaint = new Paint();

    private int textOffset;
    private int iconSize;

    private float iconMargin;

    /**
     * Lookup from status to icon; a status with no entry draws neither an icon nor a percentage.
     */
    private Map<WeatherStatus, Bitmap> iconBitmaps = new HashMap<>();

    public HourlyIconRenderer() {
    }

    public HourlyIconRenderer(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void setup(Resources resources) {
        textOffset = (int) resources.getDimension(R.dimen.hourly_chart_temp_text_offset_from_bottom);
        iconSize = (int) resources.getDimension(R.dimen.hourly_chart_weather_icon_size);

        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(
                resources.getDimensionPixelSize(R.dimen.hourly_chart_chance_rain_text_size));

        // This colour is applied after the white default, so a custom typeface always gets it
        // instead of white.
        if (typeface != null) {
            textPaint.setTypeface(typeface);
            textPaint.setColor(Color.parseColor("#A9DCE4"));
        }

        iconMargin = resources.getDimension(R.dimen.hourly_chart_weather_icon_margin);
    }

    @Override
    public void draw(Canvas canvas, ChartBounds bounds, ChartPoint[] points) {

        // A null array is treated as empty, so nothing is drawn.
        int size = points == null ? 0 : points.length;

        for (int c = 0; c < size; c++) {
            ChartPoint chartPoint = points[c];

            // Skips screen points beyond the bound data list, e.g. 12 points with 10 data entries
            // draw only the first 10.
            if (c >= this.points.size()) {
                continue;
            }
            HourlyChartDataPoint hourlyChartDataPoint = this.points.get(c);

            WeatherStatus weatherStatus = this.points.get(c).getWeatherStatus();
            Bitmap iconBitmap = iconBitmaps.get(weatherStatus);
            if (iconBitmap != null) {
                int iconWidth = iconBitmap.getWidth();
                // Centres the bitmap horizontally on the point using the integer half width (a 25
                // px icon shifts by 12), with its top edge iconMargin above the bottom offset
                // line.
                canvas.drawBitmap(iconBitmap, chartPoint.x - iconWidth / 2,
                        bounds.getHeight() - bounds.getBottomOffset() - iconMargin, null);

                // The test is strictly above 30: a value of 31 prints "31%", while 30 prints
                // nothing.
                if (hourlyChartDataPoint.getPosition() > 30) {
                    canvas.drawText(
                            hourlyChartDataPoint.getPosition() + "%",
                            chartPoint.x,
                            bounds.getHeight() - bounds.getBottomOffset() - textPaint.getTextSize(),
                            textPaint
                    );
                }
            }
        }
    }

    /**
     * Stores the given map itself; it must not be null, since draw looks up every status in it.
     */
    public void setIconBitmaps(Map<WeatherStatus, Bitmap> iconBitmaps) {
        this.iconBitmaps = iconBitmaps;
    }

}
