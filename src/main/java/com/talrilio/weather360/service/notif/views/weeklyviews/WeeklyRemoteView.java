/*
 * Shows a five-day forecast in a notification. update turns a Weather into up to five day models,
 * bindDays colors and fills one text column per day plus three detail cells, and loadIcons renders
 * each day's icon asynchronously and hands every result to updateIcon. The day list is shared
 * state: bindDays stores it and loadIcons reads it, so update runs bindDays first. A list shorter
 * than five leaves the views untouched and renders no icons. Wind, precipitation and UV text come
 * from the current condition, so every day model carries the same three values.
 */
package com.talrilio.weather360.service.notif.views.weeklyviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Pair;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherConditionCurrent;
import com.talrilio.weather360.domain.entity.WeatherConditionDaily;
import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.service.notif.NotificationColors;
import com.talrilio.weather360.service.notif.views.NotifDailyModel;
import com.talrilio.weather360.service.notif.views.NotifRemoteView;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weatherwiz.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;

public class WeeklyRemoteView extends NotifRemoteView {
    private final String className = this.getClass().getSimpleName();
    private final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.getDefault());
    private final String newline = "\n";
    private final String degreeSign = "°";
    private final PreferenceStore prefs;
    /**
     * Set by bindDays and read by loadIcons; it stays null until the first bindDays call.
     */
    private ArrayList<NotifDailyModel> dayItems;
    private String windUpSign = "˄";
    private String windDownSign = "˅";
    private String windUnit = "Km/h";
    private String precipUnit = "mm/h";
    private String percentSign = "%";
    private String windLabel = "";
    private String precipLabel = "";
    private String uvLabel = "";
    /**
     * Pixel size read in the constructor; bindDays throws if it is below 1.
     */
    private int hourlyTempSize;
    private int iconsBottom;
    /**
     * Absolute text size that buildDayTemps gives to the first temperature on each day's second
     * line.
     */
    private int weeklyMaxTempSize;
    /**
     * Read once in the constructor, so a later change to the unit preference only shows in a new
     * instance; when true, formatTemp converts Celsius to Fahrenheit.
     */
    private boolean useImperial;
    private boolean showPrecipitation;

    public WeeklyRemoteView(Context context,
                            int layoutId,
                            ThemeWidgetRenderer iconLoader,
                            PreferenceStore prefs) {

        super(context, layoutId, iconLoader);

        Resources resources = context.getResources();
        this.prefs = prefs;
        hourlyTempSize = resources.getDimensionPixelSize(R.dimen.notif_Hourly_temp_size);
        iconsBottom = resources.getDimensionPixelSize(R.dimen.notif_icons_bottom);
        weeklyMaxTempSize = resources.getDimensionPixelSize(R.dimen.weekly_max_temp_size);
        windLabel = resources.getString(R.string.wind);
        precipLabel = resources.getString(R.string.precipitation);
        uvLabel = resources.getString(R.string.uv_index);
        useImperial = prefs.getMeasurementUnit();
        showPrecipitation = prefs.getFeelTemp();
    }

    /**
     * Joins label and value with a newline and makes only the label bold; for a four-letter label
     * the bold span covers indices 0 to 3, and the value starts at index 5.
     */
    private SpannableString buildBoldLabel(String label, String value) {
        SpannableString ss = new SpannableString(String.format(Locale.getDefault(), "%s\n%s", label, value));
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * The second temperature is written first and is the one enlarged. With day "Mon", temp2 "21"
     * and temp1 "12" the text is "Mon\n21°   12°", and the span runs from 4 to 7 (exclusive),
     * covering "21°". bindDays passes the minimum as temp1 and the maximum as temp2, so the
     * enlarged figure is the maximum.
     */
    private CharSequence buildDayTemps(String day, String temp1, String temp2) {
        String data = String.format(Locale.getDefault(), "%s\n%s%s   %s%s", day, temp2, degreeSign, temp1, degreeSign);

        SpannableString ss = new SpannableString(data);
        ss.setSpan(new AbsoluteSizeSpan(this.weeklyMaxTempSize), day.length() + 1, day.length() + temp2.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Integer.MIN_VALUE marks a missing value and yields the not-available string; other values
     * print as whole numbers, converted to Fahrenheit first when useImperial is set.
     */
    private String formatTemp(int temp) {
        if (temp == Integer.MIN_VALUE) {
            return context.getResources().getString(R.string.na);
        }
        if (useImperial) {
            return String.format(Locale.getDefault(), "%d", UnitFormatter.celsiusToFahrenheit(temp));
        }
        return String.format(Locale.getDefault(), "%d", temp);
    }


    private void bindDays(ArrayList<NotifDailyModel> dayItems) {
        this.dayItems = dayItems;

        // hourlyTempSize comes from a dimension resource in the constructor, so this only trips if
        // that resource resolves below one pixel.
        if (hourlyTempSize < 1) {
            throw new RuntimeException("setSizes first", new Throwable());
        }

        // The list is already stored at this point, so loadIcons sees the same short list and also
        // returns at once.
        if (dayItems.size() < 5) {
            return;
        }

        // Colors are read from keys built from the Weekly1 style name whatever layout id was
        // passed in, with NotificationColors supplying the defaults.
        final int notificationColor = prefs.getInt("pref_notification_back_color_" + NotificationStyle.Weekly1.toString(),
                NotificationColors.colorForStyle(NotificationStyle.Weekly1));
        setInt(getViewId(), "setBackgroundColor", notificationColor);
        final int textColor = prefs.getInt("pref_notification_text_color_" + NotificationStyle.Weekly1.toString(),
                NotificationColors.defaultColor());
        setInt(R.id.weekly_text1, "setTextColor", textColor);
        setInt(R.id.weekly_text2, "setTextColor", textColor);
        setInt(R.id.weekly_text3, "setTextColor", textColor);
        setInt(R.id.weekly_text4, "setTextColor", textColor);
        setInt(R.id.weekly_text5, "setTextColor", textColor);
        setInt(R.id.weekly_wind_text, "setTextColor", textColor);
        setInt(R.id.weekly_precipitation_text, "setTextColor", textColor);
        setInt(R.id.weekly_humidity_text, "setTextColor", textColor);

        // Days 0 to 4 map to text views 1 to 5, each showing its name above its maximum and
        // minimum.
        setTextViewText(R.id.weekly_text1, buildDayTemps(dayItems.get(0).dayName(), formatTemp(dayItems.get(0).minTemp()), formatTemp(dayItems.get(0).maxTemp())));
        setTextViewText(R.id.weekly_text2, buildDayTemps(dayItems.get(1).dayName(), formatTemp(dayItems.get(1).minTemp()), formatTemp(dayItems.get(1).maxTemp())));
        setTextViewText(R.id.weekly_text3, buildDayTemps(dayItems.get(2).dayName(), formatTemp(dayItems.get(2).minTemp()), formatTemp(dayItems.get(2).maxTemp())));
        setTextViewText(R.id.weekly_text4, buildDayTemps(dayItems.get(3).dayName(), formatTemp(dayItems.get(3).minTemp()), formatTemp(dayItems.get(3).maxTemp())));
        setTextViewText(R.id.weekly_text5, buildDayTemps(dayItems.get(4).dayName(), formatTemp(dayItems.get(4).minTemp()), formatTemp(dayItems.get(4).maxTemp())));

        // The three detail cells read day 0 only; update gives every model the same
        // current-condition strings, so any index would show the same values.
        setTextViewText(R.id.weekly_wind_text, buildBoldLabel(windLabel, dayItems.get(0).windAmount()));
        setTextViewText(R.id.weekly_precipitation_text, buildBoldLabel(precipLabel, dayItems.get(0).precipitationAmount()));
        setTextViewText(R.id.weekly_humidity_text, buildBoldLabel(uvLabel, dayItems.get(0).humidityAmount()));
    }

    @Override
    public int getViewId() {
        return R.id.notif_weekly_root;
    }

    /**
     * Renders one icon for each of the first five days into its matching image view. Each result
     * reaches updateIcon as a (view id, bitmap) pair. With fewer than five stored days nothing is
     * rendered.
     */
    public rx.Completable loadIcons(ThemeWidgetRenderer iconLoader, City city) {
        if (dayItems.size() < 5) {
            return rx.Completable.complete();
        }
        // Merge subscribes to all five renders together, so icons may arrive in any order. Each
        // pair carries its own view id, so updateIcon puts it in the right slot. toCompletable
        // drops the values and finishes once all five finish, or fails with the first error.
        return Observable.merge(
                iconLoader.renderIcon(dayItems.get(0).weatherStatus(), iconsBottom, R.id.weekly_image1, city),
                iconLoader.renderIcon(dayItems.get(1).weatherStatus(), iconsBottom, R.id.weekly_image2, city),
                iconLoader.renderIcon(dayItems.get(2).weatherStatus(), iconsBottom, R.id.weekly_image3, city),
                iconLoader.renderIcon(dayItems.get(3).weatherStatus(), iconsBottom, R.id.weekly_image4, city),
                iconLoader.renderIcon(dayItems.get(4).weatherStatus(), iconsBottom, R.id.weekly_image5, city)
        ).doOnNext(wp -> WeeklyRemoteView.this.updateIcon((Pair) wp)).toCompletable();
    }

    @Override
    public rx.Completable update(Weather weatherData) {
        // Reads daily entries 0 to 4 as far as the forecast holds them. A null entry is skipped,
        // and later days move up to take its place.
        List<WeatherConditionDaily> dailies = weatherData.dailyForecast();
        // Current conditions supply the wind, precipitation and UV strings for every day.
        WeatherConditionCurrent current = weatherData.currentCondition();

        ArrayList<NotifDailyModel> days = new ArrayList<>(5);

        // The loop stops at five entries or at the forecast's length, whichever is smaller.
        for (int i = 0; i < 5 && i < dailies.size(); i++) {
            WeatherConditionDaily daily = dailies.get(i);
            if (daily != null) {
                // timeZoneOffset is scaled by 60 * 1000, so it is taken as minutes; an offset of
                // 180 becomes 10,800,000 ms added to the day's timestamp.
                Date date = new Date(TimeUtils.addLocalOffset(daily.date(), weatherData.city().timeZoneOffset() * 60 * 1000));
                // For Farsi only the first character of the short day name is kept.
                String dayName = prefs.isFarsi() ? dayFormat.format(date).substring(0, 1) : dayFormat.format(date);
                // Precipitation prints with one decimal, and a UV index of Integer.MIN_VALUE
                // prints as 0.
                NotifDailyModel dayModel = NotifDailyModel.create(daily.minTemperature(), daily.maxTemperature(),
                        dayName, WeatherStatus.create(daily.weatherStatus(), false),
                        String.format(Locale.getDefault(), "%d %s", current.windSpeed(), windUnit),
                        String.format(Locale.getDefault(), "%.1f %s",  (current.precipitation()), precipUnit),
                        String.format(Locale.getDefault(), "%d", current.uvIndex() == Integer.MIN_VALUE ? 0 : current.uvIndex()));
                days.add(dayModel);
            }
        }

        // bindDays runs before loadIcons because loadIcons reads the list that bindDays stores.
        bindDays(days);
        return loadIcons(iconLoader, weatherData.city());
    }

    /**
     * pair.first must be the Integer view id and pair.second the Bitmap; other types throw
     * ClassCastException.
     */
    void updateIcon(Pair pair) {
        setImageViewBitmap((Integer) pair.first, (Bitmap) pair.second);
    }
}
