package com.talrilio.weather360.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.WidgetInfo;

import rx.Observable;

/**
 * Opens the same default SharedPreferences file as PreferenceStoreImpl. Each key and the value
 * passed with it must match that class, or the two views of a setting disagree.
 */
public class RxPreferenceStoreImpl implements RxPreferences {

    private SharedPreferences sharedPreferences;
    private RxSharedPreferences rxPreferences;
    private Gson gson;
    private final SystemConfig systemConfig;

    public RxPreferenceStoreImpl(SystemConfig systemConfig, Context context, Gson gson) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        rxPreferences = RxSharedPreferences.a(sharedPreferences);
        this.gson = gson;
        this.systemConfig = systemConfig;
    }


    @Override
    public Preference<Boolean> getClockFormat() {

        return rxPreferences.a("pref_clock_format", Boolean.valueOf(false));
    }

    @Override
    public Observable<WidgetInfo> getWidgetInfo(int id) {
        // The JSON is read and parsed eagerly, when this method runs, before Observable.b is invoked.
        String json = rxPreferences.d("widget_DATA_" + id).a();
        return Observable.b(gson.fromJson(json, WidgetInfo.class));
    }

    @Override
    public void putBoolean2(String key, boolean value) {
        // Goes straight to SharedPreferences. apply() updates memory at once and writes to disk
        // asynchronously.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public Preference<Boolean> getFeelTemp() {
        return rxPreferences.a("pref_feel_temp", Boolean.valueOf(false));
    }

    @Override
    public Preference<Boolean> getMeasurementUnit() {
        return rxPreferences.a("pref_measurement_unit", Boolean.valueOf(false));
    }

    @Override
    public Preference<String> getChooseLanguage() {
        return rxPreferences.a("pref_choose_language", systemConfig.getDefaultLanguage());
    }

    @Override
    public Preference<Boolean> getWeatherInNotification() {
        return rxPreferences.a("pref_weather_in_notification", Boolean.valueOf(true));
    }

    @Override
    public Preference<String> getNotificationCity() {
        return rxPreferences.a("pref_notification_city", "first_setup");
    }

    @Override
    public Preference<NotificationStyle> getNotificationTop() {
        return rxPreferences.a("pref_notification_top",
                NotificationStyle.Top, NotificationStyle.class);
    }

    @Override
    public Preference<NotificationStyle> getNotificationButton() {
        // The stored key is spelled "pref_notification_butt"; renaming it orphans saved values.
        return rxPreferences.a("pref_notification_butt",
                NotificationStyle.Weekly2, NotificationStyle.class);
    }

    @Override
    public Preference<Boolean> getNotificationDualTemp() {
        return rxPreferences.a("pref_notif_dual_temp", Boolean.valueOf(false));
    }

    public Preference<Boolean> isAutoLocation() {
        return rxPreferences.a("pref_auto_location", Boolean.valueOf(true));
    }

    public Preference<String> getWeatherProvider() {
        // The provider is kept as a text code. PreferenceStoreImpl.getWeatherProvider maps "4" and
        // any unknown code to IBM.
        return rxPreferences.a("pref_weather_provider", "4");
    }

    public Preference<String> getUpdateInterval() {
        // Kept as text. PreferenceStoreImpl parses it as a float and truncates, so "120" becomes
        // 120.
        return rxPreferences.a("pref_update_interval", "120");
    }

}
