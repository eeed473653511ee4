/*
 * IntentService that refreshes widget weather. For each intent it subscribes itself to the
 * repository's widget weather stream and logs the city name of each emitted Weather. When the
 * stream completes, it records the current time as the last update and broadcasts that weather was
 * updated. onCreate fills the dependencies from the app component, so they are in place before
 * onHandleIntent uses them.
 */
package com.talrilio.weather360.service.Job;

import android.app.IntentService;
import android.content.Intent;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.broadcast.WeatherUpdateBroadcaster;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;

import rx.Observer;

public class RepositoryUpdateService extends IntentService implements Observer<Weather> {

    WidgetWeatherRepository updateWeather;

    PreferenceStoreImpl preferences;

    public RepositoryUpdateService() {
        this(RepositoryUpdateService.class.getSimpleName());
    }

    public RepositoryUpdateService(String name) {
        super(name);
    }

    /**
     * Only a completed stream stamps the last-update time, so after onError the data still counts
     * as stale to IntervalUpdateCheck.
     */
    @Override public void onCompleted() {
        preferences.setLastWeatherUpdate(System.currentTimeMillis());
        WeatherUpdateBroadcaster.sendWeatherUpdated(getApplicationContext());
    }

    public void logWeather(Weather weather) {
        timber.log.Timber.e("onNext: %s ", weather.city().name());
    }

    @Override public void onError(Throwable e) {
        timber.log.Timber.e("onError: %s", e.getMessage());
    }

    @Override public void onNext(Weather weather) {
        logWeather(weather);
    }

    @Override public void onCreate() {
        super.onCreate();
        WeatherApplication
                .getAppComponent(getApplicationContext())
                .inject(this);
    }

    @Override protected void onHandleIntent(Intent intent) {
        // Passes this service as the Observer, so results arrive in onNext, onError and
        // onCompleted above.
        this.updateWeather.getWidgetWeather().subscribe(this);
    }
}
