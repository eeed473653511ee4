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

/**
 * Creates WidgetViewFactory2 instances from eleven stored fields, one for each parameter of the
 * WidgetViewFactory2 constructor.
 */
public final class WidgetViewFactoryFactory implements b.a.b_2<WidgetViewFactory2> {
    private final e.a.a_2<Context> contextProvider;

    private final e.a.a_2<ThemeWidgetRenderer> rendererProvider;

    private final e.a.a_2<PreferenceStore> preferenceStoreProvider;

    private final e.a.a_2<AstronomyUseCase> astronomyUseCaseProvider;

    private final e.a.a_2<BillingService> billingServiceProvider;

    private final e.a.a_2<WidgetWeatherMapper> weatherMapperProvider;

    private final e.a.a_2<WeatherIconUseCase> weatherIconUseCaseProvider;

    private final e.a.a_2<DateFormatter> dateFormatterProvider;

    private final e.a.a_2<UnitFormatter> unitFormatterProvider;

    private final e.a.a_2<WeatherCurrentConditionMapper> currentConditionMapperProvider;

    private final e.a.a_2<WeatherViewModelMapper> viewModelMapperProvider;

    public WidgetViewFactoryFactory(
            e.a.a_2<Context> contextProvider,
            e.a.a_2<ThemeWidgetRenderer> rendererProvider,
            e.a.a_2<PreferenceStore> preferenceStoreProvider,
            e.a.a_2<AstronomyUseCase> astronomyUseCaseProvider,
            e.a.a_2<BillingService> billingServiceProvider,
            e.a.a_2<WidgetWeatherMapper> weatherMapperProvider,
            e.a.a_2<WeatherIconUseCase> weatherIconUseCaseProvider,
            e.a.a_2<DateFormatter> dateFormatterProvider,
            e.a.a_2<UnitFormatter> unitFormatterProvider, e.a.a_2<WeatherCurrentConditionMapper> currentConditionMapperProvider, e.a.a_2<WeatherViewModelMapper> viewModelMapperProvider) {
        // These null checks run only when Java assertions are enabled. Otherwise a null argument
        // is stored as is and only fails later, when b() is called on it.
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
     * Returns a new WidgetViewFactory2 on every call and calls b() on every field at that moment.
     * Arguments follow the WidgetViewFactory2 constructor's parameter order, which is also this
     * constructor's order.
     */
    @Override
    public WidgetViewFactory2 b() {
        return new WidgetViewFactory2(
                contextProvider.b(), rendererProvider.b(), preferenceStoreProvider.b(), astronomyUseCaseProvider.b(), billingServiceProvider.b(), weatherMapperProvider.b(), weatherIconUseCaseProvider.b(), dateFormatterProvider.b(), unitFormatterProvider.b(), currentConditionMapperProvider.b(), viewModelMapperProvider.b());
    }

    /**
     * Static equivalent of the constructor; every call makes a separate instance.
     */
    public static b.a.b_2<WidgetViewFactory2> create(
            e.a.a_2<Context> contextProvider,
            e.a.a_2<ThemeWidgetRenderer> rendererProvider,
            e.a.a_2<PreferenceStore> preferenceStoreProvider,
            e.a.a_2<AstronomyUseCase> astronomyUseCaseProvider,
            e.a.a_2<BillingService> billingServiceProvider,
            e.a.a_2<WidgetWeatherMapper> weatherMapperProvider,
            e.a.a_2<WeatherIconUseCase> weatherIconUseCaseProvider,
            e.a.a_2<DateFormatter> dateFormatterProvider,
            e.a.a_2<UnitFormatter> unitFormatterProvider, e.a.a_2<WeatherCurrentConditionMapper> currentConditionMapperProvider, e.a.a_2<WeatherViewModelMapper> viewModelMapperProvider) {
        return new WidgetViewFactoryFactory(
                contextProvider, rendererProvider, preferenceStoreProvider, astronomyUseCaseProvider, billingServiceProvider, weatherMapperProvider, weatherIconUseCaseProvider, dateFormatterProvider, unitFormatterProvider, currentConditionMapperProvider, viewModelMapperProvider);
    }
}
