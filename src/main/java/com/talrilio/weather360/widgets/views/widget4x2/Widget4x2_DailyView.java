/*
 * Fills a 4x2 daily-forecast widget layout. It shows the current condition, clock, date, city,
 * humidity, wind and precipitation, plus four upcoming days, each with a day name, max, min and
 * icon. loadWeather runs bindWeather for all text and colors. It then calls loadImages, which
 * builds five icon render streams (a current icon at size 145 and four day icons at size 48),
 * merges them and returns a Completable. Rendered items go to DailyBitmapAction and to the action
 * from DailyViewPairAction.forView. Failures are logged through DailyErrorLogger and
 * DailyFallbackErrorLogger, which call the static log methods here. Daily entries 0 through 4 are
 * read, so the list must hold at least five.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.di2.DateFormatter;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.mapper.WidgetWeatherMapper;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.ArrayList;
import java.util.List;

public class Widget4x2_DailyView extends WidgetBaseView {
    /**
     * Index 0 holds a 0 placeholder so that index i lines up with daily entry i and with the _1 to
     * _4 view ids. Every loop starts at 1 and skips it. Both arrays have five elements, which
     * limits the loops to four days.
     */
    int[] imageStatusIds = {0, R.id.img_status_1, R.id.img_status_2, R.id.img_status_3, R.id.img_status_4};
    int[] textStatusIds = {0, R.id.txt_status_1, R.id.txt_status_2, R.id.txt_status_3, R.id.txt_status_4};
    private WeatherIconUseCase weatherMapper;
    private WidgetWeatherMapper themeProvider;
    /**
     * The city's time-zone offset, stored by bindWeather and read later by updateTime, formatDate
     * and formatDayName. It is 0 until the first bind, so an updateTime before then formats with
     * offset 0.
     */
    private int timeOffset = 0;
    private DateFormatter dateFormatter;
    /**
     * Kept for WeatherUtils.getConditionText when the condition label is set.
     */
    private Context context2;

    public Widget4x2_DailyView(Context context,
                               int mWid,
                               ThemeWidgetRenderer statusLoader,
                               PreferenceStore settings,
                               WeatherIconUseCase weatherMapper,
                               WidgetWeatherMapper themeProvider,
                               DateFormatter dateFormatter, UnitFormatter temperatureFormatter,
                               WeatherCurrentConditionMapper weatherCurrentConditionMapper,
                               WeatherViewModelMapper weatherViewModelMapper) {
        super(context, R.layout.widget_4x2_layout_6, mWid, statusLoader, settings, weatherCurrentConditionMapper, weatherViewModelMapper, temperatureFormatter);
        this.weatherMapper = weatherMapper;
        this.themeProvider = themeProvider;
        this.context2 = context;
        this.dateFormatter = dateFormatter;
    }

    /**
     * Reached through DailyFallbackErrorLogger from the day-icon streams. It logs only the message
     * at error level, so a null message logs as "throwable=null" and the stack trace is not
     * logged.
     */
    static void logDayImageError(Throwable e) {
        timber.log.Timber.e("throwable=" + e.getMessage());
    }

    /**
     * Shifts the timestamp by timeOffset multiplied by 60 * 1000 before formatting; an offset of
     * 120 adds 7,200,000. Only the txt_date label, taken from daily entry 0, uses this.
     */
    private String formatDate(long timestampDay) {
        return dateFormatter.formatDate(TimeUtils.addLocalOffset(timestampDay, timeOffset * 60 * 1000));
    }

    /**
     * Reached through DailyErrorLogger from the current-condition icon stream. It uses the same
     * message-only logging as logDayImageError.
     */
    static void logStatusImageError(Throwable e) {
        timber.log.Timber.e("throwable=" + e.getMessage());
    }

    /**
     * Applies the same offset shift as formatDate, but produces the day name written into
     * txt_status_1 to txt_status_4.
     */
    private String formatDayName(long l) {
        return dateFormatter.formatDayName(TimeUtils.addLocalOffset(l, timeOffset * 60 * 1000));
    }

    /**
     * Collects one stream per icon into a list. On each stream, doOnError sits before doOnNext, so
     * a failure is logged by that stream's own logger as it passes and still propagates into the
     * merge.
     */
    public rx.Completable loadImages(ThemeWidgetRenderer statusLoader, WidgetWeather widgetWeather) {
        List<rx.Observable<?>> statusImages = new ArrayList<>();

        // The current condition is rendered at size 145 into img_weather_status. Its bitmaps go
        // through DailyBitmapAction to setDayBitmap.
        statusImages.add(statusLoader.renderIcon(WeatherStatus.create(widgetWeather.getCurrentCondition().getStatusCode(), false)
                , 145
                , R.id.img_weather_status, widgetWeather.getCity().city())
                .doOnError(DailyErrorLogger.getInstance())
                .doOnNext(DailyBitmapAction.create(this)));

        // i runs from 1 to 4, pairing daily entry i with imageStatusIds[i]. Each icon is requested
        // at size 48, and its items go to the action from DailyViewPairAction.forView(this).
        for (int i = 1; i < textStatusIds.length; i++) {
            statusImages.add(statusLoader.renderIcon(WeatherStatus.create(widgetWeather.getDailyConditions().get(i).getStatusCode(), false)
                    , 48
                    , imageStatusIds[i], widgetWeather.getCity().city())
                    .doOnError(DailyFallbackErrorLogger.getInstance())
                    .doOnNext(DailyViewPairAction.forView(this)));
        }

        // merge runs all five streams together. The Completable completes once every stream has
        // completed, and it ends early with the first error after that stream's logger has logged
        // it.
        return rx.Observable.merge(statusImages).toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather widgetWeather) {
        // Binding comes first, so timeOffset and all text are set before the icon streams are
        // created.
        bindWeather(widgetWeather);
        return loadImages(statusLoader, widgetWeather);
    }

    void setStatusBitmap(Pair<Integer, Bitmap> bitmapPair) {
        setImageViewBitmap(bitmapPair.first, bitmapPair.second);
    }

    /**
     * Touches no weather data, so it can refresh the clock label on its own from the stored
     * offset. It reads the clock format setting at the time of each call.
     */
    public void updateTime() {
        setTextViewText(R.id.txt_time, TimeUtils.formatOffsetTime(timeOffset, settings.getClockFormat()));
    }

    /**
     * Target of DailyBitmapAction. It writes the bitmap into the view id carried in the pair's
     * first element.
     */
    void setDayBitmap(Pair<Integer, Bitmap> bitmapPair) {
        setImageViewBitmap(bitmapPair.first, bitmapPair.second);
    }

    public void bindWeather(WidgetWeather widgetWeather) {
        // Stored first because updateTime, formatDate and formatDayName further down all read it.
        timeOffset = widgetWeather.getCity().getTimeZoneOffset();
        bindWeather(settings.getWidgetInfo(widgetId), widgetWeather.toWeather());
        setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());
        // Opacity is multiplied by 255 and truncated to an int; an opacity of 0.5 gives 127, since
        // 127.5 is cut down.
        setInt(R.id.bgcolor, "setImageAlpha", (int) (getWidgetInfo().getOpacity() * 255.0f));
        // Every text label, the widget_config icon filter, and each day's max, min and name labels
        // get the same text color from the widget info.
        setInt(R.id.txt_weather_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.txt_time, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_date, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_max_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_current_temp, "setTextColor", getWidgetInfo().getTextColor());

        setInt(R.id.txt_max_temp_1, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_min_temp_1, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_status_1, "setTextColor", getWidgetInfo().getTextColor());

        setInt(R.id.txt_max_temp_2, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_min_temp_2, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_status_2, "setTextColor", getWidgetInfo().getTextColor());

        setInt(R.id.txt_max_temp_3, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_min_temp_3, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_status_3, "setTextColor", getWidgetInfo().getTextColor());

        setInt(R.id.txt_max_temp_4, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_min_temp_4, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_status_4, "setTextColor", getWidgetInfo().getTextColor());

        updateTime();
        // Humidity, wind, precipitation and the current temperatures come from this formatted
        // CityWeather as display text.
        CityWeather weather = temperatureFormatter.call(widgetWeather.toWeather());
        setTextViewText(R.id.txt_city_name, weather.getCity().name());
        setTextViewText(R.id.txt_time, TimeUtils.formatOffsetTime(weather.getCity().timeZoneOffset(), settings.getClockFormat()));
        setTextViewText(R.id.txt_weather_status, WeatherUtils.getConditionText(weather.getCurrentCondition().weatherStatus(), context2));

        // Day names go into the text ids txt_status_1 to txt_status_4, one for each of daily
        // entries 1 to 4.
        for (int i = 1; i < textStatusIds.length; i++) {
            setTextViewText(textStatusIds[i], formatDayName(widgetWeather.getDailyConditions().get(i).getTime()));
        }

        // Per-day max and min use daily entries 1 to 4 and formatTemperature. The current-day
        // labels further down come from the formatted CityWeather instead.
        setTextViewText(R.id.txt_max_temp_1, formatTemperature(widgetWeather.getDailyConditions().get(1).getMaxTemp()));
        setTextViewText(R.id.txt_max_temp_2, formatTemperature(widgetWeather.getDailyConditions().get(2).getMaxTemp()));
        setTextViewText(R.id.txt_max_temp_3, formatTemperature(widgetWeather.getDailyConditions().get(3).getMaxTemp()));
        setTextViewText(R.id.txt_max_temp_4, formatTemperature(widgetWeather.getDailyConditions().get(4).getMaxTemp()));

        setTextViewText(R.id.txt_min_temp_1, formatTemperature(widgetWeather.getDailyConditions().get(1).getMinTemp()));
        setTextViewText(R.id.txt_min_temp_2, formatTemperature(widgetWeather.getDailyConditions().get(2).getMinTemp()));
        setTextViewText(R.id.txt_min_temp_3, formatTemperature(widgetWeather.getDailyConditions().get(3).getMinTemp()));
        setTextViewText(R.id.txt_min_temp_4, formatTemperature(widgetWeather.getDailyConditions().get(4).getMinTemp()));

        setTextViewText(R.id.txt_humidity_value, weather.getHumidity());
        setTextViewText(R.id.txt_wind_value, weather.getWind());
        setTextViewText(R.id.txt_precipitation_value, weather.getPrecipitation());
        setTextViewText(R.id.txt_current_temp, weather.getCurrentTemp());
        setTextViewText(R.id.txt_max_temp, weather.getMaxTemp());
        setTextViewText(R.id.txt_min_temp, weather.getMinTemp());
        // Only the date label reads daily entry 0, and formatDate shifts its time by timeOffset.
        setTextViewText(R.id.txt_date, formatDate(widgetWeather.getDailyConditions().get(0).getTime()));
    }
}
