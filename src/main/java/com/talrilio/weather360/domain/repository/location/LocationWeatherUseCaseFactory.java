package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.repository2.WeatherRepository;

/**
 * Builds LocationWeatherUseCase from three providers plus a members injector.
 */
public final class LocationWeatherUseCaseFactory implements b.a.b_2<LocationWeatherUseCase> {
  private final b.b_2<LocationWeatherUseCase> membersInjector;

  private final e.a.a_2<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider;

  private final e.a.a_2<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider;

  private final e.a.a_2<WeatherRepository> repositoryProvider;

  public LocationWeatherUseCaseFactory(
      b.b_2<com.talrilio.weather360.domain.repository.location.LocationWeatherUseCase> membersInjector,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider,
      e.a.a_2<WeatherRepository> repositoryProvider) {
    // These checks run only when assertions are enabled. Without them, a null provider is stored
    // and fails only when b() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks every provider again and constructs a new use case. The repository goes last,
   * matching this constructor's order.
   */
  @Override
  public LocationWeatherUseCase b() {
    return b.a.c_2.a(
        membersInjector, new LocationWeatherUseCase(threadExecutorProvider.b(), postExecutionThreadProvider.b(), repositoryProvider.b()));
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same arguments.
   */
  public static b.a.b_2<LocationWeatherUseCase> create(
      b.b_2<com.talrilio.weather360.domain.repository.location.LocationWeatherUseCase> membersInjector,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider,
      e.a.a_2<WeatherRepository> repositoryProvider) {
    return new LocationWeatherUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Delegates to b(), so every call constructs a new use case.
   */
  public LocationWeatherUseCase createUseCase() {
    return b();
  }
}
