/*
 * Fills a 4x1 weather widget with city name, condition text, current temperature, a min/max block
 * and a local clock, then renders a themed status image. loadWeather binds all text and colours at
 * once through updateViews, then returns the Completable from buildStatusImage, which the caller
 * has to subscribe to for the render to run. hourFormat is the state shared between calls:
 * updateViews stores the city's time zone offset there and updateClock reads it, so calling
 * updateClock before any updateViews formats the time with offset 0.
 */
package com.talrilio.weather360.widgets.views.widget4x1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.Locale;

public class Widget4x1_12_View extends WidgetBaseView {

    /**
     * Pixel size and padding for the rendered status image, read once from dimension resources in
     * the constructor.
     */
    private int statusImageSize;
    private int statusImagePadding;
    /**
     * Holds the city's time zone offset, written by updateViews and read by updateClock; it stays
     * 0 until the first update.
     */
    private int hourFormat = 0;

    public Widget4x1_12_View(Context context, int widgetId, ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings, WeatherCurrentConditionMapper conditionMapper,
                             WeatherViewModelMapper viewModelMapper,
                             UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x1_12, widgetId, statusLoader, settings, conditionMapper,
                viewModelMapper,
                temperatureFormatter);

        Resources res = context.getResources();
        statusImageSize = res.getDimensionPixelSize(R.dimen.widget_4);
        statusImagePadding = res.getDimensionPixelSize(R.dimen.widget_1);
    }

    public rx.Completable buildStatusImage(ThemeWidgetRenderer statusLoader,
                                   WidgetWeather weather) {
        // Each rendered item goes to the image action built for this view. doOnError only observes
        // a failure, so the error still ends the returned Completable, and toCompletable drops the
        // emitted items.
        return statusLoader.renderWidget(WeatherStatus.create(weather.getCurrentCondition().getConditionCode(), false),
                statusImageSize,
                statusImagePadding,
                R.id.status_image,
                weather.getCity().toCity(),
                WidgetTypes.Widget_4x1_12,
                getWidgetInfo().getThemeId())
                .doOnError(Widget4x1_12_ErrorAction.getInstance())
                .doOnNext(Widget4x1_12_ImageAction.create(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather data) {
        // Text is bound before the image render starts; buildStatusImage reads getWidgetInfo() for
        // the theme after bindWeather has been handed the stored widget info.
        updateViews(data);
        return buildStatusImage(statusLoader, data);
    }

    void applyBitmap(Pair<Integer, Bitmap> pair) {
        setImageViewBitmap(pair.first, pair.second);
    }

    public void updateClock() {
        CharSequence timeString = TimeUtils.formatOffsetTime(hourFormat, settings.getClockFormat());
        setTextViewText(R.id.clock, timeString);
    }

    /**
     * Update the widget view based on weather data
     *
     * @param weather Weather data for widget
     */
    public void updateViews(WidgetWeather weather) {
        // Must be stored before updateClock runs below, otherwise the clock would show the
        // previous update's offset.
        hourFormat = weather.getCity().getTimeZoneOffset();
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());

        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.weather_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.temp_min_max, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.clock, "setTextColor", getWidgetInfo().getTextColor());

        updateClock();

        // A second toWeather conversion, this one feeding the formatter that produces the display
        // strings.
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.city_name, cityWeather.getLocation().name());
        setTextViewText(R.id.weather_status, WeatherUtils.getConditionText(cityWeather.getWeather().weatherStatus(), context));
        setTextViewText(R.id.temp, cityWeather.getTemperature());
        // Two lines, values then markers: a min of "12°" and a max of "20°" give "12°  20°", a
        // line break, then minMarker and maxMarker separated by three spaces.
        setTextViewText(R.id.temp_min_max, String.format(
                Locale.getDefault(),
                "%s  %s\n%s   %s",
                cityWeather.getMinTemperature(), cityWeather.getMaxTemperature(), minMarker, maxMarker)
        );
    }
}
