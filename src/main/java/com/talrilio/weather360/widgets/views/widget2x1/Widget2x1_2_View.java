/*
 * Fills the 2x1 layout that shows the current temperature, separate min and max values with
 * markers beneath them, and the date. loadWeather applies colours and text at once through
 * updateViews. It then returns a lazy Completable that renders the status icon into
 * R.id.weather_status when subscribed. The bound city's time-zone offset is kept in timeZoneOffset
 * and shifts the condition time before the date is formatted.
 */
package com.talrilio.weather360.widgets.views.widget2x1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.util.Pair;

import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.di2.LocaleManager;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.calendar.PersianDate;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.util.Date;

public class Widget2x1_2_View extends WidgetBaseView {
    private int clockTextSize;
    private int statusIconSize;
    private boolean is24Hour;

    /**
     * Holds minutes and is overwritten from the bound city on each updateViews call.
     */
    private int timeZoneOffset = 0;

    public Widget2x1_2_View(Context context,
                            int widgetId,
                            ThemeWidgetRenderer statusLoader,
                            PreferenceStore preferenceStore,
                            WeatherCurrentConditionMapper conditionMapper,
                            WeatherViewModelMapper weatherViewModelMapper,
                            UnitFormatter resourceFormatter) {
        super(context, R.layout.widget_2x1_2, widgetId, statusLoader, preferenceStore, conditionMapper, weatherViewModelMapper, resourceFormatter);

        Resources resources = context.getResources();
        clockTextSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_2_clock_text_size);
        statusIconSize = resources.getDimensionPixelSize(R.dimen.widget_2x1_2_status_icon_size);
        is24Hour = preferenceStore.getClockFormat();
    }

    /**
     * Lazy: renderIcon starts only on subscription. An error is printed and still fails the
     * Completable, and each emitted bitmap is set on the view id in its pair.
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
        // Views are updated before the icon chain is returned, so a failing icon still leaves the
        // text in place.
        updateViews(weatherModel);
        return buildUpdateChain(statusLoader, weatherModel);
    }

    void applyIconBitmap(Pair<Integer, Bitmap> rendered) {
        setImageViewBitmap(rendered.first, rendered.second);
    }

    public void updateViews(WidgetWeather model) {
        // Must come first: it stores the WidgetInfo that every getWidgetInfo call below reads.
        bindWeather(settings.getWidgetInfo(widgetId), model.toWeather());
        timeZoneOffset = getWidgetInfo().getCity().getTimeZoneOffset();
        setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());
        // Opacity fraction scaled to 0..255 and truncated, e.g. 0.5 gives 127.
        setInt(R.id.bgcolor, "setImageAlpha", (int) (getWidgetInfo().getOpacity() * 255));
        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.max_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.date, "setTextColor", getWidgetInfo().getTextColor());

        CityWeather temp = temperatureFormatter.call(model.toWeather());
        setTextViewText(R.id.temp, temp.getTemp());
        // The value and its marker sit on separate lines of one text view; the max temperature
        // does the same on the next line.
        setTextViewText(R.id.min_temp, temp.getMinTemp() + "\n"+minMarker);
        setTextViewText(R.id.max_temp, temp.getMaxTemp()+"\n"+maxMarker);

        CharSequence date;
        // Shifts the condition time by the offset in milliseconds, e.g. -180 minutes gives
        // -10,800,000 ms.
        long time = TimeUtils.addLocalOffset(model.getCurrentCondition().getTime(), timeZoneOffset * 60 * 1000);
        if (LocaleManager.isPersian()) {
            PersianDate persianDate = new PersianDate(time);
            // Persian locales get the day number, a space, then the month name; other locales get
            // "MMMM d", e.g. "March 5".
            date = persianDate.getDay() + " " + persianDate.getMonthName();
        }else {
            date = DateFormat.format("MMMM d", new Date(time));
        }
        setTextViewText(R.id.date, date);
    }
}
