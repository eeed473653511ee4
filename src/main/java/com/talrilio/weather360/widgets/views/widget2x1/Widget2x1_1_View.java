/*
 * Fills the 2x1 widget layout that shows condition text, a clock, the date and a min/current/max
 * temperature line. loadWeather first runs updateViews, which binds the widget's stored settings
 * and sets colours and text at once. It then returns a lazy Completable that renders the status
 * icon and places it when subscribed. updateViews stores the city's time-zone offset in
 * timeZoneOffset, which updateClock reads, so a clock refresh before the first update uses an
 * offset of 0.
 */
package com.talrilio.weather360.widgets.views.widget2x1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.AbsoluteSizeSpan;
import android.util.Pair;

import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.di2.DateFormatter;
import com.talrilio.weather360.di2.LocaleManager;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.calendar.PersianDate;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.Date;

public class Widget2x1_1_View extends WidgetBaseView {
    private int cityTextSize;
    private int conditionTextSize;
    private int clockTextSize;
    private int dateTextSize;
    private int tempTextSize;
    private int maxMinTextSize;
    private int statusIconSize;
    private DateFormatter clockSource;
    private boolean is24Hour;

    /**
     * Set by updateViews from the bound city and reused by each updateClock call, so the clock can
     * be refreshed without binding the weather again.
     */
    private int timeZoneOffset = 0;

    public Widget2x1_1_View(Context context,
                            int widgetId,
                            ThemeWidgetRenderer statusLoader,
                            PreferenceStore preferenceStore,
                            DateFormatter scheduler,
                            WeatherCurrentConditionMapper conditionMapper,
                            WeatherViewModelMapper weatherViewModelMapper,
                            UnitFormatter resourceFormatter) {
        super(context, R.layout.widget_2x1_1, widgetId, statusLoader, preferenceStore, conditionMapper, weatherViewModelMapper, resourceFormatter);

        Resources resources = context.getResources();
        cityTextSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_city_text_size);
        conditionTextSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_condition_text_size);
        clockTextSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_clock_text_size);
        dateTextSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_date_size);
        tempTextSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_temp_text_size);
        maxMinTextSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_maxmin_temp_text_size);
        statusIconSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_status_icon_size);
        // The clock format is read once here; a later preference change takes effect only in a new
        // view.
        is24Hour = preferenceStore.getClockFormat();
        this.clockSource = scheduler;
    }

    /**
     * Places min, current and max back to back with no separators; the outer two use
     * maxMinTextSize and the middle one uses tempTextSize. The values arrive already formatted
     * from temperatureFormatter.
     */
    private CharSequence buildTempText(WidgetWeather model) {
        CityWeather temp = temperatureFormatter.call(model.toWeather());
        String max = temp.getMaxTemp();
        String min = temp.getMinTemp();
        String current = temp.getTemp();

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // EXCLUSIVE_EXCLUSIVE stops each span from growing onto text appended right after it, so
        // each size stays on its own segment.
        appendSpan(sb, min, new AbsoluteSizeSpan(maxMinTextSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendSpan(sb, current, new AbsoluteSizeSpan(tempTextSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        appendSpan(sb, max, new AbsoluteSizeSpan(maxMinTextSize), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * Nothing runs until the returned Completable is subscribed. renderIcon receives the icon
     * size, the target view id and the city, and each emitted pair's bitmap goes to the view id
     * that pair carries. doOnError only prints the trace, so the error still reaches the
     * subscriber.
     */
    public rx.Completable buildUpdateChain(ThemeWidgetRenderer statusLoader, WidgetWeather weatherModel) {
        return statusLoader.renderIcon(WeatherStatus.create(weatherModel.getCurrentCondition().getConditionCode(), false),
                    statusIconSize,
                    R.id.weather_status,
                    weatherModel.getCity().city())
                .doOnError(Throwable::printStackTrace)
                .doOnNext(this::applyIconBitmap)
                .toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather weatherModel) {
        // Text and colours are set synchronously before the icon work is handed back, so they are
        // in place even if the icon chain fails.
        updateViews(weatherModel);
        return buildUpdateChain(statusLoader, weatherModel);
    }

    void applyIconBitmap(Pair<Integer, Bitmap> rendered) {
        setImageViewBitmap(rendered.first, rendered.second);
    }

    public void updateClock() {
        // Uses the offset stored by the latest updateViews call.
        setTextViewText(R.id.clock, formatTimeLabel(clockTextSize, is24Hour, timeZoneOffset));
    }

    /**
     * bindWeather must run first, because every getWidgetInfo call below depends on it. The date
     * is the condition's time shifted by the city's offset, as the clock is.
     */
    public void updateViews(WidgetWeather model) {
        bindWeather(settings.getWidgetInfo(widgetId), model.toWeather());
        timeZoneOffset = getWidgetInfo().getCity().getTimeZoneOffset();
        setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());
        // Opacity is a fraction scaled to 0..255 and truncated, e.g. 0.5 gives 127.
        setInt(R.id.bgcolor, "setImageAlpha", (int) (getWidgetInfo().getOpacity() * 255));
        setInt(R.id.city_condition, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.clock, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.date, "setTextColor", getWidgetInfo().getTextColor());

        setTextViewText(R.id.city_condition, WeatherUtils.getConditionText(model.getCurrentCondition().getConditionCode(), context));
        // Runs after timeZoneOffset is set above, so the clock uses this city's offset.
        updateClock();
        setTextViewText(R.id.temp, buildTempText(model));
        // The offset is in minutes; for example, an offset of 60 adds 3,600,000 ms.
        long date = TimeUtils.addLocalOffset(model.getCurrentCondition().getTime(), timeZoneOffset * 60 * 1000);
        // Persian locales show a PersianDate string; other locales get the month name and day,
        // e.g. "March 5".
        setTextViewText(R.id.date, LocaleManager.isPersian() ?
                new PersianDate(date).formatDate() :
                DateFormat.format("MMMM d", new Date(date)));
    }
}
