/*
 * Dagger-style factory that produces the WidgetViewFactory used to build widget views. It stores a
 * WidgetModule and eleven providers. On each get() it pulls one value from every provider and
 * passes them positionally to module.provideWidget, and it refuses a null result. No caching
 * happens here; with the shown module every get() yields a new WidgetViewFactory2.
 */
package com.talrilio.weather360.widgets.di;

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
import com.talrilio.weather360.widgets.WidgetViewFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WidgetComponentFactory implements Factory<WidgetViewFactory> {
    /**
     * The module whose provideWidget performs the actual construction.
     */
    private final WidgetModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ThemeWidgetRenderer> widgetRendererProvider;
    private final Provider<PreferenceStore> preferenceStoreProvider;
    private final Provider<AstronomyUseCase> astronomyUseCaseProvider;
    private final Provider<BillingService> billingServiceProvider;
    /**
     * This provider and widgetWeatherMapperProvider are passed in this order to provideWidget,
     * which swaps them when calling the WidgetViewFactory2 constructor. Changing either order must
     * keep the types aligned.
     */
    private final Provider<WeatherIconUseCase> weatherIconUseCaseProvider;
    private final Provider<WidgetWeatherMapper> widgetWeatherMapperProvider;
    private final Provider<DateFormatter> dateFormatterProvider;
    private final Provider<UnitFormatter> unitFormatterProvider;
    private final Provider<WeatherCurrentConditionMapper> currentConditionMapperProvider;
    private final Provider<WeatherViewModelMapper> viewModelMapperProvider;

    public WidgetComponentFactory(WidgetModule module, Provider<Context> contextProvider, Provider<ThemeWidgetRenderer> widgetRendererProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<AstronomyUseCase> astronomyUseCaseProvider, Provider<BillingService> billingServiceProvider, Provider<WeatherIconUseCase> weatherIconUseCaseProvider, Provider<WidgetWeatherMapper> widgetWeatherMapperProvider, Provider<DateFormatter> dateFormatterProvider, Provider<UnitFormatter> unitFormatterProvider, Provider<WeatherCurrentConditionMapper> currentConditionMapperProvider, Provider<WeatherViewModelMapper> viewModelMapperProvider) {
        // Each assert guards one constructor argument but only runs with JVM assertions enabled.
        // Otherwise a null provider fails later, inside get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert widgetRendererProvider != null;
        this.widgetRendererProvider = widgetRendererProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
        assert astronomyUseCaseProvider != null;
        this.astronomyUseCaseProvider = astronomyUseCaseProvider;
        assert billingServiceProvider != null;
        this.billingServiceProvider = billingServiceProvider;
        assert weatherIconUseCaseProvider != null;
        this.weatherIconUseCaseProvider = weatherIconUseCaseProvider;
        assert widgetWeatherMapperProvider != null;
        this.widgetWeatherMapperProvider = widgetWeatherMapperProvider;
        assert dateFormatterProvider != null;
        this.dateFormatterProvider = dateFormatterProvider;
        assert unitFormatterProvider != null;
        this.unitFormatterProvider = unitFormatterProvider;
        assert currentConditionMapperProvider != null;
        this.currentConditionMapperProvider = currentConditionMapperProvider;
        assert viewModelMapperProvider != null;
        this.viewModelMapperProvider = viewModelMapperProvider;
    }

    public static Factory<WidgetViewFactory> create(WidgetModule module, Provider<Context> contextProvider, Provider<ThemeWidgetRenderer> widgetRendererProvider, Provider<PreferenceStore> preferenceStoreProvider, Provider<AstronomyUseCase> astronomyUseCaseProvider, Provider<BillingService> billingServiceProvider, Provider<WeatherIconUseCase> weatherIconUseCaseProvider, Provider<WidgetWeatherMapper> widgetWeatherMapperProvider, Provider<DateFormatter> dateFormatterProvider, Provider<UnitFormatter> unitFormatterProvider, Provider<WeatherCurrentConditionMapper> currentConditionMapperProvider, Provider<WeatherViewModelMapper> viewModelMapperProvider) {
        // Argument order here must match the constructor's, since several parameters are Providers
        // that differ only in their type argument.
        return new WidgetComponentFactory(module, contextProvider, widgetRendererProvider, preferenceStoreProvider, astronomyUseCaseProvider, billingServiceProvider, weatherIconUseCaseProvider, widgetWeatherMapperProvider, dateFormatterProvider, unitFormatterProvider, currentConditionMapperProvider, viewModelMapperProvider);
    }

    @Override
    public WidgetViewFactory get() {
        // Eleven get() calls run in this order on every invocation, so any side effects in the
        // providers repeat each time. checkNotNull throws NullPointerException with the message if
        // provideWidget ever returns null.
        return Preconditions.checkNotNull(module.provideWidget(contextProvider.get(), widgetRendererProvider.get(), preferenceStoreProvider.get(), astronomyUseCaseProvider.get(), billingServiceProvider.get(), weatherIconUseCaseProvider.get(), widgetWeatherMapperProvider.get(), dateFormatterProvider.get(), unitFormatterProvider.get(), currentConditionMapperProvider.get(), viewModelMapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
