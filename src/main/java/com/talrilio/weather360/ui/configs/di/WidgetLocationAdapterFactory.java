package com.talrilio.weather360.ui.configs.di;

import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.ui.configs.selectlocation.WidgetLocationAdapter;

/**
 * Produces WidgetLocationAdapter through ConfigModule.provideWidgetLocationAdapter. The four
 * sources are read only when b() runs.
 */
public final class WidgetLocationAdapterFactory implements b.a.b_2<WidgetLocationAdapter> {

    private final ConfigModule module;

    private final e.a.a_2<StatusLightColorUseCase> locationUseCaseProvider;

    private final e.a.a_2<StatusDarkColorUseCase> selectionUseCaseProvider;

    private final e.a.a_2<WeatherIconUseCase> weatherStatusProvider;

    private final e.a.a_2<RxPreferences> settingsProvider;

    public WidgetLocationAdapterFactory(ConfigModule module,
                                        e.a.a_2<StatusLightColorUseCase> locationUseCaseProvider,
                                        e.a.a_2<StatusDarkColorUseCase> selectionUseCaseProvider,
                                        e.a.a_2<WeatherIconUseCase> weatherStatusProvider,
                                        e.a.a_2<RxPreferences> settingsProvider) {
        // Assertions may be off at runtime. A null source then surfaces only when b() dereferences
        // it.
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

    /**
     * Each call builds a fresh adapter. Callers that need one shared adapter must keep the result
     * themselves.
     */
    @Override
    public WidgetLocationAdapter b() {
        return b.a.d_2.a(
                module.provideWidgetLocationAdapter(locationUseCaseProvider.b(), selectionUseCaseProvider.b(), weatherStatusProvider.b(), settingsProvider.b()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor; every argument is expected to be non-null.
     */
    public static b.a.b_2<WidgetLocationAdapter> create(
            ConfigModule module,
            e.a.a_2<StatusLightColorUseCase> locationUseCaseProvider,
            e.a.a_2<StatusDarkColorUseCase> selectionUseCaseProvider,
            e.a.a_2<WeatherIconUseCase> weatherStatusProvider,
            e.a.a_2<RxPreferences> settingsProvider) {
        return new WidgetLocationAdapterFactory(module, locationUseCaseProvider, selectionUseCaseProvider, weatherStatusProvider, settingsProvider);
    }
}
