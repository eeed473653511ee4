/*
 * Fills a WeatherHourlyChartView's font and preference fields from two providers after the view
 * exists. A caller builds it with create and then calls injectMembers on each instance. Both
 * fields are set together in one call, the font field first.
 */
package com.talrilio.weather360.ui.customviews.chart.hourly;

import dagger.MembersInjector;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.di2.FontProvider;

import javax.inject.Provider;

public final class WeatherHourlyChartView_MembersInjector implements MembersInjector<WeatherHourlyChartView> {
    private final Provider<FontProvider> componentProvider;
    private final Provider<PreferenceStoreImpl> repositoryProvider;

    public WeatherHourlyChartView_MembersInjector(Provider<FontProvider> componentProvider, Provider<PreferenceStoreImpl> repositoryProvider) {
        // The asserts run only when the VM has assertions enabled. Otherwise a null provider is
        // stored and only fails later, at get().
        assert componentProvider != null;
        this.componentProvider = componentProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<WeatherHourlyChartView> create(Provider<FontProvider> componentProvider, Provider<PreferenceStoreImpl> repositoryProvider) {
        return new WeatherHourlyChartView_MembersInjector(componentProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(WeatherHourlyChartView instance) {
        // A null instance is rejected with an exception rather than ignored.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.fontProvider = this.componentProvider.get();
            instance.repository = this.repositoryProvider.get();
        }
    }
}
