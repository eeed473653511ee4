/*
 * Draws the hour label under each chart point in the footer, with a smaller suffix after it and an
 * underline bitmap under highlighted hours. Labels come from the list stored by onDataChanged,
 * matched to screen points by index, so that list needs at least as many entries as the points
 * array. The clock format is read from unitSettings on every draw and decides how each time string
 * is split. setup sizes the paints and scales the underline bitmap, so it must run before draw.
 */
package com.talrilio.weather360.ui.customviews.chart.layers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.di2.BitmapScaler;
import com.talrilio.weather360.ui.customviews.chart.model.ChartBounds;
import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;
import com.talrilio.weather360.ui.customviews.chart.model.HourlyChartDataPoint;
import com.talrilio.weatherwiz.R;

public class HourLabelRenderer extends ChartRenderer {
    private Paint textPaint = new Paint();
    private Paint subTextPaint = new Paint();

    private int textSize;
    private int bottomOffset;

    private Typeface typeface = null;
    private PreferenceStoreImpl unitSettings;

    private int underlineWidth;
    private int underlineHeight;
    private Paint underlinePaint;
    private Bitmap underlineBitmap;

    public HourLabelRenderer() {
    }

    public HourLabelRenderer(Typeface typeface, PreferenceStoreImpl unitSettings) {
        this.typeface = typeface;
        this.unitSettings = unitSettings;
    }

    /**
     * When the flag is false and the time has more than three characters, drops the last three;
     * e.g. "10 AM" becomes "10". Otherwise the time comes back unchanged, null included.
     */
    private String stripSuffix(String time, boolean is24HourFormat) {
        return !is24HourFormat && time != null && time.length() > 3 ?
                time.subSequence(0, time.length() - 3).toString() : time;
    }

    /**
     * Uses the same condition as stripSuffix, so the two pieces rejoin into the full time. With
     * the flag true it returns "H". With the flag false and a short or null time it returns null,
     * and draw then skips the suffix.
     */
    private String getSuffix(String time, boolean is24HourFormat) {
        return !is24HourFormat && time != null && time.length() > 3 ?
                time.subSequence(time.length() - 3, time.length()).toString() :
                is24HourFormat ? "H" : null;
    }

    @Override
    public void setup(Resources resources) {
        textPaint.setColor(0xB3FFFFFF); // 70% white
        subTextPaint.setColor(0xB3FFFFFF); // 70% white

        textSize = resources.getDimensionPixelSize(R.dimen.hourly_chart_hour_text_size);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        // The suffix text is half the hour text size using integer division; e.g. 25 px gives 12.
        subTextPaint.setTextSize(textSize/2);
        subTextPaint.setTextAlign(Paint.Align.CENTER);
        subTextPaint.setAntiAlias(true);


        if (typeface != null) {
            textPaint.setTypeface(typeface);
            subTextPaint.setTypeface(typeface);
        }

        bottomOffset = (int) resources.getDimension(R.dimen.hourly_chart_bottom_hour_offset);

        underlineWidth = (int) resources.getDimension(R.dimen.hourly_chart_underline_width);
        underlineHeight = (int) resources.getDimension(R.dimen.hourly_chart_underline_height);
        underlineBitmap = BitmapScaler.scaleBitmap(resources, R.drawable.chart_hour_line, underlineWidth, underlineHeight);
        underlinePaint = new Paint();
    }

    @Override
    public void draw(Canvas canvas, ChartBounds chartBounds, ChartPoint[] points) {
        int length = points != null ? points.length : 0;

        boolean clockFormat = unitSettings.getClockFormat();

        for(int i = 0; i < length; i++) {

            int px = points[i].x;
            HourlyChartDataPoint p = this.points.get(i);
            String time = stripSuffix(p.getTime(), clockFormat);

            // The baseline is the vertical middle of the footer, moved down by half the text size
            // and up by bottomOffset.
            canvas.drawText(time, (float) px,
                    chartBounds.getBottom() - chartBounds.getFooterHeight() / 2f + textPaint.getTextSize() / 2f -
                            (float) bottomOffset, textPaint);

            String hourType = getSuffix(p.getTime(), clockFormat);
            if (hourType != null) {
                // Both paints centre their text, so the suffix is centred at px plus the full
                // measured width of the stripped time.
                canvas.drawText(hourType, (textPaint.measureText(time) + px),
                        chartBounds.getBottom() - chartBounds.getFooterHeight() / 2f +
                                subTextPaint.getTextSize() / 2f - (float)bottomOffset, subTextPaint);
            }

            if(p.isHighlighted()) {
                // The underline's top is placed at the main text baseline without bottomOffset,
                // and it is centred on px by subtracting half its width.
                canvas.drawBitmap(underlineBitmap, px - underlineWidth / 2, chartBounds.getBottom() -
                        chartBounds.getFooterHeight() / 2f + textPaint.getTextSize() / 2f, underlinePaint);
            }
        }
    }
}
