/*
 * Dagger members injector that fills RepositoryUpdateService's updateWeather and preferences
 * fields from the two providers it was built with. create is a static factory that only forwards
 * to the constructor. Each injectMembers call asks both providers for a value, so whether the
 * service shares instances with other code depends on how those providers are scoped.
 */
package com.talrilio.weather360.service.Job;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;

public final class RepositoryUpdateServiceMembersInjector
        implements dagger.MembersInjector<RepositoryUpdateService> {
    private final javax.inject.Provider<WidgetWeatherRepository> updateWeatherProvider;
    private final javax.inject.Provider<PreferenceStoreImpl> preferencesProvider;

    public RepositoryUpdateServiceMembersInjector(
            javax.inject.Provider<WidgetWeatherRepository> updateWeatherProvider,
            javax.inject.Provider<PreferenceStoreImpl> preferencesProvider) {
        // These asserts run only when assertions are enabled. Without them, a null provider is
        // accepted here and fails later, in injectMembers.
        assert updateWeatherProvider != null;
        this.updateWeatherProvider = updateWeatherProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    public static dagger.MembersInjector<RepositoryUpdateService> create(
            javax.inject.Provider<WidgetWeatherRepository> updateWeatherProvider,
            javax.inject.Provider<PreferenceStoreImpl> preferencesProvider) {
        return new RepositoryUpdateServiceMembersInjector(updateWeatherProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(RepositoryUpdateService instance) {
        // A null service is rejected before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.updateWeather = updateWeatherProvider.get();
        instance.preferences = preferencesProvider.get();
    }
}
