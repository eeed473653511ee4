package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.repository2.WeatherRepository;

/**
 * Builds CurrentWeatherUseCase from three providers plus a members injector.
 */
public final class CurrentWeatherUseCaseFactory implements b.a.b_2<CurrentWeatherUseCase> {
  private final b.b_2<CurrentWeatherUseCase> membersInjector;

  private final e.a.a_2<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider;

  private final e.a.a_2<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider;

  private final e.a.a_2<WeatherRepository> repositoryProvider;

  public CurrentWeatherUseCaseFactory(
      b.b_2<com.talrilio.weather360.domain.repository.location.CurrentWeatherUseCase> membersInjector,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider,
      e.a.a_2<WeatherRepository> repositoryProvider) {
    // These checks run only when assertions are enabled. Without them, a null argument is stored
    // and fails only later, when b() uses it.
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
   * Each call asks every provider again and constructs a new use case. The repository goes last
   * here, matching this use case's constructor order.
   */
  @Override
  public CurrentWeatherUseCase b() {
    return b.a.c_2.a(
        membersInjector, new CurrentWeatherUseCase(threadExecutorProvider.b(), postExecutionThreadProvider.b(), repositoryProvider.b()));
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same arguments.
   */
  public static b.a.b_2<CurrentWeatherUseCase> create(
      b.b_2<com.talrilio.weather360.domain.repository.location.CurrentWeatherUseCase> membersInjector,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider,
      e.a.a_2<WeatherRepository> repositoryProvider) {
    return new CurrentWeatherUseCaseFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Delegates to b(), so every call constructs a new use case.
   */
  public CurrentWeatherUseCase createUseCase() {
    return b();
  }
}
