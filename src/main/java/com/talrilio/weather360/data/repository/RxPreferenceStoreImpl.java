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
        rxPreferences = RxSharedPreferences.create(sharedPreferences);
        this.gson = gson;
        this.systemConfig = systemConfig;
    }


    @Override
    public Preference<Boolean> getClockFormat() {

        return rxPreferences.getBoolean("pref_clock_format", Boolean.valueOf(false));
    }

    @Override
    public Observable<WidgetInfo> getWidgetInfo(int id) {
        // The JSON is read and parsed eagerly, when this method runs, before Observable.just is invoked.
        String json = rxPreferences.getString("widget_DATA_" + id).get();
        return Observable.just(gson.fromJson(json, WidgetInfo.class));
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // Goes straight to SharedPreferences. apply() updates memory at once and writes to disk
        // asynchronously.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public Preference<Boolean> getFeelTemp() {
        return rxPreferences.getBoolean("pref_feel_temp", Boolean.valueOf(false));
    }

    @Override
    public Preference<Boolean> getMeasurementUnit() {
        return rxPreferences.getBoolean("pref_measurement_unit", Boolean.valueOf(false));
    }

    @Override
    public Preference<String> getChooseLanguage() {
        return rxPreferences.getString("pref_choose_language", systemConfig.getDefaultLanguage());
    }

    @Override
    public Preference<Boolean> getWeatherInNotification() {
        return rxPreferences.getBoolean("pref_weather_in_notification", Boolean.valueOf(true));
    }

    @Override
    public Preference<String> getNotificationCity() {
        return rxPreferences.getString("pref_notification_city", "first_setup");
    }

    @Override
    public Preference<NotificationStyle> getNotificationTop() {
        return rxPreferences.getEnum("pref_notification_top",
                NotificationStyle.Top, NotificationStyle.class);
    }

    @Override
    public Preference<NotificationStyle> getNotificationButton() {
        // The stored key is spelled "pref_notification_butt"; renaming it orphans saved values.
        return rxPreferences.getEnum("pref_notification_butt",
                NotificationStyle.Weekly2, NotificationStyle.class);
    }

    @Override
    public Preference<Boolean> getNotificationDualTemp() {
        return rxPreferences.getBoolean("pref_notif_dual_temp", Boolean.valueOf(false));
    }

    public Preference<Boolean> isAutoLocation() {
        return rxPreferences.getBoolean("pref_auto_location", Boolean.valueOf(true));
    }

    public Preference<String> getWeatherProvider() {
        // The provider is kept as a text code. PreferenceStoreImpl.getWeatherProvider maps "4" and
        // any unknown code to IBM.
        return rxPreferences.getString("pref_weather_provider", "4");
    }

    public Preference<String> getUpdateInterval() {
        // Kept as text. PreferenceStoreImpl parses it as a float and truncates, so "120" becomes
        // 120.
        return rxPreferences.getString("pref_update_interval", "120");
    }

    /**
     * The store itself, as the source of its key changes.
     */
    public RxPreferenceStoreImpl getRxPreferences() {
        return this;
    }

    /**
     * Emits the key of each preference that changes, while subscribed.
     */
    public Observable<String> keyChanges() {
        return Observable.create(subscriber -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener =
                    (preferences, key) -> subscriber.onNext(key);
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
            subscriber.add(rx.subscriptions.Subscriptions.create(
                    () -> sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)));
        });
    }
}
