/*
 * Fills the 2x1 layout that shows the city name, the current, min and max temperatures, and the
 * sunrise and sunset times. loadWeather sets colours and text synchronously through updateViews.
 * It then returns a Completable that merges two lazy streams: the status icon render and the
 * city's astronomy lookup, whose results go to the icon view and the sun time labels. The merged
 * Completable completes after both streams complete and fails if either one fails. Sun times use a
 * pattern chosen once from the clock-format preference.
 */
package com.talrilio.weather360.widgets.views.widget2x1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.domain.entity.Astronomy;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Widget2x1_3_View extends WidgetBaseView {
    private int cityTextSize;
    private int tempTextSize;
    private int maxMinTextSize;
    private int todayIconSize;

    private AstronomyUseCase astronomyRepository;
    private final SimpleDateFormat sunTimeFormat;
    /**
     * Rebuilt on every buildUpdateChain call; holds the two streams that get merged.
     */
    private com.badlogic.gdx.utils.Array<rx.Observable<?>> subscriptions;


    public Widget2x1_3_View(Context context,
                            int widgetId,
                            ThemeWidgetRenderer statusLoader,
                            PreferenceStore preferenceStore,
                            WeatherCurrentConditionMapper conditionMapper,
                            WeatherViewModelMapper weatherViewModelMapper,
                            AstronomyUseCase astronomyRepository,
                            UnitFormatter resourceFormatter) {
        super(context,
                R.layout.widget_2x1_3,
                widgetId,
                statusLoader,
                preferenceStore,
                conditionMapper,
                weatherViewModelMapper,
                resourceFormatter);
        this.astronomyRepository = astronomyRepository;
        Resources resources = context.getResources();
        cityTextSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_3_city_text_size);
        tempTextSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_3_temp_text_size);
        maxMinTextSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_3_maxmin_temp_text_size);
        todayIconSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_3_today_icon_size);
        // The pattern comes from the clock-format preference at construction and stays fixed for
        // this view's lifetime; it uses the default locale.
        sunTimeFormat = new SimpleDateFormat(TimeUtils.timeFormatPattern(preferenceStore.getClockFormat()).toString(), Locale.getDefault());
    }

    // shortens the Persian AM/PM markers
    void bindAstronomy(Astronomy astronomy) {
        // Sunrise and sunset are formatted with sunTimeFormat, and both pass through the same two
        // replacements; text without those markers is left as it is.
        setTextViewText(R.id.sunset_time, sunTimeFormat.format(new Date(astronomy.sunset()))
                .replace("\u0642\u0628\u0644\u200c\u0627\u0632\u0638\u0647\u0631", "\u0642.\u0638")
                .replace("\u0628\u0639\u062f\u0627\u0632\u0638\u0647\u0631", "\u0628.\u0638"));
        setTextViewText(R.id.sunrise_time, sunTimeFormat.format(new Date(astronomy.sunrise()))
                .replace("\u0642\u0628\u0644\u200c\u0627\u0632\u0638\u0647\u0631", "\u0642.\u0638")
                .replace("\u0628\u0639\u062f\u0627\u0632\u0638\u0647\u0631", "\u0628.\u0638"));
    }

    public rx.Completable buildUpdateChain(ThemeWidgetRenderer statusLoader, WidgetWeather weatherModel) {
        // A fresh list on each call, so streams from an earlier call are never merged again.
        subscriptions = new com.badlogic.gdx.utils.Array<>();
        subscriptions.add(statusLoader.renderIcon(WeatherStatus.create(weatherModel.getCurrentCondition().getConditionCode(), false),
                todayIconSize,
                R.id.weather_status,
                weatherModel.getCity().city())
                .doOnError(Throwable::printStackTrace)
                .doOnNext(this::applyIconBitmap));
        // Astronomy results arrive through doOnNext and go to bindAstronomy, which fills both sun
        // time labels.
        subscriptions.add(astronomyRepository.createAstronomy(weatherModel.getCity().city())
                .doOnNext(this::bindAstronomy));

        // merge subscribes to both streams together; the Completable ends when both end, or at the
        // first error.
        return rx.Observable.merge(subscriptions).toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather weatherModel) {
        // Text and colours are set synchronously first; the merged chain runs only when
        // subscribed.
        updateViews(weatherModel);
        return buildUpdateChain(statusLoader, weatherModel);
    }

    void applyIconBitmap(Pair<Integer, Bitmap> rendered) {
        setImageViewBitmap(rendered.first, rendered.second);
    }


    public void updateViews(WidgetWeather model) {
        // Stores the WidgetInfo read by every getWidgetInfo call that follows, so it must stay
        // first.
        bindWeather(settings.getWidgetInfo(widgetId), model.toWeather());
        setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());
        // Opacity fraction scaled to 0..255 and truncated, e.g. 0.5 gives 127.
        setInt(R.id.bgcolor, "setImageAlpha", (int) (getWidgetInfo().getOpacity() * 255));
        setInt(R.id.city, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.max_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.sunset_time, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.sunrise_time, "setTextColor", getWidgetInfo().getTextColor());
        // The config button and both sun icons are tinted with the text colour, matching the
        // labels.
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.sunset_icon, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.sunrise_icon, "setColorFilter", getWidgetInfo().getTextColor());

        // Formatted temperature strings come from the mapped weather; min and max each get their
        // own view here, with no markers.
        CityWeather temp = temperatureFormatter.call(model.toWeather());
        setTextViewText(R.id.city, model.getCity().getName());
        setTextViewText(R.id.temp, temp.getTemp());
        setTextViewText(R.id.min_temp, temp.getMinTemp());
        setTextViewText(R.id.max_temp, temp.getMaxTemp());
    }
}
