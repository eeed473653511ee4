package com.talrilio.weather360.di;

import android.content.Context;

import com.talrilio.weather360.data.icon.ThemeFileStorage;

/**
 * Supplies ThemeFileStorage through ServiceModule.provideResponseParser. Every get() calls the
 * Context provider and the module method again.
 */
public final class WeatherLocalSourceFactory implements b.a.b_2 {
    private final ServiceModule serviceModule;

    private final e.a.a_2<Context> context;

    public WeatherLocalSourceFactory(ServiceModule serviceModule, e.a.a_2<Context> contextProvider) {
        // These asserts are checked only when assertions are enabled.
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert contextProvider != null;
        this.context = contextProvider;
    }


    public static b.a.b_2<ThemeFileStorage> create(ServiceModule serviceModule, e.a.a_2<Context> contextProvider) {
         return new WeatherLocalSourceFactory(serviceModule, contextProvider);
    }



    public ThemeFileStorage get() {
        // The message states that provideResponseParser must not return null.
        return b.a.d_2.a(serviceModule.provideResponseParser(context.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
