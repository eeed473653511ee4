package com.talrilio.weather360.di;

import android.content.Context;

import com.talrilio.forecastapi.ThemeService;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.connectivity.ConnectivityChecker;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;

/**
 * Supplies StoreThemeRepository through ServiceModule.provideGeocodeSource. The constructor only
 * stores the four providers, and every get() calls all of them again.
 */
public final class DomainUseCaseFactory implements b.a.b_2 {
    private final ServiceModule serviceModule;

    private final e.a.a_2<ThemeService> themeService;

    private final e.a.a_2<Context> context;

    private final e.a.a_2<PreferenceStoreImpl> preferences;

    private final e.a.a_2<ConnectivityChecker> connectivity;

    public DomainUseCaseFactory(ServiceModule serviceModule, e.a.a_2<ThemeService> themeServiceProvider, e.a.a_2<Context> contextProvider, e.a.a_2<PreferenceStoreImpl> preferencesProvider, e.a.a_2<ConnectivityChecker> connectivityProvider) {
        // These asserts are checked only when assertions are enabled.
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert themeServiceProvider != null;
        this.themeService = themeServiceProvider;
        assert contextProvider != null;
        this.context = contextProvider;
        assert preferencesProvider != null;
        this.preferences = preferencesProvider;
        assert connectivityProvider != null;
        this.connectivity = connectivityProvider;
    }


    /**
     * Every call builds a new factory, and two factories do not share results.
     */
    public static b.a.b_2<StoreThemeRepository> create(ServiceModule serviceModule, e.a.a_2<ThemeService> themeServiceProvider, e.a.a_2<Context> contextProvider, e.a.a_2<PreferenceStoreImpl> preferencesProvider, e.a.a_2<ConnectivityChecker> connectivityProvider) {
         return new DomainUseCaseFactory(serviceModule, themeServiceProvider, contextProvider, preferencesProvider, connectivityProvider);
    }



    public StoreThemeRepository get() {
        // Arguments go in the order provideGeocodeSource declares: themeService, context,
        // preferences, connectivity. The message states that the result must not be null.
        return b.a.d_2.a(serviceModule.provideGeocodeSource(themeService.b(), context.b(), preferences.b(), connectivity.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
