/*
 * Fills one 4x2 widget from a WidgetWeather snapshot: city name, condition text, a time label and
 * a two-line temperature block. loadWeather runs updateViews synchronously, then returns a
 * Completable that renders the status image through ThemeWidgetRenderer and hands each result to a
 * per-view action. updateViews stores the time-zone offset in currentHour before it calls
 * updateClock, and updateClock writes into R.id.time. All pixel sizes are read once in the
 * constructor.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;

import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.di2.TimeUtils;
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

public class Widget4x2_12_View extends WidgetBaseView {

    /**
     * Status bitmap size in pixels, passed to renderWidget.
     */
    private int statusWidth;
    private int statusHeight;
    /**
     * Pixel sizes for buildTempText: the first is for the current temperature line, the second for
     * the min and max line.
     */
    private int tempTextSize;
    private int tempMmTextSize;
    /**
     * Holds the city's getTimeZoneOffset value and starts at 0, so the time is formatted with
     * offset 0 until updateViews runs.
     */
    private int currentHour = 0;

    public Widget4x2_12_View(Context context,
                             int widgetId,
                             ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings,
                             WeatherCurrentConditionMapper currentConditionMapper,
                             WeatherViewModelMapper weatherModelMapper,
                             UnitFormatter temperatureFormatter) {
        super(context, R.layout.widget_4x2_12, widgetId, statusLoader, settings, currentConditionMapper,
                weatherModelMapper, temperatureFormatter);
        Resources resources = context.getResources();
        tempTextSize = resources.getDimensionPixelSize(R.dimen.widget_4x2_12_temp_text_size);
        tempMmTextSize = resources.getDimensionPixelSize(R.dimen.widget_4x2_12_temp_mm_text_size);
        statusWidth = resources.getDimensionPixelSize(R.dimen.widget_4x2_2_status_width);
        statusHeight = resources.getDimensionPixelSize(R.dimen.widget_4x2_2_status_height);
    }

    /**
     * Builds a two-line block. For example, current "18°", min "12°" and max "24°" give "18°\n12°
     * 24°": the first line is at tempTextSize and the second is at tempMmTextSize, with two spaces
     * between min and max. The newline belongs to the first span, and SPAN_EXCLUSIVE_EXCLUSIVE
     * keeps each size from spreading onto text appended next to it. AbsoluteSizeSpan(int) takes
     * pixels, which matches getDimensionPixelSize.
     */
    private CharSequence buildTempText(CityWeather cityWeather) {
        String tempMax = cityWeather.getMaxTemp();
        String tempMin = cityWeather.getMinTemp();
        String temp = cityWeather.getTemp();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        appendSpan(stringBuilder, temp + "\n", new AbsoluteSizeSpan(tempTextSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendSpan(stringBuilder, tempMin + "  ", new AbsoluteSizeSpan(tempMmTextSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendSpan(stringBuilder, tempMax, new AbsoluteSizeSpan(tempMmTextSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Requests the condition bitmap for R.id.status_image with this widget's type and theme.
     * PrintStackTraceAction2 receives errors, which still propagate. toCompletable keeps only
     * completion or failure.
     */
    public rx.Completable buildStatusRequest(ThemeWidgetRenderer statusLoader, WidgetWeather weather) {
        WeatherStatus weatherStatus = WeatherStatus.create(weather.getCurrentCondition().getStatusCode(), false);
        return statusLoader
                .renderWidget(weatherStatus, statusWidth, statusHeight, R.id.status_image,
                        weather.getCity().city(), WidgetTypes.Widget_4x2_12, getWidgetInfo().getThemeId())
                .doOnError(PrintStackTraceAction2.getInstance())
                .doOnNext(Widget12ViewPairAction.forView(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        // The text is set before the image request is built, so it is written whatever the render
        // outcome.
        updateViews(weather);
        return buildStatusRequest(statusLoader, weather);
    }

    /**
     * Sets the bitmap on the view id held in the pair, so the pair decides the target view.
     */
    void applyStatusImage(Pair<Integer, Bitmap> pair) {
        setImageViewBitmap(pair.first, pair.second);
    }


    public void updateClock() {
        CharSequence time = TimeUtils.formatOffsetTime(currentHour, settings.getClockFormat());
        // This layout's clock view is R.id.time, not R.id.clock.
        setTextViewText(R.id.time, time);
    }

    public void updateViews(WidgetWeather weather) {
        currentHour = weather.getCity().getTimeZoneOffset();
        // Binds the settings stored for widgetId before the color calls below read
        // getWidgetInfo().
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());
        setInt(R.id.city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.weather_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.time, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.temp, "setTextColor", getWidgetInfo().getTextColor());
        updateClock();
        // The formatter produces the display strings used for the city, condition and temperature
        // block.
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.city_name, cityWeather.getLocation().name());
        setTextViewText(R.id.weather_status, WeatherUtils.getConditionText(cityWeather.getCurrentCondition().weatherStatus(), context));
        // The temp view receives the two-line spanned block built above.
        setTextViewText(R.id.temp, buildTempText(cityWeather));
    }

}
