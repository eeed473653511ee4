/*
 * Hands out the WeatherDao by calling ServiceModule.provideDatabase() on every get(), with no
 * arguments and no stored instance. Preconditions.checkNotNull turns a null DAO into a
 * NullPointerException.
 */
package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.talrilio.weather.database.WeatherDao;

public final class DatabaseFactory implements Factory<WeatherDao> {
  private final ServiceModule module;

  public DatabaseFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<WeatherDao> create(ServiceModule module) {
    return new DatabaseFactory(module);
  }

  @Override public WeatherDao get() {
    return Preconditions.checkNotNull(module.provideDatabase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
