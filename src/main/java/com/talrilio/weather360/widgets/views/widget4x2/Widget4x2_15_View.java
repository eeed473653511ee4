/*
 * Fills a 4x2 widget on the san_francisco layout from a WidgetWeather snapshot: a tinted,
 * alpha-adjusted background, city, condition, clock, time, date and a spanned temperature line.
 * loadWeather calls updateViews synchronously and then returns a Completable that renders the
 * status image through ThemeWidgetRenderer, handing each result to a per-view action. updateViews
 * must set currentHour before updateClock reads it, and it does so itself. The constructor takes
 * the formatter before the mappers, while super receives them in the base order.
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

/**
 * San francisco.
 */
public class Widget4x2_15_View extends WidgetBaseView {

    /**
     * Status bitmap size in pixels from the widget_4x2_1 dimensions, passed to renderWidget.
     */
    private int statusWidth;
    private int statusHeight;
    /**
     * Pixel size passed to formatDateLabel along with the city's offset.
     */
    private int statusSize;
    /**
     * Pixel sizes for buildTempText: the first for the current temperature, the second for min and
     * max.
     */
    private int currentTempSize;
    private int smallTempSize;
    /**
     * Package-private. It stores the city's getTimeZoneOffset value for updateClock and starts at
     * 0, so a clock update before updateViews uses offset 0.
     */
    int currentHour = 0;

    public Widget4x2_15_View(Context context,
                             int widgetId,
                             ThemeWidgetRenderer statusLoader,
                             PreferenceStore settings,
                             UnitFormatter temperatureFormatter,
                             WeatherCurrentConditionMapper currentConditionMapper,
                             WeatherViewModelMapper weatherModelMapper) {
        super(context, R.layout.widget_4x2_san_francisco, widgetId, statusLoader,
                settings, currentConditionMapper, weatherModelMapper, temperatureFormatter);
        Resources resources = context.getResources();
        statusSize = resources.getDimensionPixelSize(R.dimen.widget_4x2_san_francisco_status_size);
        currentTempSize = resources.getDimensionPixelSize(R.dimen.widget_4x2_san_francisco_current_temp);
        smallTempSize = resources.getDimensionPixelSize(R.dimen.widget_4x2_san_francisco_small_temp);
        statusWidth = resources.getDimensionPixelSize(R.dimen.widget_4x2_1_status_width);
        statusHeight = resources.getDimensionPixelSize(R.dimen.widget_4x2_1_status_height);

    }

    /**
     * Concatenates min, current and max with no separators. For example, "12°", "18°" and "24°"
     * give "12°18°24°", where the middle piece is at currentTempSize and the ends are at
     * smallTempSize. AbsoluteSizeSpan(int) takes pixels, which matches getDimensionPixelSize, and
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps each size off neighbouring appended text.
     */
    private CharSequence buildTempText(CityWeather cityWeather) {
        String tempMax = cityWeather.getMaxTemp();
        String tempMin = cityWeather.getMinTemp();
        String temp = cityWeather.getTemp();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        appendSpan(stringBuilder, tempMin, new AbsoluteSizeSpan(smallTempSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendSpan(stringBuilder, temp, new AbsoluteSizeSpan(currentTempSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendSpan(stringBuilder, tempMax, new AbsoluteSizeSpan(smallTempSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Requests the condition bitmap for R.id.img_weather_status with this widget's type and theme.
     * PrintStackTraceAction4 receives errors, which are still forwarded. toCompletable drops the
     * emitted pairs after doOnNext.
     */
    public rx.Completable buildStatusRequest(ThemeWidgetRenderer statusLoader, WidgetWeather weather) {
        WeatherStatus weatherStatus = WeatherStatus.create(weather.getCurrentCondition().getStatusCode(), false);
        return statusLoader
                .renderWidget(weatherStatus, statusWidth, statusHeight, R.id.img_weather_status,
                        weather.getCity().city(), WidgetTypes.Widget_4x2_15, getWidgetInfo().getThemeId())
                .doOnError(PrintStackTraceAction4.getInstance())
                .doOnNext(Widget15ViewPairAction.forView(this))
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather weather) {
        // The text is bound before the image request exists, so it is set regardless of the render
        // result.
        updateViews(weather);
        return buildStatusRequest(statusLoader, weather);
    }

    /**
     * The pair supplies both the target view id and the bitmap.
     */
    void applyStatusImage(Pair<Integer, Bitmap> pair) {
        setImageViewBitmap(pair.first, pair.second);
    }

    public void updateClock() {
        CharSequence time = TimeUtils.formatOffsetTime(currentHour, settings.getClockFormat());
        setTextViewText(R.id.clock, time);
    }

    public void updateViews(WidgetWeather weather) {
        currentHour = weather.getCity().getTimeZoneOffset();
        // Binds the settings stored for widgetId before the background and color calls read
        // getWidgetInfo().
        bindWeather(settings.getWidgetInfo(widgetId), weather.toWeather());
        setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());
        setInt(R.id.bgcolor, "setImageAlpha", (int)
                (getWidgetInfo().getOpacity() * 255.0F));
        setInt(R.id.txt_weather_status, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.clock, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.date, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.temp, "setTextColor", getWidgetInfo().getTextColor());
        updateClock();
        CityWeather cityWeather = temperatureFormatter.call(weather.toWeather());
        setTextViewText(R.id.txt_city_name, cityWeather.getLocation().name());
        // txt_time is formatted from the formatted location's offset, while the clock view uses
        // currentHour, which comes from weather.getCity().
        setTextViewText(R.id.txt_time, TimeUtils.formatOffsetTime(cityWeather.getLocation().timeZoneOffset(), settings.getClockFormat()));
        setTextViewText(R.id.txt_weather_status, WeatherUtils.getConditionText(cityWeather.getCurrentCondition().weatherStatus(), context));
        // The date label is built from statusSize and the raw city offset.
        setTextViewText(R.id.date, formatDateLabel(statusSize, weather.getCity().getTimeZoneOffset()));
        setTextViewText(R.id.temp, cityWeather.getTemp());
        // The temp view is written with the spanned min, current and max line.
        setTextViewText(R.id.temp, buildTempText(cityWeather));

    }
}
