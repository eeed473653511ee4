/*
 * Fills a four-day forecast widget. updateViews binds the stored settings to the weather, tints
 * the background and every label, then writes today's temperature, the city, a date and four daily
 * names and ranges. loadStatusImages renders five condition icons, one per forecast day plus the
 * current condition, and puts each bitmap into its image view. loadWeather draws the text
 * synchronously and returns a Completable for the icon work. The daily list is read only at
 * indices 1 to 4, so it must hold at least five entries.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.di2.LocaleManager;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.calendar.PersianDate;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.model.WidgetWeatherConditionDaily;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Widget_4x2_1_Default.
 */
public class Widget4x2_1_Default extends WidgetBaseView {

    /**
     * Pixel size of the larger current-condition icon, read once from a dimension resource in the
     * constructor.
     */
    private int todayImageSize;
    /**
     * Pixel size shared by the four forecast-day icons.
     */
    private int dayImageSize;
    /**
     * Formats the date label outside the Persian locale as a full weekday name, an abbreviated
     * month and an unpadded day of month.
     */
    private DateFormat dateFormat2;

    public Widget4x2_1_Default(Context context, int widgetId,
                               ThemeWidgetRenderer statusLoader,
                               PreferenceStore settings,
                               WeatherCurrentConditionMapper currentConditionMapper,
                               WeatherViewModelMapper cityWeatherMapper,
                               UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x2_1_default, widgetId, statusLoader, settings,
                currentConditionMapper, cityWeatherMapper, temperatureFormatter);
        Resources res = context.getResources();
        dayImageSize = res.getDimensionPixelSize(R.dimen.widget_4x22_1_default_day_image_size);
        todayImageSize = res.getDimensionPixelSize(R.dimen.widget_4x22_1_default_today_image_size);
        // SimpleDateFormat captures the default locale here, at construction, so a later locale
        // change does not alter this formatter's output.
        dateFormat2 = new SimpleDateFormat("EEEE, MMM d");
    }

    /**
     * Merges one render request per icon, so pairs arrive in whatever order the renderer finishes
     * them. Each pair is applied as it arrives. The returned Completable completes once all five
     * sources complete, or fails with the first error. Icons already applied by then stay in
     * place. Index 0 of the daily list is never read: the day icons come from entries 1 to 4 and
     * the large icon from the current condition.
     */
    public rx.Completable loadStatusImages(ThemeWidgetRenderer statusLoader,
                                   WidgetWeather weather) {
        List<WidgetWeatherConditionDaily> dailyForecastList = weather.getDailyConditions();
        return rx.Observable.merge(
                statusLoader.renderIcon(
                        WeatherStatus.create(dailyForecastList.get(1).getStatus(), false),
                        dayImageSize,
                        R.id.day1_image,
                        weather.getCity().getLocation()
                ),
                statusLoader.renderIcon(
                        WeatherStatus.create(dailyForecastList.get(2).getStatus(), false),
                        dayImageSize,
                        R.id.day2_image,
                        weather.getCity().getLocation()),
                statusLoader.renderIcon(
                        WeatherStatus.create(dailyForecastList.get(3).getStatus(), false),
                        dayImageSize,
                        R.id.day3_image,
                        weather.getCity().getLocation()),
                statusLoader.renderIcon(
                        WeatherStatus.create(dailyForecastList.get(4).getStatus(), false),
                        dayImageSize,
                        R.id.day4_image,
                        weather.getCity().getLocation()),
                statusLoader.renderIcon(
                        WeatherStatus.create(weather.getCondition(), false),
                        todayImageSize,
                        R.id.today_status_image,
                        weather.getCity().getLocation()
                )
        ).doOnNext(pair -> setStatusImage((Pair) pair)).toCompletable();
    }

    /**
     * Text is written before the icon Completable is returned, so the labels are set whether or
     * not icon rendering later succeeds.
     */
    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        updateViews(weather);
        return loadStatusImages(statusLoader, weather);
    }

    /**
     * Expects the pair's first element to be the Integer view id and the second the Bitmap, as
     * emitted by renderIcon. Any other types fail with a ClassCastException.
     */
    void setStatusImage(Pair imageIntegerBitmapPair) {
        setImageViewBitmap((Integer) imageIntegerBitmapPair.first, (Bitmap) imageIntegerBitmapPair.second);
    }

    /**
     * Runs bindWeather with the settings stored for widgetId first. Every color and the opacity
     * below are then read back through getWidgetInfo.
     */
    public void updateViews(WidgetWeather weather) {
        // bind weather to widget info
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());
        // change bg and text ck colors
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        // The background image is tinted with the background color, while the config icon and all
        // text views use the text color.
        setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());
        // Opacity is scaled to the 0 to 255 alpha range and truncated, so 0.5 gives 127 and 1.0
        // gives 255.
        setInt(R.id.bgcolor, "setImageAlpha", (int) (getWidgetInfo().getOpacity() * 255f));
        setInt(R.id.day1_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day2_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day3_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day4_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day1_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day2_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day3_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.day4_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.today_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.date, "setTextColor", getWidgetInfo().getTextColor());

        // show weather data
        setTextViewText(R.id.today_temp, temperatureFormatter.call(weather.toWeather()).getCurrentTemp());
        // The city name comes straight from the widget model, while the temperature above is taken
        // from the CityWeather produced by temperatureFormatter.
        setTextViewText(R.id.city_name, weather.getCity().getName());
        // Day labels use daily entries 1 to 4, matching the icons in loadStatusImages. A list with
        // fewer than five entries throws IndexOutOfBoundsException here.
        setTextViewText(R.id.day1_name, formatShortDay(weather.getDailyConditions().get(1).getDate()));
        setTextViewText(R.id.day2_name, formatShortDay(weather.getDailyConditions().get(2).getDate()));
        setTextViewText(R.id.day3_name, formatShortDay(weather.getDailyConditions().get(3).getDate()));
        setTextViewText(R.id.day4_name, formatShortDay(weather.getDailyConditions().get(4).getDate()));
        // Each range passes the day's max before its min to formatTemperatureRange.
        setTextViewText(R.id.day1_temp, formatTemperatureRange(
                        weather.getDailyConditions().get(1).getMaxTemp(),
                        weather.getDailyConditions().get(1).getMinTemp())
        );
        setTextViewText(R.id.day2_temp, formatTemperatureRange(
                        weather.getDailyConditions().get(2).getMaxTemp(),
                        weather.getDailyConditions().get(2).getMinTemp())
        );
        setTextViewText(R.id.day3_temp, formatTemperatureRange(
                        weather.getDailyConditions().get(3).getMaxTemp(),
                        weather.getDailyConditions().get(3).getMinTemp())
        );
        setTextViewText(R.id.day4_temp, formatTemperatureRange(
                        weather.getDailyConditions().get(4).getMaxTemp(),
                        weather.getDailyConditions().get(4).getMinTemp())
        );
        // In the Persian locale the date is formatted with PersianDate. Either way the timestamp is
        // shifted by the city's offset first.
        long date = TimeUtils.addLocalOffset(weather.getCurrentCondition().getTime(), weather.getCity().getTimeZoneOffset() * 60 * 1000);
        // The locale check runs on every update, so a switch to or from Persian shows on the next
        // refresh without rebuilding the view.
        setTextViewText(R.id.date, LocaleManager.isPersian()
                ? new PersianDate(date).formatDate()
                : dateFormat2.format(new Date(date)));
    }
}
