package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.repository2.PlaceSearchRepository;

/**
 * Builds CitySearchUseCase from three providers plus a members injector.
 */
public final class CitySearchUseCaseFactory implements b.a.b_2<CitySearchUseCase> {
  private final b.b_2<CitySearchUseCase> membersInjector;

  private final e.a.a_2<PlaceSearchRepository> repositoryProvider;

  private final e.a.a_2<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider;

  private final e.a.a_2<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider;

  public CitySearchUseCaseFactory(
      b.b_2<com.talrilio.weather360.domain.repository.location.CitySearchUseCase> membersInjector,
      e.a.a_2<PlaceSearchRepository> repositoryProvider,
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
   * Each call asks every provider again and constructs a new use case. The repository comes first,
   * matching the constructor order.
   */
  @Override
  public CitySearchUseCase b() {
    return b.a.c_2.a(
        membersInjector, new CitySearchUseCase(repositoryProvider.b(), threadExecutorProvider.b(), postExecutionThreadProvider.b()));
  }

  /**
   * Static entry point that does nothing beyond calling the constructor with the same arguments.
   */
  public static b.a.b_2<CitySearchUseCase> create(
      b.b_2<com.talrilio.weather360.domain.repository.location.CitySearchUseCase> membersInjector,
      e.a.a_2<PlaceSearchRepository> repositoryProvider,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      e.a.a_2<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider) {
    return new CitySearchUseCaseFactory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Delegates to b(), so every call constructs a new use case.
   */
  public CitySearchUseCase createUseCase() {
    return b();
  }
}
