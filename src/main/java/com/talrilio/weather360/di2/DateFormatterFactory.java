/*
 * Creates a DateFormatter bound to the PreferenceStoreImpl taken from its provider; get() simply
 * defers to provideFormatter(). Each call builds a new DateFormatter and resolves the settings
 * provider again. This factory never shares one formatter between callers.
 */
package com.talrilio.weather360.di2;

import dagger.internal.Factory;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import javax.inject.Provider;

public final class DateFormatterFactory implements Factory<DateFormatter> {
  private final Provider<PreferenceStoreImpl> settingsProvider;

  public DateFormatterFactory(Provider<PreferenceStoreImpl> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static Factory<DateFormatter> create(Provider<PreferenceStoreImpl> settingsProvider) {
    return new DateFormatterFactory(settingsProvider);
  }

  @Override public DateFormatter get() {
    return provideFormatter();
  }

  public DateFormatter provideFormatter() {
    return new DateFormatter(settingsProvider.get());
  }
}
