/*
 * Wires NotificationForecastMapper into Dagger. It keeps one provider per constructor argument
 * plus a members injector, and get assembles a new mapper from the current provider values and
 * runs injection on it. create forwards its arguments to the constructor.
 */
package com.talrilio.weather360.mapper;

import android.content.Context;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.di2.UnitFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NotificationForecastMapperFactory implements Factory<NotificationForecastMapper> {
  private final MembersInjector<NotificationForecastMapper> membersInjector;

  private final Provider<UnitFormatter> converterProvider;

  private final Provider<PreferenceStoreImpl> preferencesProvider;

  private final Provider<Context> contextProvider;

  public NotificationForecastMapperFactory(
      MembersInjector<NotificationForecastMapper> membersInjector,
      Provider<UnitFormatter> converterProvider,
      Provider<PreferenceStoreImpl> preferencesProvider,
      Provider<Context> contextProvider) {
    // These checks depend on assertions being enabled. When they are off, nothing here rejects a
    // null argument.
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
  public NotificationForecastMapper get() {
    // The argument order must match the mapper constructor: converter, preferences, then context.
    // A new object is returned on every call.
    return MembersInjectors.injectMembers(
        membersInjector, new NotificationForecastMapper(
                converterProvider.get(), preferencesProvider.get(), contextProvider.get()));
  }

  public static Factory<NotificationForecastMapper> create(
      MembersInjector<NotificationForecastMapper> membersInjector,
      Provider<UnitFormatter> converterProvider,
      Provider<PreferenceStoreImpl> preferencesProvider,
      Provider<Context> contextProvider) {
    return new NotificationForecastMapperFactory(
            membersInjector,
            converterProvider,
            preferencesProvider,
            contextProvider);
  }
}
