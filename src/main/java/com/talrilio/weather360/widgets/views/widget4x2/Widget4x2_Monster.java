/*
 * Fills a 4x2 widget layout with a clock, current temperature, max and min, city name and
 * condition text, plus one large status image. loadWeather binds all text through bindWeather. It
 * then calls loadImage, which renders a single widget image for the current condition. Each
 * emitted item goes to the action from MonsterPairAction.forMonster before the stream is reduced
 * to a Completable. updateClock refreshes only the clock, using the offset stored at the last
 * bind.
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
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

public class Widget4x2_Monster extends WidgetBaseView {
    /**
     * Package-visible city offset, set by bindWeather and read by updateClock. It is 0 before the
     * first bind.
     */
    int timeOffset = 0;

    /**
     * Pixel width and height of the status image, resolved once in the constructor.
     */
    private int statusWidth;
    private int statusHeight;

    public Widget4x2_Monster(Context context,
                             int mWid,
                             ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings,
                             WeatherCurrentConditionMapper weatherCurrentConditionMapper, WeatherViewModelMapper weatherViewModelMapper, UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x2_23, mWid, statusLoader, settings, weatherCurrentConditionMapper, weatherViewModelMapper, temperatureFormatter);

        Resources resources = context.getResources();
        statusWidth = resources.getDimensionPixelSize(R.dimen.widget_4);
        statusHeight = resources.getDimensionPixelSize(R.dimen.widget_2);
    }

    /**
     * Unlike the other 4x2 views here, the status comes from widgetWeather.getCondition(), and the
     * image is rendered with WidgetTypes.Widget_4x2_16 and the widget's theme id.
     */
    public rx.Completable loadImage(ThemeWidgetRenderer statusLoader, WidgetWeather widgetWeather) {
        return statusLoader.renderWidget(WeatherStatus.create(widgetWeather.getCondition(), false), statusWidth, statusHeight, R.id.weather_status_image, widgetWeather.getCity().city(), WidgetTypes.Widget_4x2_16, getWidgetInfo().getThemeId())
                .doOnNext(MonsterPairAction.forMonster(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather widgetWeather) {
        // Binding first sets timeOffset and the text before the image stream is built and
        // returned.
        bindWeather(widgetWeather);
        return loadImage(statusLoader, widgetWeather);
    }


    /**
     * Writes a rendered bitmap into the view id given as the pair's first element.
     */
    void setStatusBitmap(Pair<Integer, Bitmap> bitmapPair) {
        setImageViewBitmap(bitmapPair.first, bitmapPair.second);
    }

    public void updateClock() {
        setTextViewText(R.id.clock, TimeUtils.formatOffsetTime(timeOffset, settings.getClockFormat()));
    }

    public void bindWeather(WidgetWeather widgetWeather) {
        // timeOffset is updated before updateClock runs further down, so the clock uses this
        // city's offset.
        timeOffset = widgetWeather.getCity().getTimeZoneOffset();
        bindWeather(settings.getWidgetInfo(widgetId), widgetWeather.toWeather());

        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.clock, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.current_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.max_min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.status, "setTextColor", getWidgetInfo().getTextColor());

        updateClock();
        // The formatted CityWeather supplies the temperature text and the condition used for the
        // status label.
        CityWeather city = temperatureFormatter.call(widgetWeather.toWeather());
        setTextViewText(R.id.current_temp, city.getCurrentTemp());
        setTextViewText(R.id.max_min_temp, joinWithSlash(city.getMaxTemp(), city.getMinTemp()));
        // The city name is taken directly from widgetWeather, not from the formatted CityWeather
        // used for the temperatures.
        setTextViewText(R.id.city_name, widgetWeather.getCity().getName());
        // context here is the inherited field, since this class declares none of its own.
        setTextViewText(R.id.status, WeatherUtils.getConditionText(city.getCurrentCondition().weatherStatus(), context));
    }
}
