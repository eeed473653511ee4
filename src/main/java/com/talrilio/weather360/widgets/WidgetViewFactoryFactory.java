/*
 * Dagger factory that holds eleven providers, one for each WidgetViewFactory2 constructor
 * parameter, and builds a WidgetViewFactory2 from their current values whenever get() runs. The
 * static create method and the constructor take the same arguments in the same order. Nothing is
 * cached here, so whether views from different factories share collaborators depends on what each
 * provider returns.
 */
package com.talrilio.weather360.widgets;

import android.content.Context;

import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.di2.DateFormatter;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.mapper.WidgetWeatherMapper;
import com.talrilio.weather360.service.bitmap.BillingService;

public final class WidgetViewFactoryFactory implements dagger.internal.Factory<WidgetViewFactory2> {
    /**
     * Supplies the Context that WidgetViewFactory2 keeps and passes as the first argument of every
     * view it builds.
     */
    private final javax.inject.Provider<Context> contextProvider;

    /**
     * Supplies the ThemeWidgetRenderer that WidgetViewFactory2 stores in its widgetRepository
     * field and hands to every view.
     */
    private final javax.inject.Provider<ThemeWidgetRenderer> rendererProvider;

    /**
     * Its value becomes WidgetViewFactory2's widgetDao, which is read for each widget's WidgetInfo
     * and passed to every view.
     */
    private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

    /**
     * Its value becomes WidgetViewFactory2's weatherRepository, which reaches only the moon phase
     * and 2x1_3 views.
     */
    private final javax.inject.Provider<AstronomyUseCase> astronomyUseCaseProvider;

    /**
     * Its value becomes WidgetViewFactory2's moonPhaseProvider, which only the moon phase view
     * receives.
     */
    private final javax.inject.Provider<BillingService> billingServiceProvider;

    /**
     * Its value becomes WidgetViewFactory2's configStore, which only the daily view receives.
     */
    private final javax.inject.Provider<WidgetWeatherMapper> weatherMapperProvider;

    /**
     * Comes after weatherMapperProvider, both here and in the WidgetViewFactory2 constructor. Its
     * value reaches only the daily view.
     */
    private final javax.inject.Provider<WeatherIconUseCase> weatherIconUseCaseProvider;

    /**
     * Its value reaches only the 2x1_1, 4x1_1 and daily views built by the resulting factory.
     */
    private final javax.inject.Provider<DateFormatter> dateFormatterProvider;

    /**
     * This provider and the two mapper providers below supply collaborators that every built view
     * receives.
     */
    private final javax.inject.Provider<UnitFormatter> unitFormatterProvider;

    private final javax.inject.Provider<WeatherCurrentConditionMapper> currentConditionMapperProvider;

    private final javax.inject.Provider<WeatherViewModelMapper> viewModelMapperProvider;

    public WidgetViewFactoryFactory(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ThemeWidgetRenderer> rendererProvider,
            javax.inject.Provider<PreferenceStore> preferenceStoreProvider,
            javax.inject.Provider<AstronomyUseCase> astronomyUseCaseProvider,
            javax.inject.Provider<BillingService> billingServiceProvider,
            javax.inject.Provider<WidgetWeatherMapper> weatherMapperProvider,
            javax.inject.Provider<WeatherIconUseCase> weatherIconUseCaseProvider,
            javax.inject.Provider<DateFormatter> dateFormatterProvider,
            javax.inject.Provider<UnitFormatter> unitFormatterProvider, javax.inject.Provider<WeatherCurrentConditionMapper> currentConditionMapperProvider, javax.inject.Provider<WeatherViewModelMapper> viewModelMapperProvider) {
        // These null checks run only when Java assertions are enabled. Otherwise a null argument
        // is stored as is and only fails later, when get() is called on it.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert rendererProvider != null;
        this.rendererProvider = rendererProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
        assert astronomyUseCaseProvider != null;
        this.astronomyUseCaseProvider = astronomyUseCaseProvider;
        assert billingServiceProvider != null;
        this.billingServiceProvider = billingServiceProvider;
        assert weatherMapperProvider != null;
        this.weatherMapperProvider = weatherMapperProvider;
        assert weatherIconUseCaseProvider != null;
        this.weatherIconUseCaseProvider = weatherIconUseCaseProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
        assert unitFormatterProvider != null;
        this.unitFormatterProvider = unitFormatterProvider;
        assert currentConditionMapperProvider != null;
        this.currentConditionMapperProvider = currentConditionMapperProvider;
        assert viewModelMapperProvider != null;
        this.viewModelMapperProvider = viewModelMapperProvider;
    }

    /**
     * Returns a new WidgetViewFactory2 on every call and calls get() on every field at that moment.
     * Arguments follow the WidgetViewFactory2 constructor's parameter order, which is also this
     * constructor's order.
     */
    @Override
    public WidgetViewFactory2 get() {
        // Java evaluates these arguments left to right, so the providers are called in field
        // order. If one throws, the later ones are not called and no factory is returned.
        return new WidgetViewFactory2(
                contextProvider.get(), rendererProvider.get(), preferenceStoreProvider.get(), astronomyUseCaseProvider.get(), billingServiceProvider.get(), weatherMapperProvider.get(), weatherIconUseCaseProvider.get(), dateFormatterProvider.get(), unitFormatterProvider.get(), currentConditionMapperProvider.get(), viewModelMapperProvider.get());
    }

    /**
     * Does the same as calling the constructor, but returns the result typed as the Factory
     * interface.
     */
    public static dagger.internal.Factory<WidgetViewFactory2> create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ThemeWidgetRenderer> rendererProvider,
            javax.inject.Provider<PreferenceStore> preferenceStoreProvider,
            javax.inject.Provider<AstronomyUseCase> astronomyUseCaseProvider,
            javax.inject.Provider<BillingService> billingServiceProvider,
            javax.inject.Provider<WidgetWeatherMapper> weatherMapperProvider,
            javax.inject.Provider<WeatherIconUseCase> weatherIconUseCaseProvider,
            javax.inject.Provider<DateFormatter> dateFormatterProvider,
            javax.inject.Provider<UnitFormatter> unitFormatterProvider, javax.inject.Provider<WeatherCurrentConditionMapper> currentConditionMapperProvider, javax.inject.Provider<WeatherViewModelMapper> viewModelMapperProvider) {
        return new WidgetViewFactoryFactory(
                contextProvider, rendererProvider, preferenceStoreProvider, astronomyUseCaseProvider, billingServiceProvider, weatherMapperProvider, weatherIconUseCaseProvider, dateFormatterProvider, unitFormatterProvider, currentConditionMapperProvider, viewModelMapperProvider);
    }
}
