/*
 * Drives a widget with a clock, the current temperature with max and min, the city, condition text
 * and four forecast days. updateViews stores the city time offset, binds the stored settings,
 * tints every label with the text color and writes all text, calling updateClock for the time.
 * loadDailyStatusImages renders four small day icons and one large status image, applying each as
 * it arrives. updateClock can be called on its own to refresh only the time from the last stored
 * offset. The daily list is read at indices 1 to 4, so it needs at least five entries.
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
 * Widget_4x2_21_View
 */
public class Widget4x2_21_View extends WidgetBaseView {

    /**
     * City time offset from the latest updateViews, read by updateClock; it is 0 until the first
     * update.
     */
    int timeFormat = 0;
    /**
     * Edge length in pixels passed for each forecast-day icon.
     */
    private int statusSize;
    /**
     * Width and height in pixels for the large status image, taken from the widget_4 and widget_2
     * dimension resources.
     */
    private int imageWidth;
    private int imageHeight;

    public Widget4x2_21_View(Context context, int widgetId,
                             ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings,
                             WeatherCurrentConditionMapper currentConditionMapper,
                             WeatherViewModelMapper cityWeatherMapper,
                             UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x2_21, widgetId, statusLoader, settings, currentConditionMapper, cityWeatherMapper, temperatureFormatter);
        Resources res = context.getResources();
        statusSize = res.getDimensionPixelSize(R.dimen.widget_4x2_8_image_status_size);
        imageWidth = res.getDimensionPixelSize(R.dimen.widget_4);
        imageHeight = res.getDimensionPixelSize(R.dimen.widget_2);
    }

    /**
     * Merges five render requests. The day icons for daily entries 1 to 4 go through
     * renderIconWithId with the theme id. The current condition goes through renderWidget with
     * this widget type. Pairs are applied in completion order, not list order. The Completable
     * finishes after all sources complete, or fails on the first error. Images applied before the
     * failure remain.
     */
    public rx.Completable loadDailyStatusImages(ThemeWidgetRenderer statusLoader, WidgetWeather weather) {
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
                        WidgetTypes.Widget_4x2_21, getWidgetInfo().getThemeId())
        ).doOnNext(pair -> setStatusImage((Pair) pair)).toCompletable();
    }

    /**
     * updateViews runs first so bindWeather has been called before getWidgetInfo supplies the
     * theme id for every render request.
     */
    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        updateViews(weather);
        return loadDailyStatusImages(statusLoader, weather);
    }

    /**
     * The pair's first element must be the Integer view id and the second the Bitmap; otherwise a
     * ClassCastException is thrown.
     */
    void setStatusImage(Pair imageIntegerBitmapPair) {
        setImageViewBitmap((Integer) imageIntegerBitmapPair.first, (Bitmap) imageIntegerBitmapPair.second);
    }

    /**
     * Formats the current time shifted by timeFormat, using the clock format from settings. Being
     * public, it lets the time be refreshed between weather updates without redrawing anything
     * else.
     */
    public void updateClock() {
        setTextViewText(R.id.clock, TimeUtils.formatOffsetTime(timeFormat, settings.getClockFormat()));
    }

    public void updateViews(WidgetWeather weather) {
        // This must be set before updateClock runs below, or the clock would use the previous
        // city's offset, or 0 on the first call.
        timeFormat = weather.getCity().getTimeOffset();
        // bind weather to widget info
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());

        // This layout gets no background tint or opacity; only the config icon and the text views
        // are recolored.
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
        // The headline temperatures and condition text come from this formatted CityWeather. The
        // daily ranges below pass each daily entry's own values to formatTemperatureRange.
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.current_temp, cityWeather.getCurrentTemp());
        // The max goes before the min, joined by joinWithSlash.
        setTextViewText(R.id.max_min_temp, joinWithSlash(cityWeather.getMaxTemp(), cityWeather.getMinTemp()));
        setTextViewText(R.id.city_name, weather.getCity().getName());
        setTextViewText(R.id.status, WeatherUtils.getConditionText(cityWeather.getCondition().weatherStatus(), context));
        // Names and ranges use daily entries 1 to 4, the same indices as the icons in
        // loadDailyStatusImages.
        setTextViewText(R.id.day1_name, formatShortDay(weather.getDailyConditions().get(1).getDate()));
        setTextViewText(R.id.day2_name, formatShortDay(weather.getDailyConditions().get(2).getDate()));
        setTextViewText(R.id.day3_name, formatShortDay(weather.getDailyConditions().get(3).getDate()));
        setTextViewText(R.id.day4_name, formatShortDay(weather.getDailyConditions().get(4).getDate()));
        setTextViewText(R.id.day1_max_min_temp, formatTemperatureRange(
                weather.getDailyConditions().get(1).getMaxTemp(),
                weather.getDailyConditions().get(1).getMinTemp()));
        setTextViewText(R.id.day2_max_min_temp, formatTemperatureRange(
                weather.getDailyConditions().get(2).getMaxTemp(),
                weather.getDailyConditions().get(2).getMinTemp()));
        setTextViewText(R.id.day3_max_min_temp, formatTemperatureRange(
                weather.getDailyConditions().get(3).getMaxTemp(),
                weather.getDailyConditions().get(3).getMinTemp()));
        setTextViewText(R.id.day4_max_min_temp, formatTemperatureRange(
                weather.getDailyConditions().get(4).getMaxTemp(),
                weather.getDailyConditions().get(4).getMinTemp()));
    }
}
