/*
 * Fills a 4x1 weather widget with city name, condition text, current temperature and a max/min
 * label over a tinted, semi-transparent background, and renders a plain condition icon.
 * loadWeather binds text and background synchronously in updateViews, then returns the Completable
 * from buildStatusImage, which renders nothing until the caller subscribes. Unlike the padded
 * widget renders in the sibling views, this view asks for one icon at a single size.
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
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.Locale;

public class Widget4x1_19_View extends WidgetBaseView {

    /**
     * Icon size in pixels from this layout's own dimension resource; no padding value is used.
     */
    private int weatherImageSize;

    public Widget4x1_19_View(Context context, int widgetId, ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings, WeatherCurrentConditionMapper conditionMapper,
                             WeatherViewModelMapper viewModelMapper,
                             UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x1_19, widgetId, statusLoader, settings, conditionMapper,
                viewModelMapper,
                temperatureFormatter);
        Resources res = context.getResources();
        weatherImageSize = res.getDimensionPixelSize(R.dimen.widget_4x1_19_weather_image_size);
    }

    public rx.Completable buildStatusImage(ThemeWidgetRenderer statusLoader,
                                   WidgetWeather weather) {
        // renderIconWithId takes only a size, a target view and a theme. Emitted items go to this
        // view's image action, and errors pass through doOnError to the returned Completable.
        return statusLoader.renderIconWithId(WeatherStatus.create(weather.getCurrentCondition().getConditionCode(), false),
                weatherImageSize,
                R.id.weather_status_image,
                weather.getCity().toCity(), getWidgetInfo().getThemeId())
                .doOnError(Widget4x1_19_ErrorAction.getInstance())
                .doOnNext(Widget4x1_19_ImageAction.create(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather data) {
        // updateViews runs first, so the labels are current even if the icon render fails.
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

        // The background image takes the configured colour as a filter and gets an alpha of the
        // opacity times 255. An opacity of 0.5 gives (int) 127.5 = 127, because the cast
        // truncates.
        setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());
        // Alpha
        setInt(R.id.bgcolor, "setImageAlpha", (int) (getWidgetInfo().getOpacity() * 255.0F));

        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.current_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.max_min_temp, "setTextColor", getWidgetInfo().getTextColor());



        // The formatter builds the display strings used for all four labels.
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.city_name, cityWeather.getLocation().name());
        setTextViewText(R.id.city_status, WeatherUtils.getConditionText(cityWeather.getWeather().weatherStatus(), context));
        setTextViewText(R.id.current_temp, cityWeather.getTemperature());
        // Max first, then min: "20°/12°".
        setTextViewText(R.id.max_min_temp, String.format(Locale.getDefault(), "%s/%s", cityWeather.getMaxTemperature(), cityWeather.getMinTemperature()));
    }
}
