/*
 * Fills a 4x1 weather widget with city name, condition text, current temperature and a combined
 * max/min label, and renders a themed image for the current condition. loadWeather first binds
 * text synchronously through updateViews, then returns the Completable from buildStatusImage,
 * which only does work once the caller subscribes. The rendered image is targeted at R.id.bgcolor,
 * not at a separate status image view.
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

/**
 * Weather widget
 */
public class Widget4x1_18_View extends WidgetBaseView {

    /**
     * Render size and padding in pixels, both from dimension resources read in the constructor.
     */
    private int statusImageSize;
    private int statusImagePadding;

    public Widget4x1_18_View(Context context, int widgetId, ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings,
                             WeatherCurrentConditionMapper conditionMapper, WeatherViewModelMapper viewModelMapper,
                             UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x1_18, widgetId, statusLoader, settings, conditionMapper,
                viewModelMapper,
                temperatureFormatter);
        Resources res = context.getResources();
        statusImageSize = res.getDimensionPixelSize(R.dimen.widget_4);
        statusImagePadding = res.getDimensionPixelSize(R.dimen.widget_1);
    }

    public rx.Completable buildStatusImage(ThemeWidgetRenderer statusLoader,
                                   WidgetWeather weather) {
        // Each rendered item is handed to the image action built for this view. doOnError observes
        // failures without swallowing them, so they still reach the returned Completable.
        return statusLoader.renderWidget(WeatherStatus.create(weather.getCurrentCondition().getConditionCode(), false),
                statusImageSize,
                statusImagePadding,
                R.id.bgcolor,
                weather.getCity().toCity(),
                WidgetTypes.Widget_4x1_18,
                getWidgetInfo().getThemeId())
                .doOnError(Widget4x1_18_ErrorAction.getInstance())
                .doOnNext(Widget4x1_18_ImageAction.create(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather data) {
        // Binding text before starting the render means a failed image still leaves the text
        // updated.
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
        // The config icon is tinted with the text colour as a colour filter; the four labels take
        // it as their text colour.
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());

        setInt(R.id.current_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.max_min_temp, "setTextColor", getWidgetInfo().getTextColor());

        // The formatter turns the domain weather into the strings shown in the labels.
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.city_name, cityWeather.getLocation().name());
        setTextViewText(R.id.city_status, WeatherUtils.getConditionText(cityWeather.getWeather().weatherStatus(), context));
        setTextViewText(R.id.current_temp, cityWeather.getTemperature());
        // Max comes first: a max of "20°" and a min of "12°" give "20°/12°".
        setTextViewText(R.id.max_min_temp, String.format(Locale.getDefault(), "%s/%s", cityWeather.getMaxTemperature(), cityWeather.getMinTemperature()));
    }
}
