/*
 * Builds a widget weather repository on demand for the injection graph. The constructor keeps the
 * module and each provider, and every get() pulls fresh values from all of them, hands them to the
 * module and rejects a null result. create is a static shortcut for the constructor. Nothing is
 * cached here, so any single shared repository has to come from the providers or from a scoped
 * wrapper around this factory.
 */
package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;
import android.util.LruCache;

import com.talrilio.weather.database.WeatherDao;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;

import okhttp3.OkHttpClient;

/**
 * Supplies WidgetWeatherRepository through ServiceModule.provideSearchSource. It takes five
 * providers, among them an LruCache of Weather keyed by String and an OkHttpClient.
 */
public final class DomainCacheFactory implements Factory<WidgetWeatherRepository> {
    private final ServiceModule serviceModule;

    private final Provider<Context> context;

    private final Provider<WeatherDao> weatherDao;

    private final Provider<PreferenceStoreImpl> preferences;

    private final Provider<LruCache<String, Weather>> weatherCache;

    private final Provider<OkHttpClient> client;

    public DomainCacheFactory(ServiceModule serviceModule, Provider<Context> contextProvider, Provider<WeatherDao> weatherDaoProvider, Provider<PreferenceStoreImpl> preferencesProvider, Provider<LruCache<String, Weather>> weatherCacheProvider, Provider<OkHttpClient> clientProvider) {
        // These asserts run only when Java assertions are enabled; with them off, a null provider
        // is stored and fails with a NullPointerException at the first get().
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert contextProvider != null;
        this.context = contextProvider;
        assert weatherDaoProvider != null;
        this.weatherDao = weatherDaoProvider;
        assert preferencesProvider != null;
        this.preferences = preferencesProvider;
        assert weatherCacheProvider != null;
        this.weatherCache = weatherCacheProvider;
        assert clientProvider != null;
        this.client = clientProvider;
    }


    public static Factory<WidgetWeatherRepository> create(ServiceModule serviceModule, Provider<Context> contextProvider, Provider<WeatherDao> weatherDaoProvider, Provider<PreferenceStoreImpl> preferencesProvider, Provider<LruCache<String, Weather>> weatherCacheProvider, Provider<OkHttpClient> clientProvider) {
         return new DomainCacheFactory(serviceModule, contextProvider, weatherDaoProvider, preferencesProvider, weatherCacheProvider, clientProvider);
    }



    public WidgetWeatherRepository get() {
        // Providers are called in the module's parameter order: context, weatherDao, preferences,
        // weatherCache, client. checkNotNull throws a NullPointerException with this message if
        // the module returns null.
        return Preconditions.checkNotNull(serviceModule.provideSearchSource(context.get(), weatherDao.get(), preferences.get(), weatherCache.get(), client.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
