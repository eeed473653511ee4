/*
 * Fills one 4x2 widget from a WidgetWeather snapshot: time, city, condition, the current
 * temperature, and separate min and max views that each carry a marker line. loadWeather runs
 * updateViews synchronously, then returns a Completable that renders the status image through
 * ThemeWidgetRenderer and passes each result to a per-view action. updateViews stores the
 * time-zone offset in currentHour before it calls updateClock, which writes into R.id.time. The
 * constructor takes the formatter before the mappers and passes them to super in the base order.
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
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.Locale;

public class Widget4x2_17_View extends WidgetBaseView {

    /**
     * Icon bitmap size in pixels, read once from dimension resources and passed to renderWidget.
     */
    private int iconWidth;
    private int iconHeight;
    /**
     * Holds the city's getTimeZoneOffset value, not an hour of day, and stays 0 until updateViews
     * runs.
     */
    private int currentHour = 0;

    public Widget4x2_17_View(Context context,
                             int widgetId,
                             ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings,
                             UnitFormatter temperatureFormatter,
                             WeatherCurrentConditionMapper currentConditionMapper,
                             WeatherViewModelMapper weatherModelMapper) {
        super(context, R.layout.widget_4x2_17, widgetId, statusLoader,
                settings, currentConditionMapper, weatherModelMapper, temperatureFormatter);
        Resources resources = context.getResources();
        iconWidth = resources.getDimensionPixelSize(R.dimen.widget_4);
        iconHeight = resources.getDimensionPixelSize(R.dimen.widget_2);
    }

    /**
     * Requests the condition bitmap for R.id.status_image with this widget's type and theme.
     * PrintStackTraceAction5 receives errors, which still propagate. toCompletable keeps only
     * completion or failure.
     */
    public rx.Completable buildStatusRequest(ThemeWidgetRenderer statusLoader, WidgetWeather weather) {
        WeatherStatus weatherStatus = WeatherStatus.create(weather.getCurrentCondition().getStatusCode(), false);
        return statusLoader
                .renderWidget(weatherStatus, iconWidth, iconHeight, R.id.status_image,
                        weather.getCity().city(), WidgetTypes.Widget_4x2_17, getWidgetInfo().getThemeId())
                .doOnError(PrintStackTraceAction5.getInstance())
                .doOnNext(Widget17ViewPairAction.forView(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        // The text is set before the image request is built, so it does not depend on the render.
        updateViews(weather);
        return buildStatusRequest(statusLoader, weather);
    }

    /**
     * Sets the bitmap on the view id carried in the pair.
     */
    void applyStatusImage(Pair<Integer, Bitmap> pair) {
        setImageViewBitmap(pair.first, pair.second);
    }

    public void updateClock() {
        CharSequence time = TimeUtils.formatOffsetTime(currentHour, settings.getClockFormat());
        setTextViewText(R.id.time, time);
    }

    public void updateViews(WidgetWeather weather) {
        currentHour = weather.getCity().getTimeZoneOffset();
        // Binds the settings stored for widgetId before the color calls below read
        // getWidgetInfo().
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());
        setInt(R.id.time, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.weather_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.temp, "setTextColor", getWidgetInfo().getTextColor());
        // The min and max views are colored separately because they are separate views here, not
        // spans inside temp.
        setInt(R.id.min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.max_temp, "setTextColor", getWidgetInfo().getTextColor());
        updateClock();
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.city_name, cityWeather.getLocation().name());
        setTextViewText(R.id.weather_status, WeatherUtils.getConditionText(cityWeather.getCurrentCondition().weatherStatus(), context));
        setTextViewText(R.id.temp, cityWeather.getTemp());
        // Puts the value above the marker. For example, min "12°" becomes "12°" followed by a
        // newline and minMarker. minMarker and maxMarker are inherited from the base class.
        setTextViewText(R.id.min_temp, String.format(Locale.getDefault(), "%s\n%s", cityWeather.getMinTemp(), minMarker));
        setTextViewText(R.id.max_temp, String.format(Locale.getDefault(), "%s\n%s", cityWeather.getMaxTemp(), maxMarker));
    }

}
