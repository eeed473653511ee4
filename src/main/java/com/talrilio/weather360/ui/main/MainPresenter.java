/*
 * Presenter for the main screen that links use cases to a MainPresenterView. searchLocation runs a
 * city search, and PresenterCityAction passes each City it emits to addCity. addCity renames the
 * city and goes through saveCity, which fetches weather and pushes each Weather into the shared
 * WeatherSubscriber. loadCurrentWeather subscribes to the NavigationSubject and routes each
 * NavigationItem to the view's back-press listener; that subscription is kept apart so unsubscribe
 * can end it. showLocation turns a CityWeather into a Location for the view.
 */
package com.talrilio.weather360.ui.main;

import android.support.v4.app.Fragment;

import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.cache.NavigationItem;
import com.talrilio.weather360.domain.cache.NavigationSubject;
import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.repository.location.CitySearchUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;
import com.talrilio.weather360.model.CityWeather;
import com.talrilio.weather360.model.WeatherCurrentCondition;
import com.talrilio.weather360.ui.base.BaseRxPresenter;
import com.talrilio.weather360.ui.locations.model.Location;

public class MainPresenter
    extends BaseRxPresenter<MainPresenter.MainPresenterView>
{
  private CitySearchUseCase locationUseCase;
  private WeatherForCityUseCase cityUseCase;
  private WeatherSubscriber weatherUseCase;
  private NavigationSubject cityRepository;
  private WeatherCurrentConditionMapper weatherCache;
  /**
   * Holds only the most recent loadCurrentWeather subscription. Calling that method again replaces
   * the reference.
   */
  private rx.Subscription subscription;

  public MainPresenter(CitySearchUseCase locationUseCase, WeatherForCityUseCase cityUseCase, WeatherSubscriber weatherUseCase, NavigationSubject cityRepository, WeatherCurrentConditionMapper weatherCache)
  {
    super();
    this.locationUseCase = locationUseCase;
    this.cityUseCase = cityUseCase;
    this.weatherUseCase = weatherUseCase;
    this.cityRepository = cityRepository;
    this.weatherCache = weatherCache;
  }
  
  public void unsubscribe()
  {
    // The null and state checks make unsubscribe a no-op before loadCurrentWeather has run, or
    // when called twice.
    if ((this.subscription != null) && (!this.subscription.isUnsubscribed())) {
      this.subscription.unsubscribe();
    }
  }
  
  void setBackPressedListener(NavigationItem item)
  {
    // Forwards to the view attached through BaseRxPresenter.
    getView().setBackPressedListener(item);
  }
  
  public void saveCity(City city)
  {
    addSubscription(UseCaseFactory.wrapWithParams(this.cityUseCase)
        .withParams(city)
        .asObservable()
        .subscribe(new rx.Observer()
        {
          @Override
          public void onCompleted()
          {
          }
          
          // handleWeather is not part of Observer. It is reached only through onNext, after the
          // cast.
          public void handleWeather(Weather weather)
          {
            MainPresenter.this.weatherUseCase.onNext(weather);
          }
          
          @Override
          public void onError(Throwable e)
          {
            // Errors are only printed. Nothing reaches the view or the WeatherSubscriber.
            e.printStackTrace();
          }
          
          @Override
          public void onNext(Object weather)
          {
            // Each emitted item is cast to Weather, so the use case must emit Weather objects.
            handleWeather((Weather)weather);
          }
        }));
  }
  
  public void showLocation(CityWeather current, Fragment fragment)
  {
    City city = current.getCity();
    WeatherCurrentCondition condition = this.weatherCache.toCurrentCondition(current);
    // The arguments pass longitude before latitude, followed by the mapped condition, time zone
    // offset and auto-located flag.
    Location location = Location.create(city.id(), city.name(), city.stateName(), city.longitude(), city.latitude(), condition, city.timeZoneOffset(), city.isAutoLocated());
    getView().onLocationShown(location, fragment);
  }
  
  void addCity(String cityName, City city)
  {
    // Builds a City from the searched one together with cityName, then saves it like any other
    // city.
    saveCity(City.create(city, cityName));
  }
  
  public void searchLocation(String query, String cityName)
  {
    addSubscription(UseCaseFactory.wrapWithParams(this.locationUseCase)
        .withParams(query)
        .asObservable()
        .subscribe(PresenterCityAction.create(this, cityName)));
  }
  
  public void loadCurrentWeather()
  {
    this.subscription = this.cityRepository.observe().subscribe(PresenterResultAction.create(this), PresenterErrorAction.getInstance());
  }
  
  public abstract interface MainPresenterView
  {
    public abstract void setBackPressedListener(NavigationItem item);
    
    public abstract void onLocationShown(Location location, Fragment fragment);
  }
}
