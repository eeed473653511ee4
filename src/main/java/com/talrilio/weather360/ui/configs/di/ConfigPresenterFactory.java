/*
 * Supplies RemoteViewFactory instances by delegating to ConfigModule.providePresenter. The static
 * create method wraps the module and eight providers. Each get() call then asks every provider for
 * a value, in the order providePresenter declares its parameters, and returns whatever the module
 * builds. Nothing is cached here, so repeated get() calls produce separate factories.
 */
package com.talrilio.weather360.ui.configs.di;

import android.content.Context;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.mapper.NotificationForecastMapper;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.ui.configs.RemoteViewFactory;

/**
 * Implements Dagger's Factory contract, so the object graph can obtain this binding through get().
 */
public final class ConfigPresenterFactory implements dagger.internal.Factory<RemoteViewFactory> {

    private final ConfigModule module;

    /**
     * Supplies the Context that goes first to providePresenter and from there into
     * RemoteViewFactoryImpl.
     */
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<BillingService> connectionProvider;

    /**
     * Despite its name, this supplies the ThemeWidgetRenderer passed as providePresenter's third
     * argument.
     */
    private final javax.inject.Provider<ThemeWidgetRenderer> locationRepositoryProvider;

    private final javax.inject.Provider<PreferenceStore> settingsProvider;

    private final javax.inject.Provider<AstronomyUseCase> weatherUseCaseProvider;

    /**
     * Supplies the WeatherCurrentConditionMapper that providePresenter receives under the
     * parameter name analytics.
     */
    private final javax.inject.Provider<WeatherCurrentConditionMapper> analyticsProvider;

    private final javax.inject.Provider<WeatherViewModelMapper> temperatureConverterProvider;

    /**
     * Supplies the NotificationForecastMapper that providePresenter receives as its last argument.
     */
    private final javax.inject.Provider<NotificationForecastMapper> weatherStatusProvider;

    public ConfigPresenterFactory(ConfigModule module,
                                  javax.inject.Provider<Context> contextProvider,
                                  javax.inject.Provider<BillingService> connectionProvider,
                                  javax.inject.Provider<ThemeWidgetRenderer> locationRepositoryProvider,
                                  javax.inject.Provider<PreferenceStore> settingsProvider,
                                  javax.inject.Provider<AstronomyUseCase> weatherUseCaseProvider,
                                  javax.inject.Provider<WeatherCurrentConditionMapper> analyticsProvider,
                                  javax.inject.Provider<WeatherViewModelMapper> temperatureConverterProvider,
                                  javax.inject.Provider<NotificationForecastMapper> weatherStatusProvider) {
        // Java assert statements run only when assertions are enabled. Without them, a null module
        // or provider is stored as is and fails only later, with a NullPointerException, when
        // get() dereferences it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert connectionProvider != null;
        this.connectionProvider = connectionProvider;
        assert locationRepositoryProvider != null;
        this.locationRepositoryProvider = locationRepositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert weatherUseCaseProvider != null;
        this.weatherUseCaseProvider = weatherUseCaseProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert temperatureConverterProvider != null;
        this.temperatureConverterProvider = temperatureConverterProvider;
        assert weatherStatusProvider != null;
        this.weatherStatusProvider = weatherStatusProvider;
    }

    /**
     * Every provider is queried on each call, so each RemoteViewFactory receives whatever those
     * providers hand out at that moment.
     */
    @Override
    public RemoteViewFactory get() {
        // providePresenter always returns a new object here. The null-return message passed to
        // dagger.internal.Preconditions.checkNotNull therefore only matters if the module method changes.
        return dagger.internal.Preconditions.checkNotNull(
                module.providePresenter(contextProvider.get(), connectionProvider.get(), locationRepositoryProvider.get(), settingsProvider.get(), weatherUseCaseProvider.get(), analyticsProvider.get(), temperatureConverterProvider.get(), weatherStatusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static entry point equivalent to the constructor. It is typed as the Factory interface, so
     * callers depend only on get().
     */
    public static dagger.internal.Factory<RemoteViewFactory> create(ConfigModule module,
                                                    javax.inject.Provider<Context> contextProvider,
                                                    javax.inject.Provider<BillingService> connectionProvider,
                                                    javax.inject.Provider<ThemeWidgetRenderer> locationRepositoryProvider,
                                                    javax.inject.Provider<PreferenceStore> settingsProvider,
                                                    javax.inject.Provider<AstronomyUseCase> weatherUseCaseProvider,
                                                    javax.inject.Provider<WeatherCurrentConditionMapper> analyticsProvider,
                                                    javax.inject.Provider<WeatherViewModelMapper> temperatureConverterProvider,
                                                    javax.inject.Provider<NotificationForecastMapper> weatherStatusProvider) {
        return new ConfigPresenterFactory(module, contextProvider, connectionProvider, locationRepositoryProvider, settingsProvider, weatherUseCaseProvider, analyticsProvider, temperatureConverterProvider, weatherStatusProvider);
    }
}
