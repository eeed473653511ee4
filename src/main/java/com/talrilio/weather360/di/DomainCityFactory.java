/*
 * Builds a theme repository on demand for the injection graph. The constructor keeps the module
 * and its providers, and each get() draws fresh values and hands them to the module. Whether
 * callers share one repository therefore depends on the providers and on any scoping placed around
 * this factory.
 */
package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.gson.Gson;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.icon.ThemeFileStorage;
import com.talrilio.weather360.domain.repository2.ThemeRepository;

/**
 * Supplies ThemeRepository through ServiceModule.provideThemeRepository from Gson,
 * ThemeFileStorage and PreferenceStoreImpl. No Context is needed.
 */
public final class DomainCityFactory implements Factory<ThemeRepository> {
    private final ServiceModule serviceModule;

    private final Provider<Gson> gson;

    private final Provider<ThemeFileStorage> themeFileStorage;

    private final Provider<PreferenceStoreImpl> preferences;

    public DomainCityFactory(ServiceModule serviceModule, Provider<Gson> gsonProvider, Provider<ThemeFileStorage> themeFileStorageProvider, Provider<PreferenceStoreImpl> preferencesProvider) {
        // Checked only when assertions are enabled at runtime; otherwise a null provider is kept
        // and the failure shows up at the first get() instead.
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert gsonProvider != null;
        this.gson = gsonProvider;
        assert themeFileStorageProvider != null;
        this.themeFileStorage = themeFileStorageProvider;
        assert preferencesProvider != null;
        this.preferences = preferencesProvider;
    }


    public static Factory<ThemeRepository> create(ServiceModule serviceModule, Provider<Gson> gsonProvider, Provider<ThemeFileStorage> themeFileStorageProvider, Provider<PreferenceStoreImpl> preferencesProvider) {
         return new DomainCityFactory(serviceModule, gsonProvider, themeFileStorageProvider, preferencesProvider);
    }



    public ThemeRepository get() {
        // Arguments go gson, themeFileStorage, preferences; a null result throws a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(serviceModule.provideThemeRepository(gson.get(), themeFileStorage.get(), preferences.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
