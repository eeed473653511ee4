package com.talrilio.weather360.di;

import android.content.Context;

import com.google.gson.Gson;
import com.talrilio.weather360.data.icon.ThemeFileStorage;
import com.talrilio.weather360.domain.repository2.ThemeImporter;

/**
 * Supplies ThemeImporter through ServiceModule.provideGeocodeAddressSource. Its ThemeFileStorage
 * input can come from WeatherLocalSourceFactory.
 */
public final class DomainWeatherFactory implements b.a.b_2 {
    private final ServiceModule serviceModule;

    private final e.a.a_2<Context> context;

    private final e.a.a_2<Gson> gson;

    private final e.a.a_2<ThemeFileStorage> themeFileStorage;

    public DomainWeatherFactory(ServiceModule serviceModule, e.a.a_2<Context> contextProvider, e.a.a_2<Gson> gsonProvider, e.a.a_2<ThemeFileStorage> themeFileStorageProvider) {
        // These asserts are checked only when assertions are enabled.
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert contextProvider != null;
        this.context = contextProvider;
        assert gsonProvider != null;
        this.gson = gsonProvider;
        assert themeFileStorageProvider != null;
        this.themeFileStorage = themeFileStorageProvider;
    }


    public static b.a.b_2<ThemeImporter> create(ServiceModule serviceModule, e.a.a_2<Context> contextProvider, e.a.a_2<Gson> gsonProvider, e.a.a_2<ThemeFileStorage> themeFileStorageProvider) {
         return new DomainWeatherFactory(serviceModule, contextProvider, gsonProvider, themeFileStorageProvider);
    }



    public ThemeImporter get() {
        // Argument order is context, gson, themeFileStorage. Every get() calls each provider
        // again, and the message states that the result must not be null.
        return b.a.d_2.a(serviceModule.provideGeocodeAddressSource(context.b(), gson.b(), themeFileStorage.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
