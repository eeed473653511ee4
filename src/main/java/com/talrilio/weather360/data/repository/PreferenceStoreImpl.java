package com.talrilio.weather360.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.talrilio.forecastapi.WeatherService.Provider;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.WidgetInfo;

import timber.log.Timber;

/**
 * Synchronous view of the default SharedPreferences file. Its keys and paired values must stay in
 * step with RxPreferenceStoreImpl.
 */
public class PreferenceStoreImpl implements PreferenceStore {

    private SharedPreferences sharedPreferences;
    private RxSharedPreferences rxPreferences;
    private Gson gson;
    private final SystemConfig systemConfig;

    public PreferenceStoreImpl(SystemConfig systemConfig, Context context, Gson gson) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        rxPreferences = RxSharedPreferences.create(sharedPreferences);
        this.gson = gson;
        this.systemConfig = systemConfig;
    }

    @Override
    public WidgetInfo getWidgetInfo(int id) {
        // The key is built per widget, the same way as in setWidgetInfo and clearWidgetInfo. For
        // example, id 7 uses "widget_DATA_7".
        String json = rxPreferences.getString("widget_DATA_" + id).get();
        return gson.fromJson(json, WidgetInfo.class);
    }

    @Override
    public Boolean getClockFormat() {
        return rxPreferences.getBoolean("pref_clock_format", Boolean.valueOf(false)).get();
    }

    @Override
    public void setAppOpenCount(Integer appOpenCount) {
        // Shares "pref_app_open_count" with getAppOpenCount, which pairs it with 0.
        rxPreferences.getInteger("pref_app_open_count").set(appOpenCount);
    }

    @Override
    public void putInt(String key, int value) {
        rxPreferences.getInteger(key).set(value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        rxPreferences.getBoolean(key).set(value);
    }

    @Override
    public void setShowStoreDialog(boolean show) {
        rxPreferences.getBoolean("pref_show_store_dialog").set(show);

    }

    @Override
    public Boolean getFeelTemp() {
        return rxPreferences.getBoolean("pref_feel_temp", Boolean.valueOf(false)).get();
    }

    @Override
    public Integer getInt(String key, int defaultValue) {
        return rxPreferences.getInteger(key, Integer.valueOf(defaultValue)).get();
    }

    @Override
    public void setDefaultThemeId(int themeId) {
        // Logs before writing, so the log shows the intended theme even if the write is never read
        // back.
        Timber.i("make theme #" + themeId + " default theme!");
        putInt("pref_default_theme_id", themeId);
    }

    @Override
    public void setShowRatingDialog(boolean show) {
        rxPreferences.getBoolean("pref_show_rating_dialog").set(show);

    }

    @Override
    public Boolean getMeasurementUnit() {
        return rxPreferences.getBoolean("pref_measurement_unit", Boolean.valueOf(false)).get();
    }

    public void setLastWeatherUpdate(long time) {
        putLong("pref_last_weather_update", time);
    }

    public void clearWidgetInfo(int id) {
        rxPreferences.getString("widget_DATA_" + id).delete();
    }

    @Override
    public void setShowLocationHelp(boolean show) {
        rxPreferences.getBoolean("pref_show_location_help").set(show);
    }

    /**
     * The key comes from info.getId(), so getWidgetInfo finds this entry only under that same id.
     */
    public void setWidgetInfo(WidgetInfo info) {
        rxPreferences.getString("widget_DATA_" + info.getId()).set(gson.toJson(info, WidgetInfo.class));
    }

    @Override
    public Integer getUpdateInterval() {
        // The text is parsed as a float, then truncated toward zero: "120" gives 120 and "90.9"
        // gives 90. Text that is not a number throws NumberFormatException.
        return Float.valueOf(rxPreferences.getString("pref_update_interval", "120").get()).intValue();
    }

    public void putLong(String pref, long time) {
        rxPreferences.getLong(pref).set(time);

    }

    public void putString(String key, String value) {
        rxPreferences.getString(key).set(value);
    }

    public void setShowHomeHelp(boolean show) {
        rxPreferences.getBoolean("pref_show_home_help").set(show);
    }

    @Override
    public Boolean getFirstRun() {
        return rxPreferences.getBoolean("pref_first_run", Boolean.valueOf(true)).get();
    }

    @Override
    public NotificationStyle getNotificationTop() {
        return rxPreferences.getEnum("pref_notification_top",
                NotificationStyle.Top, NotificationStyle.class).get();
    }

    @Override
    public NotificationStyle getNotificationButton() {
        return rxPreferences.getEnum("pref_notification_butt",
                NotificationStyle.Weekly2, NotificationStyle.class).get();
    }

    @Override
    public Integer getDefaultThemeId() {
        // Paired with 2. setDefaultThemeId writes the same key through putInt.
        int theme = rxPreferences.getInteger("pref_default_theme_id", Integer.valueOf(2)).get();
        Timber.i("theme #" + theme + " is the default theme!");
        return theme;
    }

    @Override
    public boolean isFarsi() {
        // Relies on getLanguage, which pairs the key with the system config's default language.
        return getLanguage().equals("fa");
    }

    @Override
    public Integer getAppOpenCount() {
        return rxPreferences.getInteger("pref_app_open_count", Integer.valueOf(0)).get();
    }

    @Override
    public boolean isShowStoreDialog() {
        // The Boolean result is unboxed into the primitive return type.
        return rxPreferences.getBoolean("pref_show_store_dialog", Boolean.valueOf(true)).get();
    }

    @Override
    public boolean isNotificationDualTemp() {
        return rxPreferences.getBoolean("pref_notif_dual_temp", Boolean.valueOf(false)).get();
    }

    @Override
    public boolean isShowRatingDialog() {
        return rxPreferences.getBoolean("pref_show_rating_dialog", Boolean.valueOf(true)).get();
    }

    @Override
    public boolean isShowLocationHelp() {
        return rxPreferences.getBoolean("pref_show_location_help", Boolean.valueOf(true)).get();
    }

    public Boolean isAutoLocation() {
        return rxPreferences.getBoolean("pref_auto_location", Boolean.valueOf(true)).get();
    }

    public String getLanguage() {
        return rxPreferences.getString("pref_choose_language", systemConfig.getDefaultLanguage()).get();
    }

    public Provider getWeatherProvider() {
        // Codes "1" to "3" select their own providers. "4" and every unrecognised code give IBM,
        // so a bad stored value falls back silently.
        String providerPref = rxPreferences.getString("pref_weather_provider", "4").get();
        switch (providerPref) {
            case "1":
                return Provider.FORECASTIO;
            case "2":
                return Provider.WWO;
            case "3":
                return Provider.YRNO;
            case "4":
                return Provider.IBM;
            default:
                return Provider.IBM;
        }
    }

    public String getNotificationCity() {
        return rxPreferences.getString("pref_notification_city", "first_setup").get();
    }

    public void resetNotificationCity() {
        // Writes "first_setup", the same value getNotificationCity and RxPreferenceStoreImpl pair
        // with this key.
        rxPreferences.getString("pref_notification_city", "first_setup").set("first_setup");
    }

    public Long getLastWeatherUpdate() {
        // Paired with setLastWeatherUpdate through "pref_last_weather_update", and read with 0 as
        // its paired value.
        Long defaultTime = Long.valueOf(0L);
        return rxPreferences.getLong("pref_last_weather_update", defaultTime).get();
    }

    public boolean isShowHomeHelp() {
        return rxPreferences.getBoolean("pref_show_home_help", Boolean.valueOf(true)).get();
    }

}
