/*
 * Dagger-style factory that obtains a HomeWidgetLocationAdapter from
 * WidgetModule.provideHomeWidgetLocationAdapter. It feeds that method one value from each of four
 * providers and rejects a null result. The module instance and providers are fixed at
 * construction, and each get() asks the module again.
 */
package com.talrilio.weather360.widgets.di;

import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.widgets.config.selectlocation.HomeWidgetLocationAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeWidgetLocationAdapterFactory implements Factory<HomeWidgetLocationAdapter> {
    private final WidgetModule module;
    /**
     * Field names do not follow their types. What matters is position: these four providers map to
     * the module method's parameters in declaration order, light colour, dark colour, icon use
     * case, preferences.
     */
    private final Provider<StatusLightColorUseCase> locationProvider;
    private final Provider<StatusDarkColorUseCase> weatherRepositoryProvider;
    private final Provider<WeatherIconUseCase> settingsProvider;
    private final Provider<RxPreferences> preferencesProvider;

    public HomeWidgetLocationAdapterFactory(WidgetModule module, Provider<StatusLightColorUseCase> locationProvider, Provider<StatusDarkColorUseCase> weatherRepositoryProvider, Provider<WeatherIconUseCase> settingsProvider, Provider<RxPreferences> preferencesProvider) {
        // Like the other asserts, this check is active only when JVM assertions are enabled.
        assert module != null;
        this.module = module;
        assert locationProvider != null;
        this.locationProvider = locationProvider;
        assert weatherRepositoryProvider != null;
        this.weatherRepositoryProvider = weatherRepositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static Factory<HomeWidgetLocationAdapter> create(WidgetModule module, Provider<StatusLightColorUseCase> locationProvider, Provider<StatusDarkColorUseCase> weatherRepositoryProvider, Provider<WeatherIconUseCase> settingsProvider, Provider<RxPreferences> preferencesProvider) {
        return new HomeWidgetLocationAdapterFactory(module, locationProvider, weatherRepositoryProvider, settingsProvider, preferencesProvider);
    }

    @Override
    public HomeWidgetLocationAdapter get() {
        // If the module returns null, Preconditions.checkNotNull throws NullPointerException with
        // the given message instead of handing null to the caller. With the shown module a new
        // adapter is built on every call.
        return Preconditions.checkNotNull(module.provideHomeWidgetLocationAdapter(locationProvider.get(), weatherRepositoryProvider.get(), settingsProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
