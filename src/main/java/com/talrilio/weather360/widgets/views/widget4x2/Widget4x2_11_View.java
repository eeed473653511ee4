/*
 * Fills one 4x2 widget from a WidgetWeather snapshot: city, condition text, clock, and a single
 * spanned line of min, current and max temperatures. loadWeather calls updateViews synchronously
 * and then returns a Completable that renders the status image through ThemeWidgetRenderer and
 * passes each result to a per-view action. updateViews must store the time-zone offset in
 * currentHour before it calls updateClock, and until it has run the clock is formatted with an
 * offset of 0. The constructor resolves every pixel size once, so a resource change only takes
 * effect on a new instance.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;

import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

public class Widget4x2_11_View extends WidgetBaseView {

    /**
     * Status bitmap size in pixels, passed to renderWidget.
     */
    private int statusWidth;
    private int statusHeight;
    /**
     * Pixel text sizes used by buildStatusText. The city-size dimension is applied to the current
     * temperature, and the status-size dimension to min and max.
     */
    private int cityTextSize;
    private int statusTextSize;
    /**
     * Holds the city's getTimeZoneOffset value, which updateClock formats; it is not an hour of
     * day.
     */
    private int currentHour = 0;

    public Widget4x2_11_View(Context context,
                             int widgetId,
                             ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings,
                             WeatherCurrentConditionMapper currentConditionMapper,
                             WeatherViewModelMapper weatherModelMapper,
                             UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x2_11, widgetId, statusLoader, settings, currentConditionMapper,
                weatherModelMapper, temperatureFormatter);
        Resources resources = context.getResources();
        cityTextSize = resources.getDimensionPixelSize(R.dimen.widget_4x2_9_city_text_size);
        statusTextSize = resources.getDimensionPixelSize(R.dimen.widget_4x2_9_status_text_size);
        statusWidth = resources.getDimensionPixelSize(R.dimen.widget_4x2_2_status_width);
        statusHeight = resources.getDimensionPixelSize(R.dimen.widget_4x2_2_status_height);
    }

    /**
     * Joins min, current and max into one spanned line. For example, min "12°", current "18°" and
     * max "24°" become "12° 18° 24°", where the space-padded middle piece uses cityTextSize and
     * both ends use statusTextSize. AbsoluteSizeSpan(int) is in pixels, which matches
     * getDimensionPixelSize. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at a span's edge
     * outside that span.
     */
    private CharSequence buildStatusText(CityWeather cityWeather) {
        String tempMax = cityWeather.getMaxTemp();
        String tempMin = cityWeather.getMinTemp();
        String temp = cityWeather.getTemp();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        appendSpan(stringBuilder, tempMin, new AbsoluteSizeSpan(statusTextSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendSpan(stringBuilder, " " + temp + " ", new AbsoluteSizeSpan(cityTextSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendSpan(stringBuilder, tempMax,new AbsoluteSizeSpan(statusTextSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Requests the condition bitmap for R.id.weather_status_image with this widget's type and
     * theme. Errors go to the PrintStackTraceAction and still reach the subscriber. toCompletable
     * drops the emitted pairs after the doOnNext action has seen them.
     */
    public rx.Completable buildStatusRequest(ThemeWidgetRenderer statusLoader, WidgetWeather weather) {
        WeatherStatus weatherStatus = WeatherStatus.create(weather.getCurrentCondition().getStatusCode(), false);
        return statusLoader
                .renderWidget(weatherStatus, statusWidth, statusHeight, R.id.weather_status_image,
                        weather.getCity().city(), WidgetTypes.Widget_4x2_11, getWidgetInfo().getThemeId())
                .doOnError(PrintStackTraceAction.getInstance())
                .doOnNext(Widget11ViewPairAction.forView(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        // The text is written first, so it does not wait for or depend on the image render.
        updateViews(weather);
        return buildStatusRequest(statusLoader, weather);
    }

    /**
     * Sets the bitmap on the view id carried in the pair rather than on a fixed id.
     */
    void applyStatusImage(Pair<Integer, Bitmap> pair) {
        setImageViewBitmap(pair.first, pair.second);
    }

    public void updateClock() {
        CharSequence time = TimeUtils.formatOffsetTime(currentHour, settings.getClockFormat());
        setTextViewText(R.id.clock, time);
    }

    public void updateViews(WidgetWeather weather) {
        currentHour = weather.getCity().getTimeZoneOffset();
        // Binds the settings stored for widgetId before the color calls below read
        // getWidgetInfo().
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());
        setInt(R.id.weather_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.clock, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.temp, "setTextColor", getWidgetInfo().getTextColor());
        updateClock();
        // The formatter turns the raw weather into display strings, and the min, current and max
        // values taken from it feed buildStatusText.
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.city, cityWeather.getLocation().name());
        // The condition label is looked up from the formatted weather's status, using the context
        // for resources.
        setTextViewText(R.id.weather_status, WeatherUtils.getConditionText(cityWeather.getCurrentCondition().weatherStatus(), context));
        // The temp view receives the spanned line, not the plain current temperature.
        setTextViewText(R.id.temp, buildStatusText(cityWeather));
    }
}
