package com.talrilio.weather360.di;

import android.content.Context;
import android.util.LruCache;

import com.talrilio.weather.database.WeatherDao;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;

import okhttp3.w;

/**
 * Supplies WidgetWeatherRepository through ServiceModule.provideSearchSource. It takes five
 * providers, among them an LruCache of Weather keyed by String and a w.
 */
public final class DomainCacheFactory implements b.a.b_2 {
    private final ServiceModule serviceModule;

    private final e.a.a_2<Context> context;

    private final e.a.a_2<WeatherDao> weatherDao;

    private final e.a.a_2<PreferenceStoreImpl> preferences;

    /**
     * Whether callers share one LruCache depends on this provider, since get() asks it again on
     * every call.
     */
    private final e.a.a_2<LruCache<String, Weather>> weatherCache;

    private final e.a.a_2<w> client;

    public DomainCacheFactory(ServiceModule serviceModule, e.a.a_2<Context> contextProvider, e.a.a_2<WeatherDao> weatherDaoProvider, e.a.a_2<PreferenceStoreImpl> preferencesProvider, e.a.a_2<LruCache<String, Weather>> weatherCacheProvider, e.a.a_2<w> clientProvider) {
        // These asserts are checked only when assertions are enabled.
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


    /**
     * Every call builds a new factory, and the providers are stored without being called.
     */
    public static b.a.b_2<WidgetWeatherRepository> create(ServiceModule serviceModule, e.a.a_2<Context> contextProvider, e.a.a_2<WeatherDao> weatherDaoProvider, e.a.a_2<PreferenceStoreImpl> preferencesProvider, e.a.a_2<LruCache<String, Weather>> weatherCacheProvider, e.a.a_2<w> clientProvider) {
         return new DomainCacheFactory(serviceModule, contextProvider, weatherDaoProvider, preferencesProvider, weatherCacheProvider, clientProvider);
    }



    public WidgetWeatherRepository get() {
        // Argument order is context, weatherDao, preferences, weatherCache, client. All five
        // providers are called again on every get(), and the message states that the result must
        // not be null.
        return b.a.d_2.a(serviceModule.provideSearchSource(context.b(), weatherDao.b(), preferences.b(), weatherCache.b(), client.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
