/*
 * Builds the theme importer for the injection graph. The constructor keeps the module and
 * providers for a context, Gson and theme file storage, and every get() draws fresh values from
 * them, passes them to the module and caches nothing.
 */
package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.google.gson.Gson;
import com.talrilio.weather360.data.icon.ThemeFileStorage;
import com.talrilio.weather360.domain.repository2.ThemeImporter;

public final class DomainWeatherFactory implements Factory<ThemeImporter> {
    private final ServiceModule serviceModule;

    private final Provider<Context> context;

    private final Provider<Gson> gson;

    private final Provider<ThemeFileStorage> themeFileStorage;

    public DomainWeatherFactory(ServiceModule serviceModule, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<ThemeFileStorage> themeFileStorageProvider) {
        // Active only when assertions are enabled; otherwise a null provider is stored and fails
        // at the first get().
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert contextProvider != null;
        this.context = contextProvider;
        assert gsonProvider != null;
        this.gson = gsonProvider;
        assert themeFileStorageProvider != null;
        this.themeFileStorage = themeFileStorageProvider;
    }


    public static Factory<ThemeImporter> create(ServiceModule serviceModule, Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<ThemeFileStorage> themeFileStorageProvider) {
         return new DomainWeatherFactory(serviceModule, contextProvider, gsonProvider, themeFileStorageProvider);
    }



    public ThemeImporter get() {
        // Arguments go context, gson, themeFileStorage; checkNotNull turns a null module result
        // into a NullPointerException with this message.
        return Preconditions.checkNotNull(serviceModule.provideGeocodeAddressSource(context.get(), gson.get(), themeFileStorage.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
