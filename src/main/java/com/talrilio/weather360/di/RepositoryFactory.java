/*
 * Assembles the SavedWeatherRepository from four dependencies: the WeatherDao, a
 * WidgetWeatherRepository, the PreferenceStoreImpl settings and the in-memory LruCache of Weather
 * keyed by String. Each get() resolves all four providers and passes them to
 * ServiceModule.provideCachedWeatherRepository. The repository therefore receives whatever
 * instances those providers return at that moment. The factory itself stores no repository and no
 * resolved dependency.
 */
package com.talrilio.weather360.di;

import android.util.LruCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.talrilio.weather.database.WeatherDao;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<SavedWeatherRepository> {
  private final ServiceModule module;
  private final Provider<WeatherDao> databaseProvider;
  private final Provider<WidgetWeatherRepository> dataSourceProvider;
  private final Provider<PreferenceStoreImpl> preferencesProvider;
  private final Provider<LruCache<String, Weather>> cacheProvider;

  /**
   * The asserts check only when assertions are enabled; otherwise the providers are stored as
   * given.
   */
  public RepositoryFactory(ServiceModule module, Provider<WeatherDao> databaseProvider,
      Provider<WidgetWeatherRepository> dataSourceProvider, Provider<PreferenceStoreImpl> preferencesProvider,
      Provider<LruCache<String, Weather>> cacheProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public static Factory<SavedWeatherRepository> create(ServiceModule module,
      Provider<WeatherDao> databaseProvider, Provider<WidgetWeatherRepository> dataSourceProvider,
      Provider<PreferenceStoreImpl> preferencesProvider, Provider<LruCache<String, Weather>> cacheProvider) {
    return new RepositoryFactory(module, databaseProvider, dataSourceProvider, preferencesProvider,
        cacheProvider);
  }

  /**
   * Providers are resolved left to right, DAO first and cache last, before the module call. A null
   * repository throws NullPointerException with Dagger's message.
   */
  @Override public SavedWeatherRepository get() {
    return Preconditions.checkNotNull(module.provideCachedWeatherRepository(databaseProvider.get(),
        dataSourceProvider.get(), preferencesProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
