/*
 * Keeps the locations screen's list of LocationViewBase items and drives it through use cases
 * wrapped by UseCaseFactory, pushing results to the attached LocationsView. A load builds each
 * item from weather plus astronomy and moves auto-located cities to the front. An add inserts a
 * placeholder without weather at once, then swaps it for the saved item when the add stream and
 * the astronomy stream have both emitted. Subscriptions for loads, adds, removes, reorders and
 * renames go to the base presenter through addSubscription, while the minute clock keeps its own
 * subscription, started in attachView and cancelled in detachView.
 */
package com.talrilio.weather360.ui.locations;

import android.database.sqlite.SQLiteConstraintException;

import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Astronomy;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.MoonPhaseEnum;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherWithAstronomy;
import com.talrilio.weather360.domain.cache.NavigationItem;
import com.talrilio.weather360.domain.cache.NavigationSubject;
import com.talrilio.weather360.domain.cache.weather.CitySubscriber;
import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.domain.repository.location.CitySearchUseCase;
import com.talrilio.weather360.domain.repository.location.CityWeatherSingleUseCase;
import com.talrilio.weather360.domain.repository.location.LocationWeatherUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherWithAstronomyUseCase;
import com.talrilio.weather360.ui.base.BaseRxPresenter;
import com.talrilio.weather360.ui.locations.model.LocationViewBase;
import com.talrilio.weather360.di2.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LocationsPresenter extends BaseRxPresenter<LocationsView> {

  /**
   * The first attachView skips showLocations because onViewAttached loads from the database; later
   * attaches re-show the list this presenter still holds.
   */
  boolean firstLoad = true;
  private ArrayList<LocationViewBase> locations = new ArrayList<>();
  private PreferenceStoreImpl locationPreferences;
  private Subscription clockSubscription;
  private AstronomyUseCase cityWeatherUseCase;
  private CitySearchUseCase renameLocationUseCase;
  private WeatherForCityUseCase addLocationUseCase;
  private WeatherWithAstronomyUseCase loadLocationsUseCase;
  private CityWeatherSingleUseCase removeLocationUseCase;
  private LocationWeatherUseCase reorderLocationsUseCase;
  private WeatherSubscriber weatherCache;
  private CitySubscriber cityCache;
  private NavigationSubject analytics;
  private WeatherCurrentConditionMapper conditionMapper;

  public LocationsPresenter(
      WeatherForCityUseCase addLocationUseCase,
      CitySearchUseCase renameLocationUseCase,
      WeatherWithAstronomyUseCase loadLocationsUseCase,
      CityWeatherSingleUseCase removeLocationUseCase,
      LocationWeatherUseCase reorderLocationsUseCase,
      WeatherSubscriber weatherRepository,
      CitySubscriber cityLocalRepository,
      PreferenceStoreImpl preferences,
      AstronomyUseCase cityWeatherUseCase,
      NavigationSubject orderRepository,
      WeatherCurrentConditionMapper mapper) {

    this.locationPreferences = preferences;
    this.cityWeatherUseCase = cityWeatherUseCase;
    this.renameLocationUseCase = renameLocationUseCase;
    this.addLocationUseCase = addLocationUseCase;
    this.loadLocationsUseCase = loadLocationsUseCase;
    this.removeLocationUseCase = removeLocationUseCase;
    this.reorderLocationsUseCase = reorderLocationsUseCase;

    this.weatherCache = weatherRepository;
    this.cityCache = cityLocalRepository;
    this.analytics = orderRepository;
    this.conditionMapper = mapper;
  }

  /**
   * Resets the notification city preference when it is the location being removed.
   */
  private void clearSelectionIfMatch(String id) {
    if (locationPreferences.getNotificationCity().equals(id)) {
      locationPreferences.resetNotificationCity();
    }
  }

  /**
   * The weather is passed through conditionMapper, so items built here carry a current condition
   * and the adapter shows them fully rather than as loading.
   */
  private LocationViewBase buildLocationItem(Weather weather, Astronomy astronomy) {

    City city = weather.city();
    return LocationViewBase.create(
        city.id(),
        city.name(),
        city.stateName(),
        city.longitude(),
        city.latitude(),
        conditionMapper.call(weather),
        city.timeZoneOffset(),
        city.isAutoLocated(),
        astronomy.sunrise(),
        astronomy.sunset());
  }

  // Ticks once at the next minute boundary and then every minute afterwards.
  private void startClock() {
    // Cancelling the previous ticker keeps repeated attachView calls from stacking several clocks.
    if (clockSubscription != null) {
      clockSubscription.unsubscribe();
    }
    // The first delay lines the tick up with the next wall-clock minute and the period is 60000
    // ms; ticks are delivered on the main thread, and errors are only logged.
    clockSubscription = Observable.interval(TimeUtils.millisUntilNextMinute(), 60000L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onMinuteTick, s -> timber.log.Timber.e(s.getMessage()));
  }

  /**
   * The condition is null here, so the adapter shows this item in its loading state until the
   * saved version replaces it.
   */
  LocationViewBase cityToLocationItem(City city, Astronomy astronomy) {
    return LocationViewBase.create(
        city.id(),
        city.name(),
        city.stateName(),
        city.longitude(),
        city.latitude(),
        null,
        city.timeZoneOffset(),
        city.isAutoLocated(),
        astronomy.sunrise(),
        astronomy.sunset());
  }

  /**
   * Used as the zip function in addLocation: it publishes the weather to weatherCache before
   * building the item.
   */
  LocationViewBase weatherToLocationItem(Weather weatherData, Astronomy astronomy) {
    weatherCache.onNext(weatherData);
    return buildLocationItem(weatherData, astronomy);
  }

  public void loadLocations() {

    Subscription subscription = UseCaseFactory.wrapWithParams(loadLocationsUseCase).withNoParams().asObservable()
        .subscribe(new Observer<List<WeatherWithAstronomy>>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onNext(List<WeatherWithAstronomy> cities) {
            // Each emission replaces the whole list rather than merging into it.
            locations = new ArrayList<>(cities.size());
            timber.log.Timber.i("retrieved " + cities.size() + " locations from database");
            for (WeatherWithAstronomy item : cities) {
              LocationViewBase location = buildLocationItem(item.weather(), item.astronomy());

              // Auto-located items are pushed to index 0, so with several the last one processed
              // ends first; for example [A, B(auto), C] becomes [B, A, C].
              if (location.isAutoLocated()) {
                locations.add(0, location);
              } else {
                locations.add(location);
              }
            }

            timber.log.Timber.i(locations.size() + " locations are going to be shown in view.");
            getView().showLocations(locations);
          }
        });

    addSubscription(subscription);
  }

  public void addLocation(City city) {
    // The placeholder has no condition and sunrise and sunset of -1, which is only shown until
    // onNext swaps in the saved item.
    LocationViewBase locationItem = cityToLocationItem(city, Astronomy.create(-1L, -1L, MoonPhaseEnum.Full));

    if (locationItem.isAutoLocated()) {
      // An auto-located item already at the front is replaced in place, so a new auto-located city
      // does not add a second entry at the head.
      if (locations.size() > 0 && locations.get(0).isAutoLocated()) {
        replaceLocation(locations.get(0), locationItem);
      } else {
        locations.add(0, locationItem);
        getView().removeLocation(locationItem);
      }
    } else {
      locations.add(locationItem);
      getView().removeLocation(locationItem);
    }

    // zipWith pairs the first Weather from the add use case with the first Astronomy for the same
    // city and turns them into one saved item.
    Subscription subscription = UseCaseFactory.wrapWithParams(addLocationUseCase).withParams(city).asObservable()
        .getObservable()
        .zipWith(
            UseCaseFactory.wrapWithParams(cityWeatherUseCase).withParams(city).asObservable().getObservable(),
            this::weatherToLocationItem)
        .subscribe(new Observer<LocationViewBase>() {

          @Override public void onCompleted() {
            //do nothing
          }

          @Override public void onNext(LocationViewBase savedCity) {
            // replaceLocation finds the placeholder by indexOf, so nothing changes if it has left
            // the list meanwhile.
            replaceLocation(locationItem, savedCity);
          }

          @Override public void onError(Throwable e) {
            // The placeholder is dropped from the presenter's list; the view is told to open it,
            // and a SQLiteConstraintException also shows the empty view.
            locations.remove(locationItem);
            if (isViewAttached()) {
              getView().openLocation(locationItem);
              if (e instanceof SQLiteConstraintException) {
                getView().showEmptyView();
              }
            }
          }
        });
    addSubscription(subscription);
  }

  public void removeLocation(LocationViewBase location) {
    // The item leaves the local list before the delete runs, and the notification city is reset if
    // it pointed at this location.
    locations.remove(location);

    clearSelectionIfMatch(location.getId());

    final City city = City.create(
        location.getId(),
        location.getName(),
        location.getStateName(),
        location.getLatitude(),
        location.getLongitude(),
        false,
        location.getTimeZoneOffset());

    // Once the delete completes, cacheCity pushes the city to cityCache and asks the view to show
    // it.
    Subscription subscription = UseCaseFactory.wrapCompletable(removeLocationUseCase)
        .execute(
            city).doOnCompleted(() -> cacheCity(city)).subscribe();
    addSubscription(subscription);
  }

  /**
   * The view is told only when oldItem was found, so presenter list and view stay in step.
   */
  void replaceLocation(LocationViewBase oldItem, LocationViewBase newItem) {
    int index = locations.indexOf(oldItem);
    if (index >= 0) {
      locations.remove(index);
      locations.add(index, newItem);
      getView().replaceLocation(oldItem, newItem);
    }
  }

  @Override protected void onViewAttached(LocationsView view) {
    super.onViewAttached(view);
    loadLocations();
  }

  @Override public void attachView(LocationsView view) {
    super.attachView(view);
    // The measurement unit is pushed on every attach, so a change made while detached is applied.
    getView().setFahrenheit(locationPreferences.getMeasurementUnit());
    if (!firstLoad) {
      getView().showLocations(locations);
    } else {
      firstLoad = false;
    }

    startClock();
    analytics.push(NavigationItem.LOCATION);
  }

  /**
   * Ticks that arrive while the view is detached are ignored.
   */
  void onMinuteTick(Long minute) {
    if (isViewAttached()) {
      getView().showError();
    }
  }

  public void reorderLocations(String source, String destination) {
    // The use case gets the two ids as one array, source first.
    final String[] locationIds = { source, destination };
    Subscription subscription = UseCaseFactory.wrapCompletable(reorderLocationsUseCase).execute(
        locationIds).subscribe();
    addSubscription(subscription);
  }

  void applyRename(String newName, City city) {

    // The renamed copy goes through addLocation, so it follows the same placeholder-then-saved
    // flow as a new city.
    City newCity = City.create(city, newName);
    addLocation(newCity);
  }

  public void renameLocation(String key, String newName) {

    // The key is resolved to a City first, and each city emitted is renamed and re-added.
    Subscription subscription = UseCaseFactory.wrapWithParams(renameLocationUseCase).withParams(key).asObservable()
        .subscribe(city -> applyRename(newName, city));

    addSubscription(subscription);
  }

  @Override public void detachView() {
    super.detachView();
    // Only the clock is stopped here; the other subscriptions were registered with the base
    // presenter.
    if (clockSubscription != null) {
      clockSubscription.unsubscribe();
    }
  }

  void cacheCity(City city) {
    cityCache.onNext(city);
    getView().showCity(city);
  }

  public void checkAutoLocation() {
    if (locationPreferences.isAutoLocation()) {
      if (isViewAttached()) {
        // showLoading is called only while a view is attached.
        getView().showLoading();
      }
    } else {
      getView().hideLoading();
    }
  }
}
