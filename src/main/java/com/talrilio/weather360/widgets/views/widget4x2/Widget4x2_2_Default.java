package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.app.config.ThemeProvider;
import com.talrilio.weather360.app.config.WidgetConfig;
import com.talrilio.weather360.utils.TimeFormatter;
import com.talrilio.weather360.utils.WidgetSettings;
import com.talrilio.weather360.data.source.WeatherDataSource;
import com.talrilio.weather360.data.image.icon.WeatherIconLoader;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.model.WidgetWeatherConditionDaily;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.List;
import java.util.Locale;

public class Widget4x2_2_Default extends WidgetBaseView {

    int conditionCode = 0;

    private int dayImageSize;
    private int todayImageSize;

    public Widget4x2_2_Default(Context context, int widgetId, WeatherIconLoader weatherIconLoader,
                               WeatherDataSource dataSource, ThemeProvider themeProvider,
                               WidgetConfig config, WidgetSettings widgetSettings) {
        super(context, R.layout.widget_4x2_2_default, widgetId, weatherIconLoader, dataSource, themeProvider, config,
            widgetSettings, WidgetSizes.Widget_4x2);

        // The sizes are read once in pixels and passed to the icon loader for the forecast and
        // today images.
        Resources resources = context.getResources();
        this.dayImageSize = resources.getDimensionPixelSize(R.dimen.widget_4x2_2_default_day_image_size);
        this.todayImageSize = resources.getDimensionPixelSize(R.dimen.widget_4x2_2_default_today_image_size);

    }

    public void updateViews(final WidgetWeather weather) {
        // The location's time zone offset is stored in conditionCode so updateClock can format the
        // clock for the city's local time. It is 0 until the first update.
        conditionCode = weather.getLocation().getTimeZoneOffset();
        // The theme must be set before the getTheme calls below, which read the colours from it.
        setTheme(dataSource.loadTheme(themeProvider), weather.getCurrentCondition());
        setInt(R.id.widget_config, "setColorFilter", getTheme().getTextColor());
        setInt(R.id.bgcolor, "setColorFilter", getTheme().getBgColor());
        // Opacity is scaled to an alpha of 0 to 255 and truncated, so 0.6 gives 153. Values
        // outside 0 to 1 give an alpha outside that range.
        setInt(R.id.bgcolor, "setImageAlpha", (int) (255 * getTheme().getOpacity()));
        setInt(R.id.day1_name, "setTextColor", getTheme().getTextColor());
        setInt(R.id.day2_name, "setTextColor", getTheme().getTextColor());
        setInt(R.id.day3_name, "setTextColor", getTheme().getTextColor());
        setInt(R.id.day4_name, "setTextColor", getTheme().getTextColor());
        setInt(R.id.day1_max_temp, "setTextColor", getTheme().getTextColor());
        setInt(R.id.day2_max_temp, "setTextColor", getTheme().getTextColor());
        setInt(R.id.day3_max_temp, "setTextColor", getTheme().getTextColor());
        setInt(R.id.day4_max_temp, "setTextColor", getTheme().getTextColor());
        setInt(R.id.day1_min_temp, "setTextColor", getTheme().getTextColor());
        setInt(R.id.day2_min_temp, "setTextColor", getTheme().getTextColor());
        setInt(R.id.day3_min_temp, "setTextColor", getTheme().getTextColor());
        setInt(R.id.day4_min_temp, "setTextColor", getTheme().getTextColor());
        setInt(R.id.today_temp, "setTextColor", getTheme().getTextColor());
        setInt(R.id.city_name, "setTextColor", getTheme().getTextColor());
        setInt(R.id.clock, "setTextColor", getTheme().getTextColor());

        setTextViewText(R.id.today_temp, TemperatureFormatter.from(weather.getCurrentCondition()).format());
        setTextViewText(R.id.city_name, weather.getLocation().getCityName());
        // Entries 1 to 4 fill the four forecast columns and entry 0 is never shown here, so the
        // daily list needs at least five entries or get throws IndexOutOfBoundsException.
        setTextViewText(R.id.day1_name, formatDayName(weather.getDailyConditions().get(1).getDate()));
        setTextViewText(R.id.day2_name, formatDayName(weather.getDailyConditions().get(2).getDate()));
        setTextViewText(R.id.day3_name, formatDayName(weather.getDailyConditions().get(3).getDate()));
        setTextViewText(R.id.day4_name, formatDayName(weather.getDailyConditions().get(4).getDate()));
        // The suffix is added after formatting, so a value formatted as 21 shows as "21 H".
        setTextViewText(R.id.day1_max_temp,
            String.format(Locale.getDefault(), "%s H", formatTemperature(weather.getDailyConditions().get(1).getMaxTemperature())));
        setTextViewText(R.id.day2_max_temp,
            String.format(Locale.getDefault(), "%s H", formatTemperature(weather.getDailyConditions().get(2).getMaxTemperature())));
        setTextViewText(R.id.day3_max_temp,
            String.format(Locale.getDefault(), "%s H", formatTemperature(weather.getDailyConditions().get(3).getMaxTemperature())));
        setTextViewText(R.id.day4_max_temp,
            String.format(Locale.getDefault(), "%s H", formatTemperature(weather.getDailyConditions().get(4).getMaxTemperature())));
        setTextViewText(R.id.day1_min_temp,
            String.format(Locale.getDefault(), "%s L", formatTemperature(weather.getDailyConditions().get(1).getMinTemperature())));
        setTextViewText(R.id.day2_min_temp,
            String.format(Locale.getDefault(), "%s L", formatTemperature(weather.getDailyConditions().get(2).getMinTemperature())));
        setTextViewText(R.id.day3_min_temp,
            String.format(Locale.getDefault(), "%s L", formatTemperature(weather.getDailyConditions().get(3).getMinTemperature())));
        setTextViewText(R.id.day4_min_temp,
            String.format(Locale.getDefault(), "%s L", formatTemperature(weather.getDailyConditions().get(4).getMinTemperature())));

        updateClock();
    }

    /**
     * All text and colours are set synchronously before the icon loads start, so the widget shows
     * its text even if an icon fails.
     */
    @Override public rx.Completable buildUpdate(WidgetWeather weather) {
        updateViews(weather);
        return loadStatusIcons(iconLoader, weather);
    }

    // Loads the four forecast icons and today's icon, setting each bitmap as it arrives.
    public rx.Completable loadStatusIcons(WeatherIconLoader weatherIconLoader,
                                            WidgetWeather weather) {
        // This list has the same five-entry requirement as updateViews. Today's icon comes from
        // the weather's own status code, not from entry 0.
        List<WidgetWeatherConditionDaily> weatherConditionDaily = weather.getDailyConditions();

        return rx.Observable.merge(weatherIconLoader.loadIcon(WeatherStatus.create(weatherConditionDaily.get(1).getStatusCode(), false),
            dayImageSize, R.id.day1_status_image, weather.getLocation().getId()),
            weatherIconLoader.loadIcon(WeatherStatus.create(weatherConditionDaily.get(2).getStatusCode(), false),
                dayImageSize, R.id.day2_status_image, weather.getLocation().getId()),
            weatherIconLoader.loadIcon(WeatherStatus.create(weatherConditionDaily.get(3).getStatusCode(), false),
                dayImageSize, R.id.day3_status_image, weather.getLocation().getId()),
            weatherIconLoader.loadIcon(WeatherStatus.create(weatherConditionDaily.get(4).getStatusCode(), false),
                dayImageSize, R.id.day4_status_image, weather.getLocation().getId()),
            weatherIconLoader.loadIcon(WeatherStatus.create(weather.getStatusCode(), false), todayImageSize,
                R.id.today_status_image,
                weather.getLocation().getId()))
            .doOnNext(this::setStatusIcon)
            .toCompletable();
    }

    /**
     * The pair is raw. The first element must be an Integer view id and the second a Bitmap, or
     * the casts throw ClassCastException.
     */
    void setStatusIcon(Pair pair) {
        setImageViewBitmap((Integer) pair.first, (Bitmap) pair.second);
    }

    /**
     * This reads conditionCode, so it shows the offset from the last updateViews call. Before any
     * update it formats with offset 0.
     */
    public void updateClock() {
        setTextViewText(R.id.clock, TimeFormatter.formatTime(conditionCode,
            dataSource.is24HourFormat().booleanValue()));
    }
}
