/*
 * Background service that, while auto-location is on in settings, looks up a city by location and
 * refreshes its weather. Each start builds a chain. The auto-location setting maps to a city
 * lookup, or to a null city when off. Each city is refreshed through the WeatherRepository on the
 * IO scheduler. Results are delivered on the main thread, where non-null weather goes into the
 * WeatherSubject and is broadcast for widgets. The subscription is kept in a field so a later
 * start or onDestroy can drop the previous chain.
 */
package com.talrilio.weather360.service.autolocate;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.broadcast.AutoLocationBroadcaster;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.domain.cache.WeatherSubject;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository2.WeatherRepository;
import com.talrilio.weather360.service.autolocate.callback.AutoLocateCallbacks;
import com.talrilio.weather360.widgets.model.WidgetWeather;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class AutoLocateService extends Service {

  /**
   * locator, settings and weatherSaver are filled by injection in onCreate and read by the chain
   * built in onStartCommand.
   */
  WeatherRepository locator;
  RxPreferenceStoreImpl settings;
  WeatherSubject weatherSaver;

  /*dependency on location provider*/
  /*update interval in milliseconds*/
  private final long intervalMillis = 1000 * 60 * 15;//updates in 15 min
  /*update interval in meters*/
  private final float distanceMeters = 1000.0f;//updates on each 1km(0.6 mile) move
  /**
   * The chain built by onStartCommand; null before the first start and after onDestroy.
   */
  private Subscription subscription;

  /**
   * Belongs to this instance for its whole life. The first call to fetchWeatherForCity clears it,
   * and nothing sets it back, so later start commands see false.
   */
  private boolean firstRun = true;

  public AutoLocateService() {
  }

  /**
   * refresh the weather of the given city, except on the first call
   */
  Observable fetchWeatherForCity(City city) {
    Observable autoLocationWeatherCall;

    // Whatever arrives first, a null city or a real one, clears firstRun and yields a single null.
    // For example, off (null, clears the flag) and then on with city A means A is refreshed. On
    // with A and then B means A is skipped and B is refreshed.
    if (city == null || firstRun) {
      timber.log.Timber.d(" this is first time do nothing");
      firstRun = false;
      autoLocationWeatherCall = Observable.just(null);
    } else {
      timber.log.Timber.d(" this is not first time update city");
      autoLocationWeatherCall = locator.refreshWeather(city);
    }
    return autoLocationWeatherCall;
  }


  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * Injection must finish here, before onStartCommand reads locator, settings and weatherSaver.
   */
  @Override public void onCreate() {
    super.onCreate();
    AutoLocateCallbacks cityWeatherModule = new AutoLocateCallbacks();

    WeatherApplication.getAppComponent(getApplicationContext())
            .plus(cityWeatherModule)
            .inject(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Stops the lookup and refresh chain when the service ends.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
      subscription = null;
    }
  }

  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    // Dropping the previous chain first keeps repeated start commands from stacking several
    // location subscriptions.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }
    subscription = settings.isAutoLocation()
            .asObservable()
            .flatMap(new rx.functions.Func1<Boolean, Observable<City>>() {
              @Override public Observable<City> call(Boolean activate) {

                timber.log.Timber.d("auto locate: %b", activate);

                Observable<City> autoLocationCityCall;

                if (activate) {
                  autoLocationCityCall = locator.findCityByLocation(intervalMillis, distanceMeters);
                } else {
                  autoLocationCityCall = Observable.just(null);
                }
                return autoLocationCityCall;
              }
            })
            .observeOn(rx.schedulers.Schedulers.io())
            .flatMap(o -> fetchWeatherForCity(o))
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Observer() {
              @Override public void onCompleted() {
              }

              public void updateLocation(Weather weather) {
                // Null arrives for the skipped first value and whenever auto-location is off, so
                // nothing is saved or broadcast then.
                if (weather != null) {
                  timber.log.Timber.d("auto location updated: %s", weather.city().name());
                  weatherSaver.onNext(weather);
                  AutoLocationBroadcaster.sendAutoLocationUpdate(getApplicationContext(), new WidgetWeather(weather));
                }
              }

              // After an error the chain is finished, and only a new start command subscribes
              // again.
              @Override public void onError(Throwable e) {
                e.printStackTrace();
                timber.log.Timber.d("auto location failed: %s", e.getMessage());
              }

              @Override public void onNext(Object weather) {
                updateLocation((Weather) weather);
              }
            });

    // START_STICKY asks the system to restart the service after it is killed. A restart makes a
    // new instance, so firstRun is true again and onStartCommand rebuilds the chain.
    return START_STICKY;
  }
}
