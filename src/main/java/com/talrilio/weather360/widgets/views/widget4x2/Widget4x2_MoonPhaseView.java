/*
 * Fills a 4x2 moon-phase widget. It shows city, clock, date, condition text and icon, current, max
 * and min temperatures, and a chart image of sunrise and sunset times, the moon phase and the
 * current position between sunrise and sunset. loadWeather delegates to loadWeatherAndAstronomy.
 * That method binds the text, then merges two streams: the condition icon render and the astronomy
 * lookup for the city. Astronomy items go to the action from
 * MoonPhaseWeatherAction.forViewAndWeather. showAstronomy draws a new SunChartView into a bitmap
 * through renderToBitmap and places it in img_moonphase.
 */
package com.talrilio.weather360.widgets.views.widget4x2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.format.DateFormat;
import android.util.Pair;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.di2.LocaleManager;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.calendar.PersianDate;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.domain.entity.Astronomy;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.ui.customviews.chart.sun.SunChartView;
import com.talrilio.weather360.ui.customviews.chart.sun.SunsetChartData;
import com.talrilio.weather360.domain.entity.widget.CityWidget;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weatherwiz.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Widget4x2_MoonPhaseView extends WidgetBaseView {
    /**
     * Built once in the constructor from the clock format setting and the default locale. Later
     * setting changes do not alter the sunrise and sunset labels, whereas updateTime reads the
     * setting on every call.
     */
    private final SimpleDateFormat timeFormat;
    private int timeOffset = 0;
    /**
     * Holds the streams from the latest loadWeatherAndAstronomy call. Each call replaces it with a
     * new array.
     */
    com.badlogic.gdx.utils.Array<rx.Observable<?>> observables;
    private AstronomyUseCase astronomyRepository;
    private Context context3;
    private PreferenceStore clockSettings;
    private int moonIconSize;
    /**
     * Passed to renderToBitmap whenever the chart is drawn.
     */
    protected BillingService weatherService;

    public Widget4x2_MoonPhaseView(Context context,
                                   int mWid,
                                   ThemeWidgetRenderer statusLoader,
                                   PreferenceStore settings,
                                   AstronomyUseCase astronomyUseCase,
                                   BillingService weatherService, UnitFormatter temperatureFormatter,
                                   WeatherCurrentConditionMapper weatherCurrentConditionMapper,
                                   WeatherViewModelMapper weatherViewModelMapper) {
        super(context, R.layout.widget_4x2_layout_moon_phase, mWid, statusLoader, settings, weatherCurrentConditionMapper, weatherViewModelMapper, temperatureFormatter);
        Resources res = context.getResources();
        moonIconSize = res.getDimensionPixelSize(R.dimen.widget_4x2_moon_status_icon_size);
        context3 = context;
        String pattern = TimeUtils.timeFormatPattern(settings.getClockFormat()).toString();
        timeFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        clockSettings = settings;
        astronomyRepository = astronomyUseCase;
        this.weatherService = weatherService;
    }

    private City toCity(CityWidget city) {
        return city.city();
    }

    /**
     * Takes the offset as a parameter rather than reading the timeOffset field. showAstronomy
     * passes the offset of the city in the weather it was given.
     */
    private void drawSunMoonChart(Astronomy astronomy, int timeOffset) {
        // The no_data label is emptied each time a chart is drawn.
        setTextViewText(R.id.no_data, "");

        SunChartView sunChartView = new SunChartView(context3);

        long sunset = astronomy.sunset();
        long sunrise = astronomy.sunrise();
        // position of the current local time between sunrise and sunset, scaled to the chart's points
        int sunIndex = (int) (((double) (TimeUtils.timeInMinutesOffset(timeOffset) - sunrise) / (int) (sunset - sunrise)) * SunChartView.pointCount);

        // The same sunrise and sunset values are wrapped as Date timestamps and formatted with
        // timeFormat for the labels.
        sunChartView.setSunSetData(new SunsetChartData(timeFormat.format(new Date(astronomy.sunrise())),
                timeFormat.format(new Date(astronomy.sunset())),
                astronomy.moonPhase(),
                sunIndex));

        Bitmap bitmap = renderToBitmap(sunChartView, weatherService);
        setImageViewBitmap(R.id.img_moonphase, bitmap);
    }

    /**
     * Logs only the exception message at error level. The stack trace is not logged.
     */
    static void logStatusImageError(Throwable e) {
        timber.log.Timber.e("throwable=" + e.getMessage());
    }

    /**
     * Text binds immediately. The returned Completable completes after both the icon stream and
     * the astronomy stream complete, and ends with the first error from either.
     */
    public rx.Completable loadWeatherAndAstronomy(ThemeWidgetRenderer statusLoader, WidgetWeather widgetWeather) {
        bindWeather(widgetWeather);

        observables = new com.badlogic.gdx.utils.Array<>();

        // The condition icon is rendered at moonIconSize into img_weather_status. Errors pass
        // through MoonPhaseErrorAction before reaching the merge.
        observables.add(statusLoader.renderIcon(WeatherStatus.create(widgetWeather.getCurrentCondition().getStatusCode(), false)
                , moonIconSize
                , R.id.img_weather_status, widgetWeather.getCity().city())
                .doOnError(MoonPhaseErrorAction.getInstance())
                .doOnNext(MoonPhaseViewPairAction.forView(this)));

        // Astronomy is requested for the City unwrapped by toCity. Each result goes to an action
        // built with this view and the same widgetWeather.
        observables.add(astronomyRepository.createAstronomy(toCity(widgetWeather.getCity()))
                .doOnNext(MoonPhaseWeatherAction.forViewAndWeather(this, widgetWeather)));

        return rx.Observable.merge(observables).toCompletable();
    }

    @Override
    public rx.Completable loadWeather(WidgetWeather widgetWeather) {
        // No separate bind call is needed here, because loadWeatherAndAstronomy calls bindWeather
        // itself before building the streams.
        return loadWeatherAndAstronomy(statusLoader, widgetWeather);
    }

    /**
     * Writes a rendered bitmap into the view id given as the pair's first element.
     */
    void setStatusBitmap(Pair<Integer, Bitmap> bitmapPair) {
        setImageViewBitmap(bitmapPair.first, bitmapPair.second);
    }

    /**
     * Uses the offset from the passed widgetWeather rather than the timeOffset field, so the chart
     * follows the weather it was handed.
     */
    void showAstronomy(WidgetWeather widgetWeather, Astronomy astronomy) {
        drawSunMoonChart(astronomy, widgetWeather.getCity().getTimeZoneOffset());
    }

    /**
     * Refreshes only the clock label from the stored offset, reading the clock format setting at
     * call time.
     */
    public void updateTime() {
        setTextViewText(R.id.txt_time, TimeUtils.formatOffsetTime(timeOffset, clockSettings.getClockFormat()));
    }

    public void bindWeather(WidgetWeather widgetWeather) {
        // Stored first because updateTime and the date calculation further down both read it.
        timeOffset = widgetWeather.getCity().getTimeZoneOffset();
        bindWeather(clockSettings.getWidgetInfo(widgetId), widgetWeather.toWeather());

        setInt(R.id.bgcolor, "setColorFilter", getWidgetInfo().getBgColor());
        // Opacity is multiplied by 255 and truncated; 0.5 yields 127.
        setInt(R.id.bgcolor, "setImageAlpha", (int) (getWidgetInfo().getOpacity() * 255.0f));

        setInt(R.id.txt_weather_status, "setTextColor", getWidgetInfo().getTextColor());

        setInt(R.id.widget_config, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.txt_time, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_date, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_min_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_max_temp, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_city_name, "setTextColor", getWidgetInfo().getTextColor());
        setInt(R.id.txt_current_temp, "setTextColor", getWidgetInfo().getTextColor());

        // img_temp_down, img_temp_up and img_moonphase are tinted with the text color through
        // setColorFilter.
        setInt(R.id.img_temp_down, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.img_temp_up, "setColorFilter", getWidgetInfo().getTextColor());
        setInt(R.id.img_moonphase, "setColorFilter", getWidgetInfo().getTextColor());

        updateTime();
        CityWeather weather = temperatureFormatter.call(widgetWeather.toWeather());
        setTextViewText(R.id.txt_city_name, weather.getCity().name());
        setTextViewText(R.id.txt_time, TimeUtils.formatOffsetTime(weather.getCity().timeZoneOffset(), clockSettings.getClockFormat()));
        setTextViewText(R.id.txt_weather_status, WeatherUtils.getConditionText(weather.getCurrentCondition().weatherStatus(), context3));
        setTextViewText(R.id.txt_current_temp, weather.getCurrentTemp());
        // The inherited maxMarker and minMarker go on a second line under each value.
        setTextViewText(R.id.txt_max_temp, weather.getMaxTemp() + "\n" + maxMarker);
        setTextViewText(R.id.txt_min_temp, weather.getMinTemp() + "\n" + minMarker);
        // Daily entry 0's time is shifted by timeOffset multiplied by 60,000; an offset of 60 adds
        // 3,600,000.
        long date = TimeUtils.addLocalOffset(widgetWeather.getDailyConditions().get(0).getTime(), timeOffset * 60 * 1000);
        // A Persian locale gets PersianDate's weekday and date. Otherwise Android DateFormat
        // renders a two-digit month, then a two-digit day, then the full weekday name.
        setTextViewText(R.id.txt_date,
                LocaleManager.isPersian()
                        ? new PersianDate(date).formatWeekdayAndDate()

                        : (String) DateFormat.format("MM/dd EEEE", new Date(date))
        );
    }
}
