/*
 * Builds the sun-and-moon notification: wind, precipitation and UV text plus a rendered
 * sun-position chart. update derives a NotifDailyModel from the current condition and the first
 * daily forecast and applies it with applyData. It then returns loadSunset, whose astronomy result
 * flows through onAstronomy into drawSunsetChart. The texts are written as soon as update runs.
 * The chart appears only after the returned Completable is subscribed and the astronomy stream
 * emits.
 */
package com.talrilio.weather360.service.notif.views.sunset;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.domain.entity.Astronomy;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherConditionCurrent;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.service.notif.NotificationColors;
import com.talrilio.weather360.service.notif.views.NotifDailyModel;
import com.talrilio.weather360.service.notif.views.NotifRemoteView;
import com.talrilio.weather360.ui.customviews.chart.sun.SunChartView;
import com.talrilio.weather360.ui.customviews.chart.sun.SunsetChartData;
import com.talrilio.weatherwiz.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.functions.Action1;

public class SunsetRemoteView extends NotifRemoteView {


    /**
     * The pattern comes from the clock-format preference at construction, and it formats the
     * sunrise and sunset labels.
     */
    private final SimpleDateFormat timeFormat;
    private final AstronomyUseCase astronomyRepo;
    private final PreferenceStore prefs;
    private String windLabel = "";
    /**
     * The unit strings are appended as they are; the values are not converted.
     */
    private String windUnit = "Km/h";
    private String rainUnit = "mm/h";
    private String humidityUnit = "%";
    private String precipLabel = "";
    private String uvLabel = "";
    /**
     * Full weekday name in the default locale, cut to three characters in update.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    private int tempTextSize;
    private int iconsBottom;

    public SunsetRemoteView(Context context, ThemeWidgetRenderer iconLoader, BillingService settingsRepo,
                            PreferenceStore preferenceStore, AstronomyUseCase astronomyRepository) {
        super(context, R.layout.notif_sunset, iconLoader, settingsRepo);
        Resources resources = context.getResources();
        prefs = preferenceStore;
        tempTextSize = resources.getDimensionPixelSize(R.dimen.notif_Hourly_temp_size);
        iconsBottom = resources.getDimensionPixelSize(R.dimen.notif_icons_bottom);
        // settings is inherited from the superclass and is later passed to renderToBitmap.
        settings = settingsRepo;
        astronomyRepo = astronomyRepository;

        windLabel = resources.getString(R.string.wind);
        precipLabel = resources.getString(R.string.precipitation);
        uvLabel = resources.getString(R.string.uv_index);
        timeFormat = new SimpleDateFormat(TimeUtils.timeFormatPattern(prefs.getClockFormat()).toString(),
                Locale.getDefault());
    }


    /**
     * Bolds only the label, not the newline: "Wind" and "12 Km/h" give "Wind\n12 Km/h" with bold
     * over indices 0 to 4.
     */
    private SpannableString formatLabel(String label, String value) {
        String holeText = String.format(Locale.getDefault(), "%s\n%s", label, value);
        SpannableString ss = new SpannableString(holeText);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * Each emitted value is cast to Astronomy and drawn. The Completable completes when the
     * astronomy stream does and carries its error.
     */
    public rx.Completable loadSunset(final City city) {
        return rx.Completable.fromObservable(astronomyRepo.createAstronomy(city)
                .doOnNext(new Action1() {
                    @Override
                    public void call(Object o) {
                        onAstronomy(city, (Astronomy) o);
                    }
                }));
    }


    private void drawSunsetChart(Astronomy astronomy, int timeZoneOffset) {
        setTextViewText(R.id.no_data, "");
        SunChartView sunChartView = new SunChartView(context);
        long set = astronomy.sunset();
        long rise = astronomy.sunrise();
        // Scales how far TimeUtils.timeInMinutesOffset lies between rise and set to
        // SunChartView.pointCount, and the int cast truncates the result. Exactly halfway gives
        // pointCount / 2, a value before rise gives a negative position, and a value after set
        // exceeds pointCount.
        final int position = (int) ((double) (TimeUtils.timeInMinutesOffset(timeZoneOffset) - rise) / (int) (set - rise) * SunChartView.pointCount);
        sunChartView.setSunSetData(new SunsetChartData(timeFormat.format(new Date(rise)), timeFormat.format(new Date(set)),
                astronomy.moonPhase(), position));
        // The chart view is only rendered to a bitmap here, and notif_sunset_chart then shows that
        // bitmap.
        setImageViewBitmap(R.id.notif_sunset_chart, renderToBitmap(sunChartView, settings));
    }

    private void applyData(NotifDailyModel model) {
        setInt(getViewId(), "setBackgroundColor", prefs.getInt(
                "pref_notification_back_color_" + NotificationStyle.SunMoon, NotificationColors.colorForStyle(NotificationStyle
                .SunMoon)));
        // The same text-color preference key is read again for each of the three text views.
        setInt(R.id.sunset_wind_text, "setTextColor", prefs.getInt(
                "pref_notification_text_color_" + NotificationStyle.SunMoon, NotificationColors.defaultColor()));

        setInt(R.id.sunset_precipitation_text, "setTextColor", prefs.getInt(
                "pref_notification_text_color_" + NotificationStyle.SunMoon, NotificationColors.defaultColor()));
        setInt(R.id.sunset_humidity_text, "setTextColor", prefs.getInt(
                "pref_notification_text_color_" + NotificationStyle.SunMoon, NotificationColors.defaultColor()));

        setTextViewText(R.id.sunset_wind_text, formatLabel(windLabel, model.windAmount()));
        setTextViewText(R.id.sunset_precipitation_text, formatLabel(precipLabel, model.precipitationAmount()));
        // update puts the UV index string in the model's humidity slot, so this view shows the UV
        // label with that value.
        setTextViewText(R.id.sunset_humidity_text, formatLabel(uvLabel, model.humidityAmount()));
    }

    @Override
    public int getViewId() {
        return R.id.notif_sunmoon_root;
    }

    @Override
    public rx.Completable update(Weather weather) {
        WeatherConditionCurrent currentCondition = weather.currentCondition();

        // Shifts the condition time by the city offset, taken as minutes and converted to ms,
        // before the weekday is formatted.
        Date date = new Date(TimeUtils.addLocalOffset(currentCondition.timeMillis(), weather.city().timeZoneOffset() * 60 * 1000));

        // For example, "Monday" becomes "Mon"; a weekday name shorter than three characters would
        // throw.
        String day = dayFormat.format(date).substring(0, 3);

        // Needs a non-empty dailyForecast. Wind shows as e.g. "12 Km/h", and precipitation has one
        // decimal, such as "1.2 mm/h", with the locale's separator. A uvIndex of Integer.MIN_VALUE
        // is shown as 0.
        NotifDailyModel dailyModel = NotifDailyModel.create(weather.dailyForecast().get(0).minTemperature(),
                weather.dailyForecast().get(0).maxTemperature(),
                day, WeatherStatus.create(currentCondition.weatherStatus(), false),
                String.format(Locale.getDefault(), "%d %s", currentCondition.windSpeed(), windUnit),
                String.format(Locale.getDefault(), "%.1f %s", currentCondition.precipitation(), rainUnit),
                String.format(Locale.getDefault(), "%d", currentCondition.uvIndex() == Integer.MIN_VALUE ? 0 :
                        currentCondition.uvIndex()));
        applyData(dailyModel);
        // The texts are already set at this point; the returned Completable only loads the chart.
        return loadSunset(weather.city());
    }

    /**
     * Called for each astronomy emission from loadSunset, with the city given there.
     */
    void onAstronomy(City city, Astronomy astronomy) {
        drawSunsetChart(astronomy, city.timeZoneOffset());
    }

}
