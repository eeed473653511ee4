/*
 * Fills a 4x1 weather widget with city, condition text, current and max/min temperatures, and
 * renders two images for the same condition: an icon and a themed widget image. loadWeather binds
 * text synchronously through updateViews, then returns the Completable from buildStatusImages,
 * which starts both renders only when the caller subscribes. The two renders are merged, so their
 * results can arrive in either order.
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

public class Widget4x1_20_View extends WidgetBaseView {

    /**
     * Three pixel dimensions read once in the constructor. The icon size reuses a 4x2 dimension,
     * and the other two feed the widget render.
     */
    private int statusImageSize;
    private int statusImagePadding;
    private int widgetPadding;

    public Widget4x1_20_View(Context context, int widgetId, ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings, WeatherCurrentConditionMapper conditionMapper,
                             WeatherViewModelMapper viewModelMapper,
                             UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x1_20, widgetId, statusLoader, settings, conditionMapper,
                viewModelMapper, temperatureFormatter);
        Resources res = context.getResources();
        statusImageSize = res.getDimensionPixelSize(R.dimen.widget_4x2_8_image_status_size);
        statusImagePadding = res.getDimensionPixelSize(R.dimen.widget_4);
        widgetPadding = res.getDimensionPixelSize(R.dimen.widget_1);
    }

    public rx.Completable buildStatusImages(ThemeWidgetRenderer statusLoader,
                                    WidgetWeather weather) {

        // Both images use weather.getCondition(): the icon goes to today_status_image at
        // statusImageSize, and the widget render goes to weather_status_image. A failure in either
        // render ends the merged stream and the returned Completable.
        return rx.Observable.merge(statusLoader.renderIconWithId(
                WeatherStatus.create(weather.getCondition(), false),
                statusImageSize,
                R.id.today_status_image,
                weather.getCity().toCity(),
                getWidgetInfo().getThemeId()
                ),
                statusLoader.renderWidget(WeatherStatus.create(weather.getCondition(), false),
                        statusImagePadding, widgetPadding,
                        R.id.weather_status_image,
                        weather.getCity().toCity(),
                        WidgetTypes.Widget_4x1_20,
                        getWidgetInfo().getThemeId())
        ).doOnNext(Widget4x1_20_ImageAction.create(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather data) {
        // Text is bound before the renders start, so the labels update even if an image fails.
        updateViews(data);
        return buildStatusImages(statusLoader, data);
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
        // The config icon is tinted with the text colour; the four labels below take it as their
        // text colour.
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());

        setInt(R.id.city, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.max_min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.curr_temp, "setTextColor", getWidgetInfo().getTextColor());

        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.city, cityWeather.getLocation().name());
        setTextViewText(R.id.status, WeatherUtils.getConditionText(cityWeather.getWeather().weatherStatus(), context));
        setTextViewText(R.id.curr_temp, cityWeather.getTemperature());
        // joinWithSlash gets max before min, the same order the other 4x1 layouts use.
        setTextViewText(R.id.max_min_temp, joinWithSlash(cityWeather.getMaxTemperature(), cityWeather.getMinTemperature()));
    }
}
