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
 * Produces RemoteViewFactory through ConfigModule.providePresenter. The eight dependency sources
 * are held here and are only read when b() runs.
 */
public final class ConfigPresenterFactory implements b.a.b_2<RemoteViewFactory> {

    private final ConfigModule module;

    private final e.a.a_2<Context> contextProvider;

    private final e.a.a_2<BillingService> connectionProvider;

    /**
     * The name says location repository, but this field supplies the ThemeWidgetRenderer. It
     * becomes the third argument to providePresenter.
     */
    private final e.a.a_2<ThemeWidgetRenderer> locationRepositoryProvider;

    private final e.a.a_2<PreferenceStore> settingsProvider;

    private final e.a.a_2<AstronomyUseCase> weatherUseCaseProvider;

    private final e.a.a_2<WeatherCurrentConditionMapper> analyticsProvider;

    private final e.a.a_2<WeatherViewModelMapper> temperatureConverterProvider;

    private final e.a.a_2<NotificationForecastMapper> weatherStatusProvider;

    public ConfigPresenterFactory(ConfigModule module,
                                  e.a.a_2<Context> contextProvider,
                                  e.a.a_2<BillingService> connectionProvider,
                                  e.a.a_2<ThemeWidgetRenderer> locationRepositoryProvider,
                                  e.a.a_2<PreferenceStore> settingsProvider,
                                  e.a.a_2<AstronomyUseCase> weatherUseCaseProvider,
                                  e.a.a_2<WeatherCurrentConditionMapper> analyticsProvider,
                                  e.a.a_2<WeatherViewModelMapper> temperatureConverterProvider,
                                  e.a.a_2<NotificationForecastMapper> weatherStatusProvider) {
        // These checks run only when assertions are enabled. Without them, a null source is stored
        // and fails later with a NullPointerException inside b().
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
     * Calls b() on every source each time a factory is requested. Nothing is kept between calls,
     * so whether instances are shared depends on those sources.
     */
    @Override
    public RemoteViewFactory b() {
        // providePresenter always returns a new object here. The null-return message passed to
        // b.a.d_2.a therefore only matters if the module method changes.
        return b.a.d_2.a(
                module.providePresenter(contextProvider.b(), connectionProvider.b(), locationRepositoryProvider.b(), settingsProvider.b(), weatherUseCaseProvider.b(), analyticsProvider.b(), temperatureConverterProvider.b(), weatherStatusProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, with the same non-null expectation for every argument.
     */
    public static b.a.b_2<RemoteViewFactory> create(ConfigModule module,
                                                    e.a.a_2<Context> contextProvider,
                                                    e.a.a_2<BillingService> connectionProvider,
                                                    e.a.a_2<ThemeWidgetRenderer> locationRepositoryProvider,
                                                    e.a.a_2<PreferenceStore> settingsProvider,
                                                    e.a.a_2<AstronomyUseCase> weatherUseCaseProvider,
                                                    e.a.a_2<WeatherCurrentConditionMapper> analyticsProvider,
                                                    e.a.a_2<WeatherViewModelMapper> temperatureConverterProvider,
                                                    e.a.a_2<NotificationForecastMapper> weatherStatusProvider) {
        return new ConfigPresenterFactory(module, contextProvider, connectionProvider, locationRepositoryProvider, settingsProvider, weatherUseCaseProvider, analyticsProvider, temperatureConverterProvider, weatherStatusProvider);
    }
}
