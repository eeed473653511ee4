/*
 * Draws a single-image widget showing the city, condition text, a date label and a combined min,
 * current and max temperature. updateViews binds the stored settings, tints the background and
 * labels, and writes all text. loadStatusImage renders one large themed condition image at a fixed
 * width and height. loadWeather runs the text step first and returns a Completable for the image.
 * Render errors are printed and then still passed on through that Completable.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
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
 * Widget_4x2_1_San_Francisco.
 */
public class Widget4x2_1_View extends WidgetBaseView {

    /**
     * Holds the city time offset, copied at the start of updateViews; it stays 0 until the first
     * update.
     */
    int timeFormat = 0;
    /**
     * Passed to formatDateLabel together with the city time offset.
     */
    private int statusSize;
    /**
     * Absolute text size in pixels for the current-temperature span.
     */
    private int currentTempSize;
    /**
     * Absolute text size in pixels shared by the min and max spans on either side of the current
     * temperature.
     */
    private int smallTempSize;
    /**
     * Width and height in pixels of the rendered status image, both passed to renderWidget.
     */
    private int statusWidth;
    private int statusHeight;

    public Widget4x2_1_View(Context context,
                            int widgetId,
                            ThemeWidgetRenderer statusLoader,
                            PreferenceStore settings,
                            UnitFormatter temperatureFormatter,
                            WeatherCurrentConditionMapper currentConditionMapper,
                            WeatherViewModelMapper cityWeatherMapper) {
        super(context,
                R.layout.widget_4x2_san_francisco,
                widgetId,
                statusLoader,
                settings,
                currentConditionMapper,
                cityWeatherMapper,
                temperatureFormatter);
        Resources res = context.getResources();
        statusSize = res.getDimensionPixelSize(R.dimen.widget_4x2_san_francisco_status_size);
        currentTempSize = res.getDimensionPixelSize(R.dimen.widget_4x2_san_francisco_current_temp);
        smallTempSize = res.getDimensionPixelSize(R.dimen.widget_4x2_san_francisco_small_temp);
        statusWidth = res.getDimensionPixelSize(R.dimen.widget_4x2_1_status_width);
        statusHeight = res.getDimensionPixelSize(R.dimen.widget_4x2_1_status_height);
    }

    /**
     * Appends min, current and max in that order through appendSpan, each with its own
     * AbsoluteSizeSpan. The middle part uses currentTempSize and the two outer parts use
     * smallTempSize.
     */
    private CharSequence formatTemperatureText(CityWeather cityWeather) {
        String max = cityWeather.getMaxTemp();
        String min = cityWeather.getMinTemp();
        String current = cityWeather.getCurrentTemp();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each size from spreading to text inserted at either edge
        // of its span.
        appendSpan(
                spannableStringBuilder,
                min,
                new AbsoluteSizeSpan(smallTempSize),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        appendSpan(
                spannableStringBuilder,
                current,
                new AbsoluteSizeSpan(currentTempSize),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        appendSpan(
                spannableStringBuilder,
                max,
                new AbsoluteSizeSpan(smallTempSize),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableStringBuilder;
    }

    /**
     * Renders the current condition through renderWidget with this widget type and the theme id
     * from getWidgetInfo. It logs any error's stack trace, applies each emitted view id and bitmap
     * pair, and exposes only completion or failure.
     */
    public rx.Completable loadStatusImage(ThemeWidgetRenderer statusLoader,
                                  WidgetWeather weather) {
        return statusLoader.renderWidget(WeatherStatus.create(weather.getCurrentCondition().getStatus(), false),
                statusWidth, statusHeight, R.id.img_weather_status, weather.getCity().getLocation(),
                WidgetTypes.Widget_4x2_1, getWidgetInfo().getThemeId()
        ).doOnError(Throwable::printStackTrace)
                .doOnNext(pair -> setStatusImage((Pair) pair))
                .toCompletable();
    }

    /**
     * updateViews calls bindWeather, and loadStatusImage reads the theme id through getWidgetInfo
     * only after that has run.
     */
    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        updateViews(weather);
        return loadStatusImage(statusLoader, weather);
    }

    /**
     * The pair must carry an Integer view id first and a Bitmap second; other types throw
     * ClassCastException.
     */
    void setStatusImage(Pair imageIntegerBitmapPair) {
        setImageViewBitmap((Integer) imageIntegerBitmapPair.first, (Bitmap) imageIntegerBitmapPair.second);
    }

    public void updateViews(WidgetWeather weather) {
        timeFormat = weather.getCity().getTimeOffset();
        // bind weather to widget info
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());

        // Only the background takes the background color; every tint below uses the text color.
        setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());
        // Opacity times 255, truncated: 0.8 gives 204 and 1.0 gives 255.
        setInt(R.id.bgcolor, "setImageAlpha", (int) (getWidgetInfo().getOpacity() * 255f));
        setInt(R.id.txt_weather_status, "setTextColor", getWidgetInfo().getTextColor());

        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.date, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.temp, "setTextColor", getWidgetInfo().getTextColor());

        // show weather data
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        // The city name and condition text both come from the CityWeather produced by
        // temperatureFormatter, not from the widget model.
        setTextViewText(R.id.txt_city_name, cityWeather.getCity().name());
        setTextViewText(R.id.txt_weather_status,
                WeatherUtils.getConditionText(cityWeather.getCondition().weatherStatus(), context));
        // The date label is built from the city's time offset read directly from the model.
        setTextViewText(R.id.date, formatDateLabel(statusSize, weather.getCity().getTimeOffset()));
        setTextViewText(R.id.temp, cityWeather.getCurrentTemp());
        // The spanned min, current and max text is written to R.id.temp last, so it is what the
        // view keeps.
        setTextViewText(R.id.temp, formatTemperatureText(cityWeather));
    }
}
