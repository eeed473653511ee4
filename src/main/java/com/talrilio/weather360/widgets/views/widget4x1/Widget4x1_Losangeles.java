/*
 * Drives a 4x1 app widget with a clock, city name, condition text, and current, max and min
 * temperatures, all drawn as text with no rendered icon. loadWeather updates every view and
 * returns an already completed Completable. timeZoneOffset is set from the weather's city at the
 * start of updateViews and read by updateClock.
 */
package com.talrilio.weather360.widgets.views.widget4x1;

import android.content.Context;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

public class Widget4x1_Losangeles extends WidgetBaseView {
    /**
     * Package-private. It stays 0 until the first updateViews, so an earlier updateClock shows the
     * time with no offset.
     */
    int timeZoneOffset = 0;


    /**
     * unitFormatter comes before the two mappers here, unlike the super call, which takes it last;
     * callers must follow this order.
     */
    public Widget4x1_Losangeles(Context context, int appWidgetId, ThemeWidgetRenderer renderer, PreferenceStore settings, UnitFormatter unitFormatter, WeatherCurrentConditionMapper weatherCurrentConditionMapper, WeatherViewModelMapper weatherViewModelMapper) {
        super(context, R.layout.widget_4x1_layout_los_angeles, appWidgetId, renderer, settings, weatherCurrentConditionMapper, weatherViewModelMapper, unitFormatter);
    }

    /**
     * Ignores both arguments and completes at once.
     */
    public rx.Completable loadWeatherIcon(ThemeWidgetRenderer iconLoader,
                                     WidgetWeather widgetWeather) {
        return rx.Completable.complete();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        updateViews(weather);
        return loadWeatherIcon(statusLoader, weather);
    }

    public void updateClock() {
        setTextViewText(R.id.txt_time, TimeUtils.formatOffsetTime(timeZoneOffset, settings.getClockFormat()));
    }

    public void updateViews(WidgetWeather widgetWeather) {

        // The offset is stored before updateClock below, which reads it.
        timeZoneOffset = widgetWeather.getCity().getTimeZoneOffset();

        bindWeather(settings.getWidgetInfo(widgetId),
                widgetWeather.toWeather());

        // Opacity is applied to the background color through withAlpha rather than through a
        // separate alpha call.
        setInt(R.id.root_layout, "setBackgroundColor", withAlpha(getWidgetInfo().getBgColor(),
                getWidgetInfo().getOpacity()));
        setInt(R.id.txt_weather_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.txt_time, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_date, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_max_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_current_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.icon_max_temp, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.icon_min_temp, "setColorFilter", getWidgetInfo().getTextColor());

        // The clock uses the offset stored at the top of this method.
        updateClock();

        CityWeather cityWeather = temperatureFormatter.call(widgetWeather.toWeather());

        setTextViewText(R.id.txt_city_name, widgetWeather.getCity().getName());
        setTextViewText(R.id.txt_time, TimeUtils.formatOffsetTime(widgetWeather.getCity().getTimeZoneOffset(), settings.getClockFormat()));
        // The condition text is taken from the raw current condition, not from the formatted
        // cityWeather.
        setTextViewText(R.id.txt_weather_status,
                WeatherUtils.getConditionText(widgetWeather.getCurrentCondition().getWeatherCondition(), context));

        // The current, max and min temperatures fill separate text views, all formatted by
        // temperatureFormatter.
        setTextViewText(R.id.txt_current_temp, cityWeather.getCurrentTemp());
        setTextViewText(R.id.txt_max_temp,  cityWeather.getMaxTemp());
        setTextViewText(R.id.txt_min_temp, cityWeather.getMinTemp());

    }
}
