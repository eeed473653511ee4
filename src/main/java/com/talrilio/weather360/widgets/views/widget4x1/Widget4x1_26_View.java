/*
 * Renders one 4x1 app widget. loadWeather first fills the text and colors from the weather, then
 * returns a Completable that renders a themed widget image through ThemeWidgetRenderer and stores
 * it in the remote views. Every text color comes from the widget info for this widget id, and
 * temperatures pass through temperatureFormatter before display. iconSize and padding are read
 * once from dimension resources in the constructor and reused for every render.
 */
package com.talrilio.weather360.widgets.views.widget4x1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.entity.widget.WidgetTypes;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.Locale;

public class Widget4x1_26_View extends WidgetBaseView {
    private int iconSize;
    private int padding;

    public Widget4x1_26_View(Context context, int appWidgetId,
                             ThemeWidgetRenderer renderer,
                             PreferenceStore settings,
                             WeatherCurrentConditionMapper weatherCurrentConditionMapper,
                             WeatherViewModelMapper weatherViewModelMapper1,
                             UnitFormatter unitFormatter) {
        super(context, R.layout.widget_4x1_18, appWidgetId, renderer,
                settings, weatherCurrentConditionMapper,
                weatherViewModelMapper1, unitFormatter);
        Resources res = context.getResources();
        iconSize = res.getDimensionPixelSize(R.dimen.widget_4);
        padding = res.getDimensionPixelSize(R.dimen.widget_1);

    }

    /**
     * Maps the current condition to a WeatherStatus and asks the renderer for an image sized by
     * iconSize and padding, tied to this widget type and its theme id. Each emitted (view id,
     * bitmap) pair goes to setImage. doOnError only prints the stack trace, so the error still
     * fails the returned Completable.
     */
    public rx.Completable loadWeatherIcon(ThemeWidgetRenderer iconLoader,
                                     WidgetWeather widgetWeather) {
        return iconLoader
                .renderWidget(WeatherStatus
                                .create(widgetWeather.getCurrentCondition()
                                        .getWeatherCondition(), false),
                        iconSize, padding, R.id.bgcolor,
                        widgetWeather.getCity().getCity(),
                        WidgetTypes.Widget_4x1_26,
                        getWidgetInfo().getThemeId())
                .doOnError(throwable -> throwable.printStackTrace())
                .doOnNext(image -> setImage(image))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        // Views are updated before the icon Completable is built, so the text is set even if icon
        // rendering later fails.
        updateViews(weather);
        return loadWeatherIcon(statusLoader, weather);
    }

    void setImage(Pair<Integer, Bitmap> image) {
        // image.first is the view id to target and image.second is the bitmap; a null first would
        // fail on unboxing.
        setImageViewBitmap(image.first, image.second);
    }

    public void updateViews(WidgetWeather widgetWeather) {

        // bindWeather runs before any getWidgetInfo() read in this method.
        bindWeather(settings.getWidgetInfo(widgetId),
                widgetWeather.toWeather());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.current_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_name, "setTextColor", getWidgetInfo()
                .getTextColor());
        setInt(R.id.city_status, "setTextColor", getWidgetInfo()
                .getTextColor());
        setInt(R.id.max_min_temp, "setTextColor", getWidgetInfo()
                .getTextColor());

        CityWeather cityWeather = temperatureFormatter.call(widgetWeather.toWeather());
        setTextViewText(R.id.city_name, cityWeather.getCity().name());
        setTextViewText(R.id.city_status,
                WeatherUtils.getConditionText(cityWeather.getCondition()
                        .weatherStatus(), context));

        setTextViewText(R.id.current_temp, cityWeather.getCurrentTemp());
        // For a max of "25" and a min of "18", the label reads "25/18".
        setTextViewText(R.id.max_min_temp, String.format(Locale.getDefault(), "%s/%s",
                cityWeather.getMaxTemp(), cityWeather.getMinTemp()));

    }
}
