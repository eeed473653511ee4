/*
 * Builds the theme store repository for the injection graph by combining a ThemeService, a
 * context, preferences and a connectivity checker through the module. No value is held between
 * calls, so each get() may return a different repository unless the graph wraps this factory in a
 * scoped provider. Any exception thrown by a provider or by the module leaves get() unchanged, and
 * no partial repository is returned.
 */
package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.talrilio.forecastapi.ThemeService;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.connectivity.ConnectivityChecker;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;

/**
 * Supplies StoreThemeRepository through ServiceModule.provideStoreRepository. The constructor only
 * stores the four providers, and every get() calls all of them again.
 */
public final class DomainUseCaseFactory implements Factory<StoreThemeRepository> {
    /**
     * The module that does the actual construction; a given factory always uses this same module.
     */
    private final ServiceModule serviceModule;

    private final Provider<ThemeService> themeService;

    private final Provider<Context> context;

    private final Provider<PreferenceStoreImpl> preferences;

    private final Provider<ConnectivityChecker> connectivity;

    public DomainUseCaseFactory(ServiceModule serviceModule, Provider<ThemeService> themeServiceProvider, Provider<Context> contextProvider, Provider<PreferenceStoreImpl> preferencesProvider, Provider<ConnectivityChecker> connectivityProvider) {
        // These asserts take effect only with Java assertions enabled; with them off, a null
        // provider is accepted here and fails later with a NullPointerException inside get().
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
     * Returns a new factory on each call; two factories made from the same providers still build
     * separate repositories.
     */
    public static Factory<StoreThemeRepository> create(ServiceModule serviceModule, Provider<ThemeService> themeServiceProvider, Provider<Context> contextProvider, Provider<PreferenceStoreImpl> preferencesProvider, Provider<ConnectivityChecker> connectivityProvider) {
         return new DomainUseCaseFactory(serviceModule, themeServiceProvider, contextProvider, preferencesProvider, connectivityProvider);
    }



    public StoreThemeRepository get() {
        // Arguments go in the order provideStoreRepository declares: themeService, context,
        // preferences, connectivity. The message states that the result must not be null.
        return Preconditions.checkNotNull(serviceModule.provideStoreRepository(themeService.get(), context.get(), preferences.get(), connectivity.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
