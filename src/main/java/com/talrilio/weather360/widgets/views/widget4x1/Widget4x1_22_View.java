/*
 * Fills a 4x1 weather widget with city name, condition text, current temperature and a max/min
 * label, and renders one themed widget image for the current condition. loadWeather binds text
 * synchronously in updateViews and returns the Completable from buildStatusImage, which does the
 * render only once the caller subscribes.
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

public class Widget4x1_22_View extends WidgetBaseView {

    /**
     * Render size and padding in pixels from the widget_4 and widget_1 dimensions.
     */
    private int statusImageSize;
    private int statusImagePadding;

    public Widget4x1_22_View(Context context, int widgetId, ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings,
                             WeatherCurrentConditionMapper conditionMapper, WeatherViewModelMapper viewModelMapper,
                             UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x1_22, widgetId, statusLoader, settings, conditionMapper,
                viewModelMapper,
                temperatureFormatter);
        Resources res = context.getResources();
        statusImageSize = res.getDimensionPixelSize(R.dimen.widget_4);
        statusImagePadding = res.getDimensionPixelSize(R.dimen.widget_1);
    }

    public rx.Completable buildStatusImage(ThemeWidgetRenderer statusLoader,
                                   WidgetWeather weather) {
        // The condition comes from weather.getCondition(). Rendered items go to this view's image
        // action, and doOnError observes a failure without stopping it from ending the
        // Completable.
        return statusLoader.renderWidget(WeatherStatus.create(weather.getCondition(), false),
                statusImageSize,
                statusImagePadding,
                R.id.weather_status_image,
                weather.getCity().toCity(),
                WidgetTypes.Widget_4x1_22,
                getWidgetInfo().getThemeId())
                .doOnError(Widget4x1_22_ErrorAction.getInstance())
                .doOnNext(Widget4x1_22_ImageAction.create(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather data) {
        // updateViews runs first, so the labels are current even if the render fails.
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

        // The config icon takes the text colour as a colour filter; the four labels take it as
        // their text colour.
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.current_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.max_min_temp, "setTextColor", getWidgetInfo().getTextColor());


        // The formatter supplies the temperature strings and the condition status; max is passed
        // to joinWithSlash before min.
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.current_temp, cityWeather.getTemperature());
        setTextViewText(R.id.max_min_temp, joinWithSlash(cityWeather.getMaxTemperature(), cityWeather.getMinTemperature()));
        // The city name is read from the widget weather's city, not from the formatted CityWeather
        // location used by the sibling views.
        setTextViewText(R.id.city_name, weather.getCity().getName());
        setTextViewText(R.id.status, WeatherUtils.getConditionText(cityWeather.getWeather().weatherStatus(), context));
    }
}
