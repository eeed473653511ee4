/*
 * Dagger factory for WeatherSubject. Each get() builds a new WeatherSubject and runs the members
 * injector on it before returning it.
 */
package com.talrilio.weather360.domain.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WeatherSubjectProvider implements Factory<WeatherSubject> {
    private final MembersInjector<WeatherSubject> provider;

    public WeatherSubjectProvider(MembersInjector<WeatherSubject> provider) {
        // This null check runs only when the JVM has assertions enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<WeatherSubject> of(MembersInjector<WeatherSubject> provider) {
        return new WeatherSubjectProvider(provider);
    }

    @Override
    public WeatherSubject get() {
        return MembersInjectors.injectMembers(provider, new WeatherSubject());
    }
}
