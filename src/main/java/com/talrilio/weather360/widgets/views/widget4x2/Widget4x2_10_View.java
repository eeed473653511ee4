/*
 * Fills one 4x2 home-screen widget from a WidgetWeather snapshot. loadWeather first writes the
 * text, colors and clock synchronously through updateViews. It then returns a Completable that
 * asks ThemeWidgetRenderer for the current-condition image and hands each result to a per-view
 * action. updateViews stores the city's time-zone offset in currentHour before it calls
 * updateClock, so a later standalone updateClock call reuses the last offset, and before any
 * updateViews call the offset is 0.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

public class Widget4x2_10_View extends WidgetBaseView {

    /**
     * Icon bitmap size in pixels, read once in the constructor from dimension resources and passed
     * to renderWidget.
     */
    private int iconWidth;
    private int iconHeight;
    /**
     * Holds the value of the city's getTimeZoneOffset, not an hour of day; updateClock formats the
     * clock from it.
     */
    private int currentHour = 0;

    public Widget4x2_10_View(Context context,
                             int widgetId,
                             ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings,
                             WeatherCurrentConditionMapper currentConditionMapper,
                             WeatherViewModelMapper weatherModelMapper,
                             UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x2_10, widgetId, statusLoader, settings, currentConditionMapper,
                weatherModelMapper, temperatureFormatter);
        Resources resources = context.getResources();
        iconWidth = resources.getDimensionPixelSize(R.dimen.widget_4);
        iconHeight = resources.getDimensionPixelSize(R.dimen.widget_2);
    }

    /**
     * Maps the current status code to a WeatherStatus and requests a bitmap for
     * R.id.weather_status_image with this widget's type and theme. doOnError passes a failure to
     * the StackTracePrinter action and still forwards it downstream. toCompletable keeps only
     * completion or failure, so the emitted values reach only the doOnNext action.
     */
    public rx.Completable buildStatusRequest(ThemeWidgetRenderer statusLoader, WidgetWeather weather) {
        WeatherStatus weatherStatus = WeatherStatus.create(weather.getCurrentCondition().getStatusCode(), false);
        return statusLoader
                .renderWidget(weatherStatus, iconWidth, iconHeight, R.id.weather_status_image,
                        weather.getCity().city(), WidgetTypes.Widget_4x2_10, getWidgetInfo().getThemeId())
                .doOnError(StackTracePrinter.getInstance())
                .doOnNext(Widget10ViewPairAction.forView(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        // The text is bound before the image request is built, so the text updates do not depend
        // on how rendering turns out.
        updateViews(weather);
        return buildStatusRequest(statusLoader, weather);
    }

    /**
     * The target view id comes from the pair, not from this class, so the id chosen in
     * buildStatusRequest decides which image view gets the bitmap.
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
        // Binds the stored settings for widgetId before the color calls below, which read
        // getWidgetInfo().
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());
        setInt(R.id.temp_max_min, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city, "setTextColor", getWidgetInfo().getTextColor());
        // The settings icon is tinted with the text color so that it matches the labels.
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.clock, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.temp, "setTextColor", getWidgetInfo().getTextColor());
        updateClock();
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.city, cityWeather.getLocation().name());
        setTextViewText(R.id.temp, cityWeather.getTemp());
        // Max comes before min, and the base class's joinWithSlash combines the two.
        setTextViewText(R.id.temp_max_min, joinWithSlash(cityWeather.getMaxTemp(), cityWeather.getMinTemp()));
    }
}
