/*
 * Drives a compact widget with a clock, the current temperature, max and min, the city and
 * condition text, plus one large themed status image. updateViews stores the city offset for
 * updateClock, binds the stored settings, recolors the labels and writes the text. loadWeather
 * then returns a Completable that renders and applies the image for the current condition. No
 * daily forecast entries are read.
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
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

/**
 * Widget_4x2_23_View
 */
public class Widget4x2_23_View extends WidgetBaseView {

    /**
     * City time offset saved by updateViews and used by updateClock; it is 0 before the first
     * update.
     */
    int timeFormat = 0;
    /**
     * Width and height in pixels of the status image, taken from the widget_4 and widget_2
     * dimension resources.
     */
    private int imageWidth;
    private int imageHeight;

    public Widget4x2_23_View(Context context, int widgetId,
                             ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings,
                             WeatherCurrentConditionMapper currentConditionMapper,
                             WeatherViewModelMapper cityWeatherMapper,
                             UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x2_23, widgetId, statusLoader,
                settings, currentConditionMapper, cityWeatherMapper, temperatureFormatter);
        Resources res = context.getResources();
        imageWidth = res.getDimensionPixelSize(R.dimen.widget_4);
        imageHeight = res.getDimensionPixelSize(R.dimen.widget_2);
    }

    /**
     * Makes a single renderWidget request for the current condition, with this widget type and the
     * theme id from getWidgetInfo. The Completable finishes once the emitted image is applied, or
     * fails with the render error.
     */
    public rx.Completable loadWeatherStatusImage(ThemeWidgetRenderer statusLoader,
                                         WidgetWeather weather) {

        return statusLoader.renderWidget(
                WeatherStatus.create(weather.getCondition(), false),
                imageWidth, imageHeight, R.id.weather_status_image,
                weather.getCity().getLocation(),
                WidgetTypes.Widget_4x2_23, getWidgetInfo().getThemeId()
        ).doOnNext(pair -> setStatusImage((Pair) pair))
                .toCompletable();
    }

    /**
     * The text and bindWeather run first, and the theme id for the image is read after that.
     */
    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        updateViews(weather);
        return loadWeatherStatusImage(statusLoader, weather);
    }

    /**
     * Casts the pair to an Integer view id and a Bitmap; other types throw ClassCastException.
     */
    void setStatusImage(Pair imageIntegerBitmapPair) {
        setImageViewBitmap((Integer) imageIntegerBitmapPair.first, (Bitmap) imageIntegerBitmapPair.second);
    }

    /**
     * Public so the time can be refreshed alone, using the offset from the last updateViews and
     * the current clock format setting.
     */
    public void updateClock() {
        setTextViewText(R.id.clock, TimeUtils.formatOffsetTime(timeFormat, settings.getClockFormat()));
    }

    public void updateViews(WidgetWeather weather) {
        // Stored before updateClock is called below, so the clock uses this city's offset rather
        // than the previous one.
        timeFormat = weather.getCity().getTimeOffset();
        // bind weather to widget info
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());

        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.clock, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.current_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.max_min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.status, "setTextColor", getWidgetInfo().getTextColor());

        // show weather datas
        updateClock();
        // The current, max and min strings and the condition text all come from this formatted
        // CityWeather, while the city name comes from the widget model.
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.current_temp, cityWeather.getCurrentTemp());
        setTextViewText(R.id.max_min_temp, joinWithSlash(cityWeather.getMaxTemp(), cityWeather.getMinTemp()));
        setTextViewText(R.id.city_name, weather.getCity().getName());
        setTextViewText(R.id.status, WeatherUtils.getConditionText(cityWeather.getCondition().weatherStatus(), context));
    }
}
