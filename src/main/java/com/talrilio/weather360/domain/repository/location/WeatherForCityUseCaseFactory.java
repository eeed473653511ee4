package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.repository2.WeatherRepository;

/**
 * Builds WeatherForCityUseCase from three providers plus a members injector.
 */
public final class WeatherForCityUseCaseFactory implements b.a.b_2<WeatherForCityUseCase> {
  private final b.b_2<WeatherForCityUseCase> membersInjector;

  private final e.a.a_2<WeatherRepository> repositoryProvider;

  private final e.a.a_2<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider;

  private final e.a.a_2<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider;

  public WeatherForCityUseCaseFactory(
      b.b_2<com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase> membersInjector,
      e.a.a_2<WeatherRepository> repositoryProvider,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider) {
    // These checks run only when assertions are enabled. Without them, a null provider is stored
    // and fails only when b() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call asks every provider again and constructs a new use case. The repository comes first
   * here, matching this use case's constructor order.
   */
  @Override
  public WeatherForCityUseCase b() {
    return b.a.c_2.a(
        membersInjector, new WeatherForCityUseCase(repositoryProvider.b(), threadExecutorProvider.b(), postExecutionThreadProvider.b()));
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same arguments.
   */
  public static b.a.b_2<WeatherForCityUseCase> create(
      b.b_2<com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase> membersInjector,
      e.a.a_2<WeatherRepository> repositoryProvider,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider) {
    return new WeatherForCityUseCaseFactory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Delegates to b(), so every call constructs a new use case.
   */
  public WeatherForCityUseCase createUseCase() {
    return b();
  }
}
