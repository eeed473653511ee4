package com.talrilio.weather360.di;

import com.google.gson.Gson;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.icon.ThemeFileStorage;
import com.talrilio.weather360.domain.repository2.ThemeRepository;

/**
 * Supplies ThemeRepository through ServiceModule.provideWeatherDataSource from Gson,
 * ThemeFileStorage and PreferenceStoreImpl. No Context is needed.
 */
public final class DomainCityFactory implements b.a.b_2 {
    private final ServiceModule serviceModule;

    private final e.a.a_2<Gson> gson;

    private final e.a.a_2<ThemeFileStorage> themeFileStorage;

    private final e.a.a_2<PreferenceStoreImpl> preferences;

    public DomainCityFactory(ServiceModule serviceModule, e.a.a_2<Gson> gsonProvider, e.a.a_2<ThemeFileStorage> themeFileStorageProvider, e.a.a_2<PreferenceStoreImpl> preferencesProvider) {
        // These asserts are checked only when assertions are enabled.
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert gsonProvider != null;
        this.gson = gsonProvider;
        assert themeFileStorageProvider != null;
        this.themeFileStorage = themeFileStorageProvider;
        assert preferencesProvider != null;
        this.preferences = preferencesProvider;
    }


    public static b.a.b_2<ThemeRepository> create(ServiceModule serviceModule, e.a.a_2<Gson> gsonProvider, e.a.a_2<ThemeFileStorage> themeFileStorageProvider, e.a.a_2<PreferenceStoreImpl> preferencesProvider) {
         return new DomainCityFactory(serviceModule, gsonProvider, themeFileStorageProvider, preferencesProvider);
    }



    public ThemeRepository get() {
        // Argument order is gson, themeFileStorage, preferences. Every get() calls each provider
        // and the module method again, and the message states that the result must not be null.
        return b.a.d_2.a(serviceModule.provideWeatherDataSource(gson.b(), themeFileStorage.b(), preferences.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
