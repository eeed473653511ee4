/*
 * Supplies the in-memory LruCache of Weather entries keyed by String by delegating each get() to
 * ServiceModule.provideWeatherMemoryCache(). A null result is rejected with a NullPointerException
 * carrying Dagger's message.
 */
package com.talrilio.weather360.di;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.talrilio.weather360.domain.entity.Weather;

public final class CacheFactory implements Factory<LruCache<String, Weather>> {
  private final ServiceModule module;

  public CacheFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<LruCache<String, Weather>> create(ServiceModule module) {
    return new CacheFactory(module);
  }

  /**
   * No instance is kept here, so every get() calls the module again.
   */
  @Override public LruCache<String, Weather> get() {
    return Preconditions.checkNotNull(module.provideWeatherMemoryCache(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
