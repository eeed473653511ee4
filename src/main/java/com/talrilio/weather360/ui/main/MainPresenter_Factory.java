package com.talrilio.weather360.ui.main;

import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.domain.cache.NavigationSubject;
import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.repository.location.CitySearchUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;

/**
 * Each get() builds a new MainPresenter from the five providers. Nothing is cached here.
 */
public final class MainPresenter_Factory
  implements b.a.b_2
{
  /**
   * viewProvider has the same type as this code's members injectors, not the e.a.a_2 type of the
   * other five.
   */
  private final b.b_2<MainPresenter> viewProvider;
  private final e.a.a_2<CitySearchUseCase> locationUseCaseProvider;
  private final e.a.a_2<WeatherForCityUseCase> cityUseCaseProvider;
  private final e.a.a_2<WeatherSubscriber> weatherUseCaseProvider;
  private final e.a.a_2<NavigationSubject> cityRepositoryProvider;
  private final e.a.a_2<WeatherCurrentConditionMapper> weatherCacheProvider;
  
  public MainPresenter_Factory(b.b_2<MainPresenter> viewProvider, e.a.a_2<CitySearchUseCase> locationUseCaseProvider, e.a.a_2<WeatherForCityUseCase> cityUseCaseProvider, e.a.a_2<WeatherSubscriber> weatherUseCaseProvider, e.a.a_2<NavigationSubject> cityRepositoryProvider, e.a.a_2<WeatherCurrentConditionMapper> weatherCacheProvider)
  {
    // These checks run only with assertions enabled. Otherwise a null provider fails on the first
    // get().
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
    // Each provider is read once per call, in constructor-argument order.
    return b.a.c_2.a(this.viewProvider, new MainPresenter(this.locationUseCaseProvider.b(), this.cityUseCaseProvider.b(), this.weatherUseCaseProvider.b(), this.cityRepositoryProvider.b(), this.weatherCacheProvider.b()));
  }
  
  @Override
  public Object b()
  {
    // Callers through the untyped interface also get a newly built presenter.
    return get();
  }
  
  public static b.a.b_2<MainPresenter> create(b.b_2<MainPresenter> viewProvider, e.a.a_2<CitySearchUseCase> locationUseCaseProvider, e.a.a_2<WeatherForCityUseCase> cityUseCaseProvider, e.a.a_2<WeatherSubscriber> weatherUseCaseProvider, e.a.a_2<NavigationSubject> cityRepositoryProvider, e.a.a_2<WeatherCurrentConditionMapper> weatherCacheProvider)
  {
    return new MainPresenter_Factory(viewProvider, locationUseCaseProvider, cityUseCaseProvider, weatherUseCaseProvider, cityRepositoryProvider, weatherCacheProvider);
  }
}
