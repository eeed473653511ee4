/*
 * Draws the two end icons of the sun arc from the bundled icon font, one at the first point and
 * one at the last. The sunrise time goes left of the first icon and the sunset time right of the
 * last. init must run before draw, and draw reads the times from the bound data and needs at least
 * one point.
 */
package com.talrilio.weather360.ui.customviews.chart.sun;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;
import com.talrilio.weatherwiz.R;

public class SunriseSunsetRenderer extends SunChartElement {
    private Paint iconPaint = new Paint();
    private Paint sunTimePaint = new Paint();
    private int iconSize;
    private int textOffset;
    private int spacing;

    public SunriseSunsetRenderer(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void init(Resources resources) {
        // Also serves as the glyph text size and for the horizontal centring offsets below.
        iconSize = resources.getDimensionPixelSize(R.dimen.sunraise_icon_size);
        textOffset =
                (int) resources.getDimension(R.dimen.hourly_chart_temp_text_offset_from_bottom);

        Typeface iconTypeFace =
                Typeface.createFromAsset(resources.getAssets(), "fonts/icomoon.ttf");
        iconPaint.setTypeface(iconTypeFace);
        iconPaint.setColor(Color.WHITE);

        iconPaint.setTextSize(iconSize);
        iconPaint.setAntiAlias(true);

        sunTimePaint.setColor(Color.WHITE);
        sunTimePaint.setTextSize(resources.getDimension(R.dimen.sun_time_size));
        sunTimePaint.setTextAlign(Paint.Align.CENTER);
        sunTimePaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, ChartPoint[] points) {
        if (points != null) {
            float iconMargin = iconPaint.descent() - iconPaint.ascent();
            ChartPoint firstPoint = points[0];
            ChartPoint lastPoint = points[points.length - 1];

            // The glyph is left-aligned, so subtracting half the icon size (integer division)
            // moves it back; y is 1.5 textOffsets below the point, e.g. 30 gives 45.
            canvas.drawText("\ue908", firstPoint.x - iconSize / 2,
                    (float) (firstPoint.y + textOffset * 1.5), iconPaint);

            // Adds spacing * (length - 1), e.g. 40 * 10 = 400, to match the stretched x of the
            // last point.
            canvas.drawText("\ue909", lastPoint.x + (spacing * (points.length - 1)) - iconSize / 2,
                    (float) (lastPoint.y + textOffset * 1.5), iconPaint);
            // The text is centred iconSize plus half of textOffset left of the point. Subtracting
            // descent + ascent, usually negative, lowers the baseline by about the text height, so
            // the label hangs below y - textOffset / 3.
            canvas.drawText(sunSetData.getSunriseTime(), firstPoint.x - (textOffset / 2 + iconSize),
                    firstPoint.y - (textOffset / 3) -
                            (sunTimePaint.descent() + sunTimePaint.ascent()),
                    sunTimePaint);
            // Mirrors the sunrise label on the right of the last point, using the same stretched
            // x.
            canvas.drawText(sunSetData.getSunsetTime(), lastPoint.x + (spacing * (points.length - 1)) + iconSize +
                            (textOffset / 2), lastPoint.y - (textOffset / 3) -
                            (sunTimePaint.descent() + sunTimePaint.ascent()),
                    sunTimePaint);
        }
    }
}
