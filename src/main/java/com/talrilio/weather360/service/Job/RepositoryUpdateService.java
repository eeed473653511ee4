package com.talrilio.weather360.service.Job;

import android.app.IntentService;
import android.content.Intent;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.broadcast.WeatherUpdateBroadcaster;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;

import rx.e_2;

/**
 * Handles each intent by starting one widget weather update on the IntentService worker thread,
 * with this service passed to a() to receive its results.
 */
public class RepositoryUpdateService extends IntentService implements e_2<Weather> {

    WidgetWeatherRepository updateWeather;

    PreferenceStoreImpl preferences;

    public RepositoryUpdateService() {
        this(RepositoryUpdateService.class.getSimpleName());
    }

    public RepositoryUpdateService(String name) {
        super(name);
    }

    /**
     * Saves the current time as the last update before broadcasting; IntervalUpdateCheck reads
     * this value through getLastWeatherUpdate.
     */
    @Override public void A_() {
        preferences.setLastWeatherUpdate(System.currentTimeMillis());
        WeatherUpdateBroadcaster.sendWeatherUpdated(getApplicationContext());
    }

    public void logWeather(Weather weather) {
        j.a.a_2.a("onNext: %s ", weather.city().name());
    }

    @Override public void a(Throwable e) {
        j.a.a_2.a("onError: %s", e.getMessage());
    }

    @Override public void a_(Weather weather) {
        logWeather(weather);
    }

    /**
     * Injection must follow super.onCreate(). onHandleIntent uses updateWeather without a null
     * check.
     */
    @Override public void onCreate() {
        super.onCreate();
        WeatherApplication
                .getAppComponent(getApplicationContext())
                .inject(this);
    }

    @Override protected void onHandleIntent(Intent intent) {
        this.updateWeather.getWidgetWeather().a(this);
    }
}
