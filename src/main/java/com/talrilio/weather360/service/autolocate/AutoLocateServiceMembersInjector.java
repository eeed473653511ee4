/*
 * Dagger members injector for AutoLocateService. It holds one provider each for the
 * WeatherRepository, the RxPreferenceStoreImpl settings and the WeatherSubject. injectMembers
 * copies a value from each provider into the service's locator, settings and weatherSaver fields,
 * which onStartCommand later reads. create is a static factory that only forwards to the
 * constructor.
 */
package com.talrilio.weather360.service.autolocate;

import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.domain.cache.WeatherSubject;
import com.talrilio.weather360.domain.repository2.WeatherRepository;

public final class AutoLocateServiceMembersInjector
        implements dagger.MembersInjector<AutoLocateService> {
    private final javax.inject.Provider<WeatherRepository> locatorProvider;
    private final javax.inject.Provider<RxPreferenceStoreImpl> settingsProvider;
    private final javax.inject.Provider<WeatherSubject> weatherSaverProvider;

    public AutoLocateServiceMembersInjector(javax.inject.Provider<WeatherRepository> locatorProvider,
                                            javax.inject.Provider<RxPreferenceStoreImpl> settingsProvider,
                                            javax.inject.Provider<WeatherSubject> weatherSaverProvider) {
        // Provider null checks are Java asserts, active only when assertions are enabled. Without
        // them, a null provider fails later, at get.
        assert locatorProvider != null;
        this.locatorProvider = locatorProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert weatherSaverProvider != null;
        this.weatherSaverProvider = weatherSaverProvider;
    }

    public static dagger.MembersInjector<AutoLocateService> create(
            javax.inject.Provider<WeatherRepository> locatorProvider,
            javax.inject.Provider<RxPreferenceStoreImpl> settingsProvider,
            javax.inject.Provider<WeatherSubject> weatherSaverProvider) {
        return new AutoLocateServiceMembersInjector(
                locatorProvider, settingsProvider, weatherSaverProvider);
    }

    @Override
    public void injectMembers(AutoLocateService instance) {
        // Fails fast on a null service before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get may return a shared or a new instance, depending on how that provider is
        // scoped.
        instance.locator = locatorProvider.get();
        instance.settings = settingsProvider.get();
        instance.weatherSaver = weatherSaverProvider.get();
    }
}
