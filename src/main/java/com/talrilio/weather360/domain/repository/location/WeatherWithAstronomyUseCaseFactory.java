package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;

/**
 * Builds WeatherWithAstronomyUseCase from four providers plus a members injector.
 */
public final class WeatherWithAstronomyUseCaseFactory
    implements b.a.b_2<WeatherWithAstronomyUseCase> {
  private final b.b_2<WeatherWithAstronomyUseCase> membersInjector;

  private final e.a.a_2<SavedWeatherRepository> weatherListRepositoryProvider;

  private final e.a.a_2<SubscribeScheduler> threadExecutorProvider;

  private final e.a.a_2<ObserveScheduler> postExecutionThreadProvider;

  private final e.a.a_2<AstronomyRepository> astronomyRepositoryProvider;

  public WeatherWithAstronomyUseCaseFactory(
      b.b_2<WeatherWithAstronomyUseCase> membersInjector,
      e.a.a_2<SavedWeatherRepository> weatherListRepositoryProvider,
      e.a.a_2<SubscribeScheduler> threadExecutorProvider,
      e.a.a_2<ObserveScheduler> postExecutionThreadProvider,
      e.a.a_2<AstronomyRepository> astronomyRepositoryProvider) {
    // These checks run only when assertions are enabled. Without them, a null provider is stored
    // and fails only when b() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert weatherListRepositoryProvider != null;
    this.weatherListRepositoryProvider = weatherListRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert astronomyRepositoryProvider != null;
    this.astronomyRepositoryProvider = astronomyRepositoryProvider;
  }

  /**
   * Argument order follows the use case constructor: saved-weather repository first, both
   * schedulers next, astronomy repository last. Each call asks every provider again and constructs
   * a new instance.
   */
  @Override
  public WeatherWithAstronomyUseCase b() {
    return b.a.c_2.a(
        membersInjector,
        new WeatherWithAstronomyUseCase(
            weatherListRepositoryProvider.b(),
            threadExecutorProvider.b(),
            postExecutionThreadProvider.b(),
            astronomyRepositoryProvider.b()));
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same arguments.
   */
  public static b.a.b_2<WeatherWithAstronomyUseCase> create(
      b.b_2<WeatherWithAstronomyUseCase> membersInjector,
      e.a.a_2<SavedWeatherRepository> weatherListRepositoryProvider,
      e.a.a_2<SubscribeScheduler> threadExecutorProvider,
      e.a.a_2<ObserveScheduler> postExecutionThreadProvider,
      e.a.a_2<AstronomyRepository> astronomyRepositoryProvider) {
    return new WeatherWithAstronomyUseCaseFactory(
        membersInjector,
        weatherListRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider,
        astronomyRepositoryProvider);
  }

  /**
   * Delegates to b(), so every call constructs a new use case.
   */
  public WeatherWithAstronomyUseCase createUseCase() {
    return b();
  }
}
