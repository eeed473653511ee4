package com.talrilio.weather360.service.autolocate;

import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.domain.cache.WeatherSubject;
import com.talrilio.weather360.domain.repository2.WeatherRepository;

/**
 * Sets locator, settings and weatherSaver. AutoLocateService reads all three in onStartCommand, so
 * this must run first, in onCreate.
 */
public final class AutoLocateServiceMembersInjector
        implements b.b_2<AutoLocateService> {
    private final e.a.a_2<WeatherRepository> locatorProvider;
    private final e.a.a_2<RxPreferenceStoreImpl> settingsProvider;
    private final e.a.a_2<WeatherSubject> weatherSaverProvider;

    public AutoLocateServiceMembersInjector(e.a.a_2<WeatherRepository> locatorProvider,
                                            e.a.a_2<RxPreferenceStoreImpl> settingsProvider,
                                            e.a.a_2<WeatherSubject> weatherSaverProvider) {
        // Assertions are checked only when enabled. With them off, a null provider fails at
        // injection instead of construction.
        assert locatorProvider != null;
        this.locatorProvider = locatorProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert weatherSaverProvider != null;
        this.weatherSaverProvider = weatherSaverProvider;
    }

    public static b.b_2<AutoLocateService> create(
            e.a.a_2<WeatherRepository> locatorProvider,
            e.a.a_2<RxPreferenceStoreImpl> settingsProvider,
            e.a.a_2<WeatherSubject> weatherSaverProvider) {
        return new AutoLocateServiceMembersInjector(
                locatorProvider, settingsProvider, weatherSaverProvider);
    }

    @Override
    public void a(AutoLocateService instance) {
        // Rejects a null service with an explicit message before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection. None of these writes reads another field, so
        // their order does not matter.
        instance.locator = locatorProvider.b();
        instance.settings = settingsProvider.b();
        instance.weatherSaver = weatherSaverProvider.b();
    }
}
