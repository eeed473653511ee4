/*
 * Custom view that paints a 24-hour dial with three nested pie wedges spanning sunrise to sunset,
 * a moon-phase glyph with its localized name, and a sun icon placed on the circle at the current
 * time. Nothing is drawn until setData supplies an Astronomy, the current time and a day offset.
 * onSizeChanged caches the size and center that the moon and sun drawing read. The arc and sun
 * code share one time-to-angle mapping, in which a full day is 360 degrees and midnight sits at
 * the bottom.
 */
package com.talrilio.weather360.ui.weatherforecast.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;

import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.domain.entity.Astronomy;
import com.talrilio.weatherwiz.R;

import timber.log.Timber;

import java.util.Calendar;

public class WeatherForecastSunMoon extends View {

    private Drawable sunDrawable;
    /**
     * Half of the circle1 dimension; the middle wedge is inset from the clip bounds by this many
     * pixels on each side.
     */
    private int outerCircleRadius;
    /**
     * Half of the circle2 dimension; the innermost wedge is inset from the clip bounds by this
     * amount.
     */
    private int innerCircleRadius;
    private int sunIconSize;
    private int moonIconSize;
    /**
     * Fill colors of the outermost, middle and innermost wedges, drawn in that order so each
     * covers the center of the one before.
     */
    private int sunriseColor;
    private int middleColor;
    private int outerColor;
    private Paint iconPaint, textPaint, arcPaint;

    // internal variables
    private int width;
    private int height;
    private int centerX;
    private int centerY;
    private Astronomy astronomy;
    long currentTime;
    /**
     * Stays false until the first setData call, and onDraw skips all drawing while it is false,
     * since every draw method dereferences astronomy.
     */
    private boolean hasData;
    /**
     * Only its sign is read: a negative value pushes sunset forward by one day in both angle
     * calculations.
     */
    private int dayOffset;


    // Rectangle used for the arcs, only to save allocations during drawing.
    private final RectF arcBounds = new RectF();


    /**
     * Every constructor ends in init, so paints, sizes and the sun drawable are ready before the
     * first draw.
     */
    public WeatherForecastSunMoon(Context context) {
        super(context);
        init(context);
    }

    public WeatherForecastSunMoon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeatherForecastSunMoon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WeatherForecastSunMoon(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Returns today's date at the given hour in the default time zone. Calendar is lenient by
     * default, so hour 24 rolls over to the next day's midnight. Callers use hourToMillis(24) -
     * hourToMillis(0) as the day length, which follows the real length on a daylight-saving
     * change.
     */
    private long hourToMillis(int hour) {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private void init(Context context) {
        Resources resources = context.getResources();

        outerCircleRadius = resources
            .getDimensionPixelSize(R.dimen.weather_forecast_sun_moon_circle1_size) / 2;
        innerCircleRadius = resources
            .getDimensionPixelSize(R.dimen.weather_forecast_sun_moon_circle2_size) / 2;
        resources.getDimensionPixelSize(R.dimen.weather_forecast_sun_moon_clock_size);

        sunIconSize = resources.getDimensionPixelSize(R.dimen.weather_forecast_sun_icon_size);
        moonIconSize = resources.getDimensionPixelSize(R.dimen.weather_forecast_moon_icon_size);

        sunriseColor = ResourcesCompat.getColor(resources,
            R.color.weather_forecast_sun_cover_color1, null);
        middleColor = ResourcesCompat.getColor(resources,
            R.color.weather_forecast_sun_cover_color2, null);
        outerColor = ResourcesCompat.getColor(resources,
            R.color.weather_forecast_sun_cover_color3, null);

        // Initialize paints
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);

        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The moon glyphs returned by getMoonIcon only render with this icon font.
        Typeface iconFont = Typeface.createFromAsset(resources.getAssets(), "fonts/icomoon.ttf");
        iconPaint.setTypeface(iconFont);
        iconPaint.setColor(Color.WHITE);

        iconPaint.setTextSize(moonIconSize);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(resources.getDimension(R.dimen.weather_forecast_moon_text_size));
        // The CENTER alignment set here is replaced by LEFT in drawMoon at the first draw.
        textPaint.setTextAlign(Paint.Align.CENTER);

        loadSunDrawable(context, resources);
    }

    private void loadSunDrawable(Context context, Resources resources) {
        // The theme-aware getDrawable overload exists from API 21; older releases use the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sunDrawable = resources.getDrawable(R.drawable.ic_sun, context.getTheme());
        } else
            sunDrawable = resources.getDrawable(R.drawable.ic_sun);
    }

    /**
     * Each angle is the offset from midnight times 360 over the day length, plus 90 so that
     * midnight lands at the bottom, because Canvas measures degrees clockwise from 3 o'clock. On a
     * 24-hour day, sunrise at 06:00 gives 21,600,000 * 360 / 86,400,000 = 90, plus 90 = 180, the
     * left side. Sunset at 18:00 gives 360, so the wedges sweep 180 degrees over noon at the top
     * (270).
     */
    private void drawSunArcs(Canvas canvas) {
        final long dayStart = hourToMillis(0); // in ms
        final long day = hourToMillis(24) - dayStart; // in ms
        final long sunriseOffset = astronomy.sunrise() - dayStart;
        final long sunsetOffset;
        // a negative day offset moves the sunset to the following day
        if (dayOffset < 0)
            sunsetOffset = (astronomy.sunset() + DateUtils.DAY_IN_MILLIS) - dayStart;
        else
            sunsetOffset = (astronomy.sunset()) - dayStart;

        int sunriseDegree = (int) (sunriseOffset * 360 / day) + 90;
        int sunsetDegree = (int) (sunsetOffset * 360 / day) + 90;

        final Rect clipBounds = canvas.getClipBounds();

        // All three wedges share one center: the first uses the clip bounds, and the next two
        // shrink them by outerCircleRadius and then innerCircleRadius on each side.
        final Rect outerRect = new Rect(
            clipBounds.left + outerCircleRadius,
            clipBounds.top + outerCircleRadius,
            clipBounds.right - outerCircleRadius,
            clipBounds.bottom - outerCircleRadius
        );

        final Rect middleRect = new Rect(
            clipBounds.left + innerCircleRadius,
            clipBounds.top + innerCircleRadius,
            clipBounds.right - innerCircleRadius,
            clipBounds.bottom - innerCircleRadius
        );

        Timber.e("sunsetDegree:%d -- sunriseDegree:%d", sunsetDegree, sunriseDegree);
        // With the overnight adjustment the span can reach 360 or more; the modulo folds it back,
        // so for example 370 becomes 10.
        int sweepAngle = Math.abs(sunsetDegree - sunriseDegree);
        if (sweepAngle >= 360) {
            sweepAngle %= 360;
        }

        arcBounds.set(clipBounds);
        arcPaint.setColor(sunriseColor);
        // useCenter true turns each arc into a filled pie wedge, and each later wedge is painted
        // over the earlier ones.
        canvas.drawArc(
            arcBounds,
            sunriseDegree,
            sweepAngle,
            true,
            arcPaint
        );

        arcBounds.set(outerRect);
        arcPaint.setColor(middleColor);
        canvas.drawArc(
            arcBounds,
            sunriseDegree,
            sweepAngle,
            true,
            arcPaint
        );

        arcBounds.set(middleRect);
        arcPaint.setColor(outerColor);
        canvas.drawArc(
            arcBounds,
            sunriseDegree,
            sweepAngle,
            true,
            arcPaint
        );

    }

    // Glyphs of the icon font for the moon phases
    private String getMoonIcon(int result) {
        String icon;
        // Phase ids 1 to 8 each pick a consecutive glyph; any other id, including 0 or a negative,
        // falls back to the glyph of case 1.
        switch (result) {
            case 1:
                icon = "\ue900";
                break;
            case 2:
                icon = "\ue901";
                break;
            case 3:
                icon = "\ue902";
                break;
            case 4:
                icon = "\ue903";
                break;
            case 5:
                icon = "\ue904";
                break;
            case 6:
                icon = "\ue905";
                break;
            case 7:
                icon = "\ue906";
                break;
            case 8:
                icon = "\ue907";
                break;
            default:
                icon = "\ue900";
                break;
        }
        return icon;
    }

    private void drawMoon(Canvas canvas) {

        // ascent is negative and descent positive, so this sum is usually negative. Subtracting it
        // below moves the baseline down by about one glyph height, and adding half of it shifts
        // the glyph left of centerX.
        float textHeight = iconPaint.descent() + iconPaint.ascent();
        float xIconPosition = centerX + textHeight / 2;
        float yIconPosition = (height / 2) - textHeight + 20;
        canvas.drawText(getMoonIcon(astronomy.moonPhase().getId()),
            xIconPosition, yIconPosition, iconPaint);

        // Draw Moon Text
        float offset = textPaint.descent() + textPaint.ascent();

        float bottomTextY = yIconPosition - offset + 45;
        String text = WeatherUtils.getMoonPhaseText(astronomy.moonPhase(), getContext());
        Rect clip = new Rect();
        canvas.getClipBounds(clip);
        // The width is read before getTextBounds reuses the same Rect for the text bounds;
        // swapping these two steps would center against the text instead of the view.
        int cWidth = clip.width();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.getTextBounds(text, 0, text.length(), clip);
        // Centers the measured text as half the clip width minus half the text width, minus the
        // bounds' left bearing, so the ink rather than the text origin is centered.
        float x = cWidth / 2f - clip.width() / 2f - clip.left;
        canvas.drawText(text, x, bottomTextY, textPaint);
    }

    /**
     * Uses the same angle mapping as drawSunArcs, then places the icon on a circle of radius
     * width/2 - 24 around the view center. Because the y axis of the screen points down, cos and
     * sin of the clockwise Canvas angle put the icon on the matching arc position.
     */
    private void drawSun(Canvas canvas) {
        final long dayStart = hourToMillis(0);
        // get sun rise and sunset times in ms and calculate degrees for them
        final long day = hourToMillis(24) - dayStart; // in ms
        final long sunriseOffset = astronomy.sunrise() - dayStart;
        final long cur = currentTime - dayStart;
        final long sunsetOffset;
        if (dayOffset < 0)
            sunsetOffset = (astronomy.sunset() + DateUtils.DAY_IN_MILLIS) - dayStart;
        else
            sunsetOffset = (astronomy.sunset()) - dayStart;

        int sunriseDegree = (int) (sunriseOffset * 360 / day) + 90;
        int sunsetDegree = (int) (sunsetOffset * 360 / day) + 90;
        int sunCurrentDegree = (int) (360 * cur / day) + 90;

        // only draw sun if now is between sunrise and sunset
        if (sunCurrentDegree < sunriseDegree || sunCurrentDegree > sunsetDegree)
            return;

        // Set the sun drawable to correct position and draw it onto the canvas
        int radius = (width / 2) - 24;
        int x = (int) (centerX + radius * Math.cos(sunCurrentDegree * Math.PI / 180))
            - sunIconSize / 2;
        int y = (int) (centerY + radius * Math.sin(sunCurrentDegree * Math.PI / 180))
            - sunIconSize / 2;
        // x and y are the orbit point shifted back by half the icon size, so this box is centered
        // on that point.
        Rect bounds = new Rect(x, y, (x + sunIconSize), (y + sunIconSize));
        sunDrawable.setBounds(bounds);
        sunDrawable.draw(canvas);
    }

    /**
     * Replaces every value the draw methods read, applies the clock font to the moon-name paint,
     * and schedules a redraw. The time is measured against today's midnight from the device clock.
     */
    public void setData(Astronomy astronomy,
                        final Typeface clockFont, long time,
                        int dayOffset) {
        textPaint.setTypeface(clockFont);

        this.astronomy = astronomy;
        this.currentTime = time;
        hasData = true;
        this.dayOffset = dayOffset;

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (hasData) {
            // Call order sets the layering: the wedges first, then the moon over them, then the
            // sun icon on top.
            drawSunArcs(canvas);
            drawMoon(canvas);
            drawSun(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The cached center is what drawMoon and drawSun position against; drawSunArcs uses the
        // canvas clip bounds instead.
        width = getWidth();
        height = getHeight();
        centerX = width / 2;
        centerY = height / 2;
    }
}
