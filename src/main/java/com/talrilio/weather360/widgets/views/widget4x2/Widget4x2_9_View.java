/*
 * Fills a 4x2 widget layout with the current weather and a three-day outlook. loadWeather first
 * binds text and text colors through bindWeather. It then calls loadDayImages, which asks the
 * ThemeWidgetRenderer for four images: one icon for each of daily entries 1 to 3, plus a full
 * status image for the current condition. The four streams are merged, and each emitted pair is
 * routed through StatusBitmapAction into setStatusBitmap. The result is returned as a Completable
 * for the caller to run. Daily entry 0 is never read, so the daily list must hold at least four
 * entries.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.model.WidgetWeatherConditionDaily;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.List;

public class Widget4x2_9_View extends WidgetBaseView {

    /**
     * Pixel width of the large current-condition image. It is read once from dimension resources
     * in the constructor and passed to renderWidget.
     */
    private int statusWidth;
    private int statusHeight;
    /**
     * The city's time-zone offset, captured on every bindWeather call. It stays 0 until the first
     * bind.
     */
    private int timeOffset = 0;
    /**
     * Pixel size passed for each of the three small day icons.
     */
    private int statusSize;

    public Widget4x2_9_View(Context context, int wid, ThemeWidgetRenderer statusLoader, PreferenceStore settings,
                            WeatherCurrentConditionMapper weatherCurrentConditionMapper, WeatherViewModelMapper weatherViewModelMapper,
                            UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x2_9, wid, statusLoader, settings, weatherCurrentConditionMapper, weatherViewModelMapper, temperatureFormatter);

        // All three dimensions are resolved to whole pixels once, here, and cached. No other code
        // in this class reassigns these fields.
        Resources resources = context.getResources();
        statusWidth = resources.getDimensionPixelSize(R.dimen.widget_4x2_2_status_width);
        statusHeight = resources.getDimensionPixelSize(R.dimen.widget_4x2_2_status_height);
        statusSize = resources.getDimensionPixelSize(R.dimen.widget_4x2_8_image_status_size);
    }

    /**
     * Builds one render stream per image. Daily entries 1, 2 and 3 map to day1_status, day2_status
     * and day3_status, and each call also gets the city and the widget's theme id. get(1..3)
     * throws IndexOutOfBoundsException if the list holds fewer than four entries.
     */
    public rx.Completable loadDayImages(ThemeWidgetRenderer statusLoader, WidgetWeather widgetWeather) {
        List<WidgetWeatherConditionDaily> dailyConditions = widgetWeather.getDailyConditions();

        rx.Observable tomorrowImage = statusLoader.renderIconWithId(WeatherStatus.create(dailyConditions.get(1).getStatusCode(), false)
                , statusSize
                , R.id.day1_status, widgetWeather.getCity().city(), getWidgetInfo().getThemeId());

        rx.Observable dayAfterTomorrowImage = statusLoader.renderIconWithId(WeatherStatus.create(dailyConditions.get(2).getStatusCode(), false)
                , statusSize
                , R.id.day2_status, widgetWeather.getCity().city(), getWidgetInfo().getThemeId());

        rx.Observable image4 = statusLoader.renderIconWithId(WeatherStatus.create(dailyConditions.get(3).getStatusCode(), false)
                , statusSize
                , R.id.day3_status, widgetWeather.getCity().city(), getWidgetInfo().getThemeId());

        // Unlike the day icons, the current condition goes through renderWidget. That call takes a
        // separate width and height and the widget type Widget_4x2_9 in addition to the theme id.
        rx.Observable weatherStatusImage = statusLoader.renderWidget(WeatherStatus.create(widgetWeather.getCurrentCondition().getStatusCode(), false)
                , statusWidth
                , statusHeight, R.id.weather_status_image, widgetWeather.getCity().city(), WidgetTypes.Widget_4x2_9, getWidgetInfo().getThemeId());

        // merge subscribes to all four streams together, so images land in whatever order they
        // finish. toCompletable discards the items once doOnNext has applied them. An error from
        // any one stream ends the whole Completable with that error.
        return rx.Observable.merge(tomorrowImage, dayAfterTomorrowImage, image4, weatherStatusImage)
                .doOnNext(StatusBitmapAction.create(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather widgetWeather) {
        // bindWeather runs first, so timeOffset and the base-class bind happen before
        // loadDayImages reads getWidgetInfo() for the theme id.
        bindWeather(widgetWeather);
        return loadDayImages(statusLoader, widgetWeather);
    }

    /**
     * Target of StatusBitmapAction. first is the view id and second is the bitmap, and both are
     * written through setImageViewBitmap.
     */
    void setStatusBitmap(Pair<Integer, Bitmap> bitmapPair) {
        setImageViewBitmap(bitmapPair.first, bitmapPair.second);
    }

    public void bindWeather(WidgetWeather widgetWeather) {
        timeOffset = widgetWeather.getCity().getTimeZoneOffset();
        // Widget info is looked up fresh from settings by widgetId on every bind. It is passed to
        // the inherited overload along with the converted weather.
        bindWeather(settings.getWidgetInfo(widgetId), widgetWeather.toWeather());
        setInt(R.id.temp_max_min, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.city, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day1_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day2_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day3_name, "setTextColor", getWidgetInfo().getTextColor());
        // temperatureFormatter converts the plain weather into a CityWeather whose temperature
        // values are ready-to-display text.
        CityWeather cityWeather = temperatureFormatter.call(widgetWeather.toWeather());
        setTextViewText(R.id.city, cityWeather.getCity().name());
        setTextViewText(R.id.temp, cityWeather.getCurrentTemp());
        // Max and min share the single temp_max_min label, built by joinWithSlash with max passed
        // first.
        setTextViewText(R.id.temp_max_min, joinWithSlash(cityWeather.getMaxTemp(), cityWeather.getMinTemp()));
        // Day names use daily entries 1 to 3, matching the icons loaded in loadDayImages. Entry 0
        // is skipped here as well.
        setTextViewText(R.id.day1_name, formatShortDay(widgetWeather.getDailyConditions().get(1).getTime()));
        setTextViewText(R.id.day2_name, formatShortDay(widgetWeather.getDailyConditions().get(2).getTime()));
        setTextViewText(R.id.day3_name, formatShortDay(widgetWeather.getDailyConditions().get(3).getTime()));
        // Each day's range passes that entry's max and then its min to formatTemperatureRange.
        setTextViewText(R.id.day1_max_min_temp, formatTemperatureRange(widgetWeather.getDailyConditions().get(1).getMaxTemp(), widgetWeather.getDailyConditions().get(1).getMinTemp()));
        setTextViewText(R.id.day2_max_min_temp, formatTemperatureRange(widgetWeather.getDailyConditions().get(2).getMaxTemp(), widgetWeather.getDailyConditions().get(2).getMinTemp()));
        setTextViewText(R.id.day3_max_min_temp, formatTemperatureRange(widgetWeather.getDailyConditions().get(3).getMaxTemp(), widgetWeather.getDailyConditions().get(3).getMinTemp()));
    }
}
