/*
 * Dagger factory that builds a MainPresenter on each get call. It resolves its five provider
 * dependencies, constructs the presenter, then passes it through the members injector before
 * returning it. Any member injection on MainPresenter therefore runs after its constructor. create
 * is a static shorthand for the constructor.
 */
package com.talrilio.weather360.ui.main;

import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.domain.cache.NavigationSubject;
import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.repository.location.CitySearchUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;

public final class MainPresenter_Factory
  implements dagger.internal.Factory
{
  /**
   * viewProvider has the same type as this code's members injectors, not the javax.inject.Provider type of the
   * other five.
   */
  private final dagger.MembersInjector<MainPresenter> viewProvider;
  /**
   * Each of these providers feeds one MainPresenter constructor parameter, in the same order.
   */
  private final javax.inject.Provider<CitySearchUseCase> locationUseCaseProvider;
  private final javax.inject.Provider<WeatherForCityUseCase> cityUseCaseProvider;
  private final javax.inject.Provider<WeatherSubscriber> weatherUseCaseProvider;
  private final javax.inject.Provider<NavigationSubject> cityRepositoryProvider;
  private final javax.inject.Provider<WeatherCurrentConditionMapper> weatherCacheProvider;
  
  public MainPresenter_Factory(dagger.MembersInjector<MainPresenter> viewProvider, javax.inject.Provider<CitySearchUseCase> locationUseCaseProvider, javax.inject.Provider<WeatherForCityUseCase> cityUseCaseProvider, javax.inject.Provider<WeatherSubscriber> weatherUseCaseProvider, javax.inject.Provider<NavigationSubject> cityRepositoryProvider, javax.inject.Provider<WeatherCurrentConditionMapper> weatherCacheProvider)
  {
    // These asserts take effect only when assertions are enabled.
    assert (viewProvider != null);
    this.viewProvider = viewProvider;
    assert (locationUseCaseProvider != null);
    this.locationUseCaseProvider = locationUseCaseProvider;
    assert (cityUseCaseProvider != null);
    this.cityUseCaseProvider = cityUseCaseProvider;
    assert (weatherUseCaseProvider != null);
    this.weatherUseCaseProvider = weatherUseCaseProvider;
    assert (cityRepositoryProvider != null);
    this.cityRepositoryProvider = cityRepositoryProvider;
    assert (weatherCacheProvider != null);
    this.weatherCacheProvider = weatherCacheProvider;
  }
  
  public MainPresenter get()
  {
    // Every call creates a new presenter and calls get on all five providers. Nothing is cached
    // here, so sharing one presenter is up to whatever calls get. The arguments follow the
    // constructor: locationUseCase, cityUseCase, weatherUseCase, cityRepository, weatherCache.
    return dagger.internal.MembersInjectors.injectMembers(this.viewProvider, new MainPresenter(this.locationUseCaseProvider.get(), this.cityUseCaseProvider.get(), this.weatherUseCaseProvider.get(), this.cityRepositoryProvider.get(), this.weatherCacheProvider.get()));
  }
  
  /**
   * Takes the same six arguments as the constructor and returns the factory typed as Factory of
   * MainPresenter.
   */
  public static dagger.internal.Factory<MainPresenter> create(dagger.MembersInjector<MainPresenter> viewProvider, javax.inject.Provider<CitySearchUseCase> locationUseCaseProvider, javax.inject.Provider<WeatherForCityUseCase> cityUseCaseProvider, javax.inject.Provider<WeatherSubscriber> weatherUseCaseProvider, javax.inject.Provider<NavigationSubject> cityRepositoryProvider, javax.inject.Provider<WeatherCurrentConditionMapper> weatherCacheProvider)
  {
    return new MainPresenter_Factory(viewProvider, locationUseCaseProvider, cityUseCaseProvider, weatherUseCaseProvider, cityRepositoryProvider, weatherCacheProvider);
  }
}
