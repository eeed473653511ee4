/*
 * Draws a moon phase glyph from a bundled icon font near the middle of the sun arc, with the
 * phase's text label below it. init loads the font and paints. draw reads the phase from the bound
 * sun data, so it is only valid after bindSunSetData. Horizontal positions add spacing times the
 * point index, matching the stretch SunChartView applies to its arc points.
 */
package com.talrilio.weather360.ui.customviews.chart.sun;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;
import com.talrilio.weatherwiz.R;

public class MoonIconDrawer extends SunChartElement {
    private Paint moonPaint = new Paint();
    private Paint sunTimePaint = new Paint();

    private int spacing;
    private int textOffset;
    private Context context;

    public MoonIconDrawer(int spacing, Context context) {
        this.spacing = spacing;
        this.context = context;
    }

    /**
     * Maps phase ids 1 to 8 to eight consecutive private-use characters of the icon font; any
     * other id falls back to the character used for 1.
     */
    private String iconGlyph(int code) {
        String resId;

        switch (code) {
            case 1:
                resId = "\ue900";
                break;

            case 2:
                resId = "\ue901";
                break;

            case 3:
                resId = "\ue902";
                break;

            case 4:
                resId = "\ue903";
                break;

            case 5:
                resId = "\ue904";
                break;

            case 6:
                resId = "\ue905";
                break;

            case 7:
                resId = "\ue906";
                break;

            case 8:
                resId = "\ue907";
                break;

            default:
                resId = "\ue900";

        }

        return resId;
    }

    @Override
    public void init(Resources resources) {
        textOffset =
                (int) resources.getDimension(R.dimen.hourly_chart_temp_text_offset_from_bottom);

        // The font is loaded from the assets again on every init call.
        Typeface moonTypeFace =
                Typeface.createFromAsset(resources.getAssets(), "fonts/icomoon.ttf");
        moonPaint.setTypeface(moonTypeFace);
        moonPaint.setColor(Color.WHITE);

        moonPaint.setTextSize(resources.getDimension(R.dimen.moon_icon_size));
        moonPaint.setAntiAlias(true);

        sunTimePaint.setColor(Color.WHITE);
        sunTimePaint.setTextSize(resources.getDimension(R.dimen.sun_time_size));
        sunTimePaint.setTextAlign(Paint.Align.CENTER);
        sunTimePaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, ChartPoint[] points) {
        if (points != null) {
            // ascent is negative and descent positive, so this sum is usually negative, and adding
            // half of it nudges the left-aligned glyph leftwards.
            float moonMargin = moonPaint.descent() + moonPaint.ascent();

            // Integer division already floors the result: both 11 points and 10 points give index
            // 5.
            int centerIndex = (int) Math.floor(points.length / 2);
            ChartPoint centralPoint = points[centerIndex];
            // Vertical placement uses the first point, the end of the arc, not the central peak.
            ChartPoint point = points[0];

            // x is the central point plus spacing times its index, e.g. 5 * 40 = 200, the same
            // offset SunChartView removed from centerX.
            canvas.drawText(iconGlyph(sunSetData.getMoonPhase().getId()),
                    centralPoint.x + (spacing * centerIndex) + moonMargin / 2,
                    point.y + textOffset, moonPaint);

            String text = WeatherUtils.getMoonPhaseText(sunSetData.getMoonPhase(), context);
            // The label is centred on the same x, one extra textOffset lower, with its baseline
            // pushed down by about the text height so it hangs below the glyph.
            canvas.drawText(text, centralPoint.x + (centerIndex * spacing),
                    point.y + (textOffset * 2) - (sunTimePaint.descent() + sunTimePaint.ascent())
                    , sunTimePaint);
        }
    }
}
