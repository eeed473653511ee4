/*
 * Dagger factory for WeatherSubscriber that keeps one members injector and builds a separate,
 * injected subscriber on every get call.
 */
package com.talrilio.weather360.domain.cache.weather;

public final class WeatherSubscriberProvider implements dagger.internal.Factory<WeatherSubscriber> {
    private final dagger.MembersInjector<WeatherSubscriber> provider;

    public WeatherSubscriberProvider(dagger.MembersInjector<WeatherSubscriber> provider) {
        // With assertions disabled, a null injector is accepted here.
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Each call builds a new WeatherSubscriber and returns whatever dagger.internal.MembersInjectors.injectMembers gives back for it
     * and provider.
     */
    public WeatherSubscriber get() {
        return dagger.internal.MembersInjectors.injectMembers(provider, new WeatherSubscriber());
    }

    public static dagger.internal.Factory<WeatherSubscriber> create(dagger.MembersInjector<WeatherSubscriber> provider) {
        return new WeatherSubscriberProvider(provider);
    }
}
