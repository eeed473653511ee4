/*
 * Drives a 4x1 app widget showing the city name, current temperature, condition text and a
 * condition image. Its background color and opacity come from the widget's settings. loadWeather
 * sets the text and colors, then returns a Completable that renders the condition image through
 * ThemeWidgetRenderer and stores each result through setImage. The image size is read once from
 * resources in the constructor.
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
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

public class Widget4x1_3_View extends WidgetBaseView {

    private int imageSize;

    public Widget4x1_3_View(Context context, int appWidgetId, ThemeWidgetRenderer renderer, PreferenceStore settings, WeatherCurrentConditionMapper weatherCurrentConditionMapper, WeatherViewModelMapper weatherViewModelMapper, UnitFormatter unitFormatter) {
        super(context, R.layout.widget_4x1_3, appWidgetId, renderer,
                settings,
                weatherCurrentConditionMapper,
                weatherViewModelMapper,
                unitFormatter);
        Resources res = context.getResources();
        imageSize = res.getDimensionPixelSize(R.dimen.widget_4x1_3_today_image_size);
    }

    /**
     * Renders an icon of imageSize pixels for the current condition, aimed at today_status_image.
     * Each emitted (view id, bitmap) pair is applied by setImage, and an error ends the returned
     * Completable.
     */
    public rx.Completable loadWeatherIcon(ThemeWidgetRenderer iconLoader,
                                     WidgetWeather widgetWeather) {
        return iconLoader
                .renderIcon(WeatherStatus
                                .create(widgetWeather.getCurrentCondition()
                                        .getWeatherCondition(), false),
                        imageSize,
                        R.id.today_status_image,
                        widgetWeather.getCity().getCity())
                .doOnNext(image -> setImage(image))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        // Updating the text first means the labels are set even if icon rendering fails.
        updateViews(weather);
        return loadWeatherIcon(statusLoader, weather);
    }

    void setImage(Pair<Integer, Bitmap> image) {
        // image.first picks the ImageView and image.second is the bitmap placed in it.
        setImageViewBitmap(image.first, image.second);
    }

    public void updateViews(WidgetWeather widgetWeather) {
        // bindWeather runs before the getWidgetInfo() reads below.
        bindWeather(settings.getWidgetInfo(widgetId),
                widgetWeather.toWeather());

        setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());
        // Alpha is opacity times 255, truncated: 0.4 gives 102.
        setInt(R.id.bgcolor, "setImageAlpha", (int) (getWidgetInfo().getOpacity() * 255));
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.today_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());


        // Temperatures are formatted by temperatureFormatter, while the city name comes from the
        // raw widget weather.
        CityWeather cityWeather = temperatureFormatter.call(widgetWeather.toWeather());
        setTextViewText(R.id.today_temp, cityWeather.getCurrentTemp());
        setTextViewText(R.id.city_name, widgetWeather.getCity().getName());
        setTextViewText(R.id.city_status,
                WeatherUtils.getConditionText(cityWeather.getCondition()
                        .weatherStatus(), context));


    }
}
