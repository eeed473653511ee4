package com.talrilio.weather360.ui.customviews.chart.hourly;

import b.b_2;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.di2.FontProvider;

import e.a.a_2;

/**
 * Fills the fontProvider and repository fields that WeatherHourlyChartView reads in init.
 */
public final class WeatherHourlyChartView_MembersInjector implements b_2<WeatherHourlyChartView> {
    private final a_2<FontProvider> componentProvider;
    private final a_2<PreferenceStoreImpl> repositoryProvider;

    public WeatherHourlyChartView_MembersInjector(a_2<FontProvider> componentProvider, a_2<PreferenceStoreImpl> repositoryProvider) {
        assert componentProvider != null;
        this.componentProvider = componentProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static b_2<WeatherHourlyChartView> create(a_2<FontProvider> componentProvider, a_2<PreferenceStoreImpl> repositoryProvider) {
        return new WeatherHourlyChartView_MembersInjector(componentProvider, repositoryProvider);
    }

    @Override
    public void a(WeatherHourlyChartView instance) {
        // A null target fails loudly instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are assigned directly, so they must stay non-private in
            // WeatherHourlyChartView.
            instance.fontProvider = this.componentProvider.b();
            instance.repository = this.repositoryProvider.b();
        }
    }
}
