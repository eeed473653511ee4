/*
 * Runs a sticky background service that keeps a weather notification in the foreground. onCreate
 * injects dependencies and creates the subscription set. Each onStartCommand rebuilds two
 * preference pipelines that, after a two-second debounce, either load weather for the chosen
 * notification city or remove the foreground notification. Loaded weather arrives in onNext, which
 * rebuilds the two RemoteViews parts, posts the notification with startForeground, and posts it
 * again once both parts have been filled with the weather data.
 */
package com.talrilio.weather360.service.notif;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;
import com.talrilio.weather360.model.WeatherCurrentCondition;
import com.talrilio.weather360.AnalyticsTracker;
import com.talrilio.weather360.service.notif.injection.NotifConfigFactory;
import com.talrilio.weather360.service.notif.views.NotifRemoteView;
import com.talrilio.weather360.ui.configs.RemoteViewFactory;
import com.talrilio.weather360.ui.locations.model.Location;
import com.talrilio.weather360.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

/**
 * Acts as its own rx Observer, so weather use-case results land in onNext and errors land in
 * onError.
 */
public class NotificationService extends Service implements rx.Observer<Object> {
    private static final String TAG = NotificationService.class.getSimpleName();

    AnalyticsTracker analyticsTracker;

    ThemeWidgetRenderer weatherRepository;
    NameWeatherUseCase getWeatherUseCase;

    /**
     * Source of the preference observables, and of the notification city and style values read on
     * each refresh.
     */
    RxPreferences settingsRepository;

    RemoteViewFactory configPresenter;
    WeatherCurrentConditionMapper conditionMapper;
    /**
     * Read synchronously for the feels-like and unit flags each time the icon level is computed.
     */
    PreferenceStoreImpl unitSettings;
    WeatherViewModelMapper appSettings;

    /**
     * Holds the two preference pipelines so they can be cleared on restart and released in
     * onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    private NotificationManager notificationManager;

    @Override
    public void onCreate() {
        timber.log.Timber.w("onCreate");
        super.onCreate();
        // Injection must run before onStartCommand, which dereferences settingsRepository and
        // getWeatherUseCase that are filled here.
        WeatherApplication.getComponent(getApplicationContext())
                .notifConfigModule(new NotifConfigFactory())
                .inject(this);
        analyticsTracker = new AnalyticsTracker(getApplication());
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Created here because onStartCommand calls clear and add on it without a null check.
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        timber.log.Timber.d("onDestroy -- notification service stopped");
        super.onDestroy();
        // Unlike clear, unsubscribe leaves the composite unusable for later additions, which fits
        // only because the service is being torn down.
        if (subscriptions != null && !subscriptions.isUnsubscribed())
            subscriptions.unsubscribe();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        timber.log.Timber.w("onStartCommand");
        // Drops the pipelines from any earlier start, so repeated starts do not stack duplicate
        // subscriptions.
        subscriptions.clear();
        // Any change to the clock format, unit, feels-like or dual-temperature preference switches
        // to the weather-in-notification observable. switchMap drops the previous inner
        // observable, and debounce waits for two seconds of silence so a burst of changes triggers
        // one refresh. Work subscribes on io, and results are handled on the main thread.
        subscriptions.add(settingsRepository.getClockFormat().asObservable()
                .mergeWith(settingsRepository.getMeasurementUnit().asObservable())
                .mergeWith(settingsRepository.getFeelTemp().asObservable())
                .mergeWith(settingsRepository.getNotificationDualTemp().asObservable())
                .switchMap(event -> observeAutoLocate((Boolean) event))
                .debounce(2, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> handleAutoLocateState((Boolean) event), throwable -> {
                    timber.log.Timber.e(((Throwable) throwable).getMessage());
                }));

        // A language change re-reads the weather-in-notification flag; unlike the switchMap above,
        // flatMap keeps earlier inner observables subscribed.
        subscriptions.add(settingsRepository.getChooseLanguage().asObservable()
                .flatMap(event -> observeSettings(event))
                .debounce(2, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(event -> toggleForeground((Boolean) event), throwable -> {
                    timber.log.Timber.e(((Throwable) throwable).getMessage());
                }));
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // then runs again and rebuilds both pipelines.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }

    rx.Observable observeSettings(String key) {
        return settingsRepository.getWeatherInNotification().asObservable();
    }

    /**
     * On true, loads weather for the stored notification city with this service as the observer,
     * which leads to refreshNotification. On false, removes the foreground notification but leaves
     * the service running.
     */
    void toggleForeground(Boolean event) {
        if (event) {
            String cityId = settingsRepository.getNotificationCity().get();
            UseCaseFactory.wrapWithParams(getWeatherUseCase)
                    .withParams(cityId)
                    .asObservable()
                    .getObservable().subscribe(this);
        } else
            stopForeground(true);
    }

    @Override
    public void onTrimMemory(int level) {

    }

    /**
     * Behaves like toggleForeground, but is reached from the preference pipeline instead of the
     * language pipeline.
     */
    void handleAutoLocateState(Boolean event) {
        if (event) {
            String cityId = settingsRepository.getNotificationCity().get();
            UseCaseFactory.wrapWithParams(getWeatherUseCase)
                    .withParams(cityId)
                    .asObservable()
                    .getObservable().subscribe(this);
        } else
            stopForeground(true);
    }

    rx.Observable observeAutoLocate(Boolean event) {
        return settingsRepository.getWeatherInNotification().asObservable();
    }

    @Override
    public void onCompleted() {
        Log.d(TAG, "onCompleted() called");
    }

    @Override
    public void onError(Throwable throwable) {
        timber.log.Timber.e(throwable.getMessage());
    }

    @Override
    public void onNext(Object event) {
        // The use-case emission is cast to Weather; any other type throws ClassCastException here.
        refreshNotification((Weather) event);
    }

    void showNotification(Notification notification) {
        // Uses id 12, the same id given to startForeground, so this replaces the foreground
        // notification instead of adding a second one.
        notificationManager.notify(12, notification);
    }

    /**
     * Builds new views and a new notification on every call, so nothing from the previous refresh
     * is reused.
     */
    public void refreshNotification(Weather weather) {
        timber.log.Timber.d("Notif updated");
        Context context = getApplicationContext();
        NotificationStyle style_1 = settingsRepository.getNotificationTop().get();
        NotificationStyle style_2 = settingsRepository.getNotificationButton().get();
        NotifRemoteView view1 = configPresenter.createView(style_1, style_2);
        NotifRemoteView view2 = configPresenter.createView(style_2, style_2);
        // Only the second view gets the click intent that opens MainActivity for this city.
        bindClickIntent(view2, weather);
        NotificationViewBuilder viewBuilder = new DefaultNotificationViewBuilder(getApplicationContext(), view1, view2);
        Notification notification = new NotificationBuilder(context, viewBuilder)
                .build(getDisplayTemperature(weather));
        // Posting before the views are filled puts the service in the foreground at once;
        // showNotification posts the same Notification object again under the same id after both
        // updates finish.
        startForeground(12, notification);
        // The two updates run one after the other. doOnError logs any error, and onErrorComplete
        // then turns it into completion, so showNotification still runs when an update fails.
        view1.update(weather)
                .andThen(view2.update(weather))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(throwable -> timber.log.Timber.e(throwable.getMessage()))
                .onErrorComplete(o -> true)
                .subscribe(() -> showNotification(notification), throwable -> {
                    timber.log.Timber.e(throwable.getMessage());
                });
    }

    /**
     * Chooses the feels-like or the actual temperature, converts it to Fahrenheit when the unit
     * flag is set, then shifts negatives so the result can serve as an icon level. For example, -7
     * becomes 993, while 0 and 25 pass through unchanged.
     */
    private int getDisplayTemperature(Weather event) {
        int temperature;
        if (unitSettings.getFeelTemp()) {
            temperature = event.currentCondition().feelsLikeTemperature();
        } else {
            temperature = event.currentCondition().currentTemperature();
        }

        if (unitSettings.getMeasurementUnit()) {
            temperature = UnitFormatter.celsiusToFahrenheit(temperature);
        }
        // the value is used as icon level, so negative temperatures are shifted by 1000
        if (temperature < 0) {
            temperature = 1000 + temperature;
        }

        return temperature;
    }

    /**
     * Builds a Location from the weather's city and the mapped current condition, and attaches it
     * as the location_name extra of an intent that opens MainActivity.
     */
    private void bindClickIntent(NotifRemoteView newView, Weather weather) {
        City city = weather.city();
        WeatherCurrentCondition currentCondition = conditionMapper.call(weather);
        Location location = Location.create(city.id(), city.name(), city.stateName(), city
                .longitude(), city.latitude(), currentCondition, city.timeZoneOffset(),
                city
                        .isAutoLocated());
        Intent resultIntent = new Intent(this, MainActivity.class);
        // SINGLE_TOP reuses a MainActivity already on top of its task instead of stacking another
        // instance.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultIntent.putExtra("location_name", location);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent whose extras are
        // replaced on each refresh, so a tap opens the latest city.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent
                .FLAG_UPDATE_CURRENT);
        newView.setOnClickPendingIntent(newView.getViewId(), pendingIntent);
    }
}
