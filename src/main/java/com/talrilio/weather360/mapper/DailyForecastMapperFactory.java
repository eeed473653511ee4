/*
 * Supplies DailyForecastMapper instances for Dagger. Each get builds a fresh mapper from the
 * converter, preference store and context providers, then passes it through the members injector
 * before returning it. create is the static entry point and only calls the constructor.
 */
package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.di2.UnitFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class DailyForecastMapperFactory implements Factory<DailyForecastMapper> {
  private final MembersInjector<DailyForecastMapper> membersInjector;

  private final Provider<UnitFormatter> converterProvider;

  private final Provider<PreferenceStoreImpl> preferencesProvider;

  private final Provider<Context> contextProvider;

  public DailyForecastMapperFactory(
      MembersInjector<DailyForecastMapper> membersInjector,
      Provider<UnitFormatter> converterProvider,
      Provider<PreferenceStoreImpl> preferencesProvider,
      Provider<Context> contextProvider) {
    // assert runs only when assertions are enabled for the process. Otherwise a null provider is
    // stored and fails with a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DailyForecastMapper get() {
    // The providers are queried on every call, so nothing is cached here. injectMembers applies
    // any field or method injection and returns the same object.
    return MembersInjectors.injectMembers(
        membersInjector, new DailyForecastMapper(
                converterProvider.get(), preferencesProvider.get(), contextProvider.get()));
  }

  public static Factory<DailyForecastMapper> create(
      MembersInjector<DailyForecastMapper> membersInjector,
      Provider<UnitFormatter> converterProvider,
      Provider<PreferenceStoreImpl> preferencesProvider,
      Provider<Context> contextProvider) {
    return new DailyForecastMapperFactory(
            membersInjector,
            converterProvider,
            preferencesProvider,
            contextProvider);
  }
}
