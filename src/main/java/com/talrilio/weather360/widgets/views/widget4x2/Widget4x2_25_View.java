/*
 * Drives a clock widget with the current temperature, max and min, the city, condition text and a
 * four-day forecast row, drawn on the widget_4x2_8 layout. updateViews saves the city offset,
 * binds the stored settings, recolors the text and writes every label, starting with the clock.
 * loadDailyStatusImages renders themed day icons for daily entries 1 to 4 plus a large
 * current-condition image, and applies each bitmap as it arrives. loadWeather runs these in that
 * order. The daily list must hold at least five entries.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.model.WidgetWeatherConditionDaily;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.List;

/**
 * Widget_4x2_25_View
 */
public class Widget4x2_25_View extends WidgetBaseView {

    /**
     * City time offset from the last updateViews, read by updateClock; it starts at 0.
     */
    int timeFormat = 0;
    /**
     * Edge length in pixels for each forecast-day icon.
     */
    private int statusSize;
    /**
     * Width and height in pixels for the large status image, from the widget_4 and widget_2
     * dimension resources.
     */
    private int imageWidth;
    private int imageHeight;

    public Widget4x2_25_View(Context context, int widgetId,
                             ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings,
                             UnitFormatter temperatureFormatter,
                             WeatherCurrentConditionMapper currentConditionMapper,
                             WeatherViewModelMapper cityWeatherMapper) {
        // Uses the widget_4x2_8 layout resource, so every view id set below must exist in that
        // layout.
        super(context, R.layout.widget_4x2_8, widgetId, statusLoader, settings,
                currentConditionMapper, cityWeatherMapper, temperatureFormatter);
        Resources res = context.getResources();
        statusSize = res.getDimensionPixelSize(R.dimen.widget_4x2_8_image_status_size);
        imageWidth = res.getDimensionPixelSize(R.dimen.widget_4);
        imageHeight = res.getDimensionPixelSize(R.dimen.widget_2);
    }

    /**
     * Merges four renderIconWithId requests, for daily entries 1 to 4, with one renderWidget
     * request that passes this widget type. Pairs are applied in completion order. The Completable
     * ends after all five sources complete, or errors on the first failure, leaving already
     * applied images in place.
     */
    public rx.Completable loadDailyStatusImages(ThemeWidgetRenderer statusLoader,
                                        WidgetWeather weather) {
        List<WidgetWeatherConditionDaily> dailyForecastList = weather.getDailyConditions();
        return rx.Observable.merge(
                statusLoader.renderIconWithId(WeatherStatus.create(dailyForecastList.get(1).getStatus(), false),
                        statusSize, R.id.day1_status, weather.getCity().getLocation(), getWidgetInfo().getThemeId()),
                statusLoader.renderIconWithId(WeatherStatus.create(dailyForecastList.get(2).getStatus(), false),
                        statusSize, R.id.day2_status, weather.getCity().getLocation(), getWidgetInfo().getThemeId()),
                statusLoader.renderIconWithId(WeatherStatus.create(dailyForecastList.get(3).getStatus(), false),
                        statusSize, R.id.day3_status, weather.getCity().getLocation(), getWidgetInfo().getThemeId()),
                statusLoader.renderIconWithId(WeatherStatus.create(dailyForecastList.get(4).getStatus(), false),
                        statusSize, R.id.day4_status, weather.getCity().getLocation(), getWidgetInfo().getThemeId()),
                statusLoader.renderWidget(
                        WeatherStatus.create(weather.getCondition(), false),
                        imageWidth, imageHeight, R.id.weather_status_image, weather.getCity().getLocation(),
                        WidgetTypes.Widget_4x2_25, getWidgetInfo().getThemeId())
        ).doOnNext(pair -> setStatusImage((Pair) pair)).toCompletable();
    }

    /**
     * Text is set and bindWeather is called before the render requests read the theme id through
     * getWidgetInfo.
     */
    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        updateViews(weather);
        return loadDailyStatusImages(statusLoader, weather);
    }

    /**
     * The first element must be an Integer view id and the second a Bitmap, or the casts throw
     * ClassCastException.
     */
    void setStatusImage(Pair imageIntegerBitmapPair) {
        setImageViewBitmap((Integer) imageIntegerBitmapPair.first, (Bitmap) imageIntegerBitmapPair.second);
    }

    /**
     * Shows the current time shifted by timeFormat in the configured clock format. It can be
     * called repeatedly without new weather data.
     */
    public void updateClock() {
        setTextViewText(R.id.clock, TimeUtils.formatOffsetTime(timeFormat, settings.getClockFormat()));
    }

    public void updateViews(WidgetWeather weather) {
        // Saved before updateClock is called further down, so the clock reflects this city rather
        // than the previous one.
        timeFormat = weather.getCity().getTimeOffset();
        // bind weather to widget info
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());

        // Only the config icon and the text views are tinted here; no background color or opacity
        // is set.
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.clock, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.current_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.max_min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day1_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day2_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day3_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day4_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day1_max_min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day2_max_min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day3_max_min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day4_max_min_temp, "setTextColor", getWidgetInfo().getTextColor());

        // show weather datas
        updateClock();
        // The headline values come from the formatted CityWeather. The forecast rows pass each
        // daily entry's max and min to formatTemperatureRange.
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.current_temp, cityWeather.getCurrentTemp());
        // The max is placed first and the min second in joinWithSlash.
        setTextViewText(R.id.max_min_temp, joinWithSlash(cityWeather.getMaxTemp(), cityWeather.getMinTemp()));
        setTextViewText(R.id.city_name, weather.getCity().getName());
        setTextViewText(R.id.status, WeatherUtils.getConditionText(cityWeather.getCondition().weatherStatus(), context));
        // Daily entries 1 to 4 feed the names, ranges and icons alike; a list with fewer than five
        // entries throws IndexOutOfBoundsException here.
        setTextViewText(R.id.day1_name, formatShortDay(weather.getDailyConditions().get(1).getDate()));
        setTextViewText(R.id.day2_name, formatShortDay(weather.getDailyConditions().get(2).getDate()));
        setTextViewText(R.id.day3_name, formatShortDay(weather.getDailyConditions().get(3).getDate()));
        setTextViewText(R.id.day4_name, formatShortDay(weather.getDailyConditions().get(4).getDate()));
        // Each day passes its max before its min, the same order as the headline range.
        setTextViewText(R.id.day1_max_min_temp, formatTemperatureRange(
                weather.getDailyConditions().get(1).getMaxTemp(),
                weather.getDailyConditions().get(1).getMinTemp()
        ));
        setTextViewText(R.id.day2_max_min_temp, formatTemperatureRange(
                weather.getDailyConditions().get(2).getMaxTemp(),
                weather.getDailyConditions().get(2).getMinTemp()
        ));
        setTextViewText(R.id.day3_max_min_temp, formatTemperatureRange(
                weather.getDailyConditions().get(3).getMaxTemp(),
                weather.getDailyConditions().get(3).getMinTemp()
        ));
        setTextViewText(R.id.day4_max_min_temp, formatTemperatureRange(
                weather.getDailyConditions().get(4).getMaxTemp(),
                weather.getDailyConditions().get(4).getMinTemp()
        ));
    }
}
