/*
 * Drives a 4x1 app widget showing a clock, city name, current temperature, condition text and a
 * condition icon. loadWeather sets text and colors from the weather and widget settings, then
 * returns a Completable that renders the icon through ThemeWidgetRenderer.renderIcon into
 * today_image_status. timeZoneOffset is shared state: updateViews stores the city's offset and
 * updateClock reads it. The clock therefore shows the city's local time only after the first
 * updateViews.
 */
package com.talrilio.weather360.widgets.views.widget4x1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Widget4x1_2_View extends WidgetBaseView {
    private int iconSize;
    /**
     * Stays 0 until updateViews runs, so an updateClock call before that formats the time with a
     * zero offset.
     */
    private int timeZoneOffset = 0;
    private final SimpleDateFormat dayFormat2 = new SimpleDateFormat("EEEE",
            Locale.getDefault());
    private boolean isNight;

    public Widget4x1_2_View(Context context, int appWidgetId,
                            ThemeWidgetRenderer renderer,
                            PreferenceStore settings,
                            WeatherCurrentConditionMapper weatherCurrentConditionMapper,
                            WeatherViewModelMapper weatherViewModelMapper, UnitFormatter unitFormatter) {
        super(context, R.layout.widget_4x1_2, appWidgetId, renderer,
                settings, weatherCurrentConditionMapper, weatherViewModelMapper,
                unitFormatter);
        Resources res = context.getResources();
        iconSize = res.getDimensionPixelSize(R.dimen.widget_4x2_today_icon_size);
        isNight = settings.getClockFormat();
    }

    /**
     * Builds a WeatherStatus from the current condition and renders an icon of iconSize pixels
     * aimed at today_image_status; each emitted pair goes to setImage.
     */
    public rx.Completable loadWeatherIcon(ThemeWidgetRenderer iconLoader,
                                     WidgetWeather widgetWeather) {
        return iconLoader
                .renderIcon(WeatherStatus
                                .create(widgetWeather.getCurrentCondition()
                                        .getWeatherCondition(), false),
                        iconSize, R.id.today_image_status,
                        widgetWeather.getCity().getCity())
                .doOnNext(image -> setImage(image))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        // Text and colors are set before the icon Completable is returned.
        updateViews(weather);
        return loadWeatherIcon(statusLoader, weather);
    }

    void setImage(Pair<Integer, Bitmap> image) {
        setImageViewBitmap(image.first, image.second);
    }

    public void updateClock() {
        // Formats the current time shifted by timeZoneOffset, using the stored clock format
        // preference.
        setTextViewText(R.id.clock, TimeUtils.formatOffsetTime(timeZoneOffset, settings.getClockFormat()));
    }

    public void updateViews(WidgetWeather widgetWeather) {

        bindWeather(settings.getWidgetInfo(widgetId),
                widgetWeather.toWeather());

        // The offset comes from the widget info's city, read after bindWeather. It must be stored
        // before updateClock below.
        timeZoneOffset = getWidgetInfo().getCity().getTimeZoneOffset();


        setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());
        // Opacity is scaled to an alpha and truncated: 0.5 gives 127 and 1.0 gives 255.
        setInt(R.id.bgcolor, "setImageAlpha", (int) (getWidgetInfo().getOpacity() * 255));
        setInt(R.id.clock, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.curr_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.today_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());

        // Refreshes the clock with the offset just stored.
        updateClock();

        CityWeather cityWeather = temperatureFormatter.call(widgetWeather.toWeather());
        setTextViewText(R.id.curr_temp, cityWeather.getCurrentTemp());
        // The city name comes from the raw widget weather, while the offset above comes from the
        // widget info's city.
        setTextViewText(R.id.city_name, widgetWeather.getCity().getName());
        setTextViewText(R.id.today_status, WeatherUtils.getConditionText
                (cityWeather.getCondition().weatherStatus(), context));

    }
}
