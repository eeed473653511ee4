/*
 * Supplies CityWeatherSingleUseCase instances to Dagger. On each get() it pulls a
 * WeatherRepository and the two schedulers from their providers, constructs the use case with
 * them, and runs the members injector on it before returning it. No instance is kept between
 * calls, so each of get(), create() and createUseCase() yields a fresh object.
 */
package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.repository2.WeatherRepository;

public final class CityWeatherSingleUseCaseFactory implements dagger.internal.Factory<CityWeatherSingleUseCase> {
  /**
   * Used in get() after construction, so any members injected this way are set only after the
   * constructor has assigned the repository.
   */
  private final dagger.MembersInjector<CityWeatherSingleUseCase> membersInjector;

  private final javax.inject.Provider<WeatherRepository> repositoryProvider;

  private final javax.inject.Provider<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider;

  private final javax.inject.Provider<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider;

  public CityWeatherSingleUseCaseFactory(
      dagger.MembersInjector<com.talrilio.weather360.domain.repository.location.CityWeatherSingleUseCase> membersInjector,
      javax.inject.Provider<WeatherRepository> repositoryProvider,
      javax.inject.Provider<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      javax.inject.Provider<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider) {
    // These checks run only when assertions are enabled. Without them, a null provider is stored
    // and fails only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CityWeatherSingleUseCase get() {
    // Argument order matches the constructor, with the repository first and then the subscribe and
    // observe schedulers. Changing the constructor's parameters requires changing this call too.
    // All three providers are asked again on every call.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new CityWeatherSingleUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }

  public static dagger.internal.Factory<CityWeatherSingleUseCase> create(
      dagger.MembersInjector<com.talrilio.weather360.domain.repository.location.CityWeatherSingleUseCase> membersInjector,
      javax.inject.Provider<WeatherRepository> repositoryProvider,
      javax.inject.Provider<com.talrilio.weather360.domain.scheduler.SubscribeScheduler> threadExecutorProvider,
      javax.inject.Provider<com.talrilio.weather360.domain.scheduler.ObserveScheduler> postExecutionThreadProvider) {
    // Equivalent to the constructor, with the same assertion checks on its arguments.
    return new CityWeatherSingleUseCaseFactory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Delegates to get(), so every call constructs a new use case.
   */
  public CityWeatherSingleUseCase createUseCase() {
    return get();
  }
}
