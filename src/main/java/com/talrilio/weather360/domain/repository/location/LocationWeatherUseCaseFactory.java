/*
 * Supplies LocationWeatherUseCase instances to Dagger. Each get() fetches both schedulers and a
 * WeatherRepository from their providers, constructs the use case, and passes it through the
 * members injector before returning it. Because nothing is cached, every call to get(), create()
 * or createUseCase() produces its own object.
 */
package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.repository2.WeatherRepository;

public final class LocationWeatherUseCaseFactory implements dagger.internal.Factory<LocationWeatherUseCase> {
  /**
   * Applied to each new use case after construction, so anything it injects is set on an object
   * whose repository field already holds the constructor's value.
   */
  private final dagger.MembersInjector<LocationWeatherUseCase> membersInjector;

  private final javax.inject.Provider<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider;

  private final javax.inject.Provider<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider;

  private final javax.inject.Provider<WeatherRepository> repositoryProvider;

  public LocationWeatherUseCaseFactory(
      dagger.MembersInjector<com.talrilio.weather360.domain.repository.location.LocationWeatherUseCase> membersInjector,
      javax.inject.Provider<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      javax.inject.Provider<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider,
      javax.inject.Provider<WeatherRepository> repositoryProvider) {
    // These checks run only when assertions are enabled. Without them, a null provider is stored
    // and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocationWeatherUseCase get() {
    // Provider values follow the constructor's order: subscribe scheduler, observe scheduler, then
    // repository. This must be kept in step with that constructor. Each call obtains new values
    // from all three providers.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new LocationWeatherUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }

  public static dagger.internal.Factory<LocationWeatherUseCase> create(
      dagger.MembersInjector<com.talrilio.weather360.domain.repository.location.LocationWeatherUseCase> membersInjector,
      javax.inject.Provider<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      javax.inject.Provider<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider,
      javax.inject.Provider<WeatherRepository> repositoryProvider) {
    // Same outcome as calling the constructor, including its assertion checks.
    return new LocationWeatherUseCaseFactory(
        membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Delegates to get(), so every call constructs a new use case.
   */
  public LocationWeatherUseCase createUseCase() {
    return get();
  }
}
