package com.talrilio.weather360.ui.customviews.chart.layers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.talrilio.weatherwiz.R;
import com.talrilio.weather360.ui.customviews.chart.model.ChartBounds;
import com.talrilio.weather360.ui.customviews.chart.model.ChartPoint;

public class NoDataRenderer implements Renderer {
    private Paint textPaint = new Paint();
    private String message = "";

    @Override
    public void setup(Resources resources) {
        message = resources.getString(R.string.hourly_chart_no_data_available);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(resources.getDimension(R.dimen.hourly_chart_default_text_size));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, ChartBounds bounds, ChartPoint[] points) {
        // Centre of the content box; Align.CENTER centres the text on x.
        int x = (int) ((bounds.getLeft() + bounds.getRight()) / 2f);
        int y = (int) ((bounds.getTop() + bounds.getBottom()) / 2f);

        // ascent is negative, so this moves the baseline down by -(ascent + descent) / 2; e.g. ascent
        // -30 and descent 8 put it at y + 11. Points are ignored and may be null.
        canvas.drawText(message, x, y - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
