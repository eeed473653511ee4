/*
 * Fills a 4x1 weather widget with city name, condition text, current temperature and separate min
 * and max labels, then renders a themed status image. loadWeather binds text and colours
 * synchronously through updateViews and returns the Completable from buildStatusImage; the caller
 * must subscribe to it for the render to happen. Between calls no state is kept beyond the image
 * dimensions read in the constructor.
 */
package com.talrilio.weather360.widgets.views.widget4x1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.Locale;

public class Widget4x1_16_View extends WidgetBaseView {

    /**
     * Pixel size and padding of the status image, fixed at construction from dimension resources.
     */
    private int statusImageSize;
    private int statusImagePadding;

    public Widget4x1_16_View(Context context, int widgetId, ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings,
                             UnitFormatter temperatureFormatter,
                             WeatherCurrentConditionMapper conditionMapper, WeatherViewModelMapper viewModelMapper) {
        // This constructor takes the formatter ahead of the mappers, unlike the sibling 4x1 views,
        // but passes them to the base class in the base class's order.
        super(context, R.layout.widget_4x1_16, widgetId, statusLoader, settings, conditionMapper,
                viewModelMapper,
                temperatureFormatter);
        Resources res = context.getResources();
        statusImageSize = res.getDimensionPixelSize(R.dimen.widget_4);
        statusImagePadding = res.getDimensionPixelSize(R.dimen.widget_1);
    }

    public rx.Completable buildStatusImage(ThemeWidgetRenderer statusLoader,
                                   WidgetWeather weather) {
        // doOnError only observes a failed render, so the error still ends the Completable. Each
        // emitted item is passed to the image action built for this view, then discarded by
        // toCompletable.
        return statusLoader.renderWidget(WeatherStatus.create(weather.getCurrentCondition().getConditionCode(), false),
                statusImageSize,
                statusImagePadding,
                R.id.status_image,
                weather.getCity().toCity(),
                WidgetTypes.Widget_4x1_24,
                getWidgetInfo().getThemeId())
                .doOnError(Widget4x1_16_ErrorAction.getInstance())
                .doOnNext(Widget4x1_16_ImageAction.create(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather data) {
        // Text goes in first, so the widget shows current values even if the image render later
        // fails.
        updateViews(data);
        return buildStatusImage(statusLoader, data);
    }

    void applyBitmap(Pair<Integer, Bitmap> pair) {
        setImageViewBitmap(pair.first, pair.second);
    }

    /**
     * Update the widget view based on weather data
     *
     * @param weather Weather data for widget
     */
    public void updateViews(WidgetWeather weather) {
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());

        // Every label and the config icon take the widget's text colour; the icon gets it as a
        // colour filter.
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.weather_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.max_temp, "setTextColor", getWidgetInfo().getTextColor());

        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.city_name, cityWeather.getLocation().name());
        setTextViewText(R.id.weather_status, WeatherUtils.getConditionText(cityWeather.getWeather().weatherStatus(), context));
        setTextViewText(R.id.temp, cityWeather.getTemperature());
        // Value above marker on two lines: a min of "12°" becomes "12°", a line break, then
        // minMarker. max_temp below follows the same pattern with maxMarker.
        setTextViewText(R.id.min_temp, String.format(Locale.getDefault(), "%s\n%s",
                cityWeather.getMinTemperature(), minMarker));
        setTextViewText(R.id.max_temp, String.format(Locale.getDefault(), "%s\n%s",
                cityWeather.getMaxTemperature(), maxMarker));
    }
}
