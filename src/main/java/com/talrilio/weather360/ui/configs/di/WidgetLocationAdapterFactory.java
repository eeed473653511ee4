/*
 * Supplies WidgetLocationAdapter instances through ConfigModule.provideWidgetLocationAdapter. Each
 * get() call pulls the light and dark status color use cases, the weather icon use case and the
 * RxPreferences from their providers in that order, and passes them to the module, which builds a
 * new adapter. The adapter subscribes to the unit setting in its constructor, so every get() also
 * opens one such subscription.
 */
package com.talrilio.weather360.ui.configs.di;

import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.ui.configs.selectlocation.WidgetLocationAdapter;

public final class WidgetLocationAdapterFactory implements dagger.internal.Factory<WidgetLocationAdapter> {

    private final ConfigModule module;

    /**
     * Despite its name, this supplies the StatusLightColorUseCase that the adapter uses for card
     * header colors.
     */
    private final javax.inject.Provider<StatusLightColorUseCase> locationUseCaseProvider;

    /**
     * Despite its name, this supplies the StatusDarkColorUseCase that the adapter uses for card
     * body colors.
     */
    private final javax.inject.Provider<StatusDarkColorUseCase> selectionUseCaseProvider;

    private final javax.inject.Provider<WeatherIconUseCase> weatherStatusProvider;

    private final javax.inject.Provider<RxPreferences> settingsProvider;

    public WidgetLocationAdapterFactory(ConfigModule module,
                                        javax.inject.Provider<StatusLightColorUseCase> locationUseCaseProvider,
                                        javax.inject.Provider<StatusDarkColorUseCase> selectionUseCaseProvider,
                                        javax.inject.Provider<WeatherIconUseCase> weatherStatusProvider,
                                        javax.inject.Provider<RxPreferences> settingsProvider) {
        // These checks run only when assertions are enabled. Otherwise a null argument surfaces
        // later as a NullPointerException in get().
        assert module != null;
        this.module = module;
        assert locationUseCaseProvider != null;
        this.locationUseCaseProvider = locationUseCaseProvider;
        assert selectionUseCaseProvider != null;
        this.selectionUseCaseProvider = selectionUseCaseProvider;
        assert weatherStatusProvider != null;
        this.weatherStatusProvider = weatherStatusProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public WidgetLocationAdapter get() {
        // checkNotNull throws with the given message if the module returns null. The module method
        // shown always returns a new adapter.
        return dagger.internal.Preconditions.checkNotNull(
                module.provideWidgetLocationAdapter(locationUseCaseProvider.get(), selectionUseCaseProvider.get(), weatherStatusProvider.get(), settingsProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<WidgetLocationAdapter> create(
            ConfigModule module,
            javax.inject.Provider<StatusLightColorUseCase> locationUseCaseProvider,
            javax.inject.Provider<StatusDarkColorUseCase> selectionUseCaseProvider,
            javax.inject.Provider<WeatherIconUseCase> weatherStatusProvider,
            javax.inject.Provider<RxPreferences> settingsProvider) {
        return new WidgetLocationAdapterFactory(module, locationUseCaseProvider, selectionUseCaseProvider, weatherStatusProvider, settingsProvider);
    }
}
