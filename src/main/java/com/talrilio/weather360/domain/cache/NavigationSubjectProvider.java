/*
 * Dagger factory for NavigationSubject. Each get() builds a new NavigationSubject and runs the
 * members injector on it before returning it.
 */
package com.talrilio.weather360.domain.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NavigationSubjectProvider implements Factory<NavigationSubject> {
    private final MembersInjector<NavigationSubject> provider;

    public NavigationSubjectProvider(MembersInjector<NavigationSubject> provider) {
        // This null check runs only when the JVM has assertions enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<NavigationSubject> of(MembersInjector<NavigationSubject> provider) {
        return new NavigationSubjectProvider(provider);
    }

    @Override
    public NavigationSubject get() {
        return MembersInjectors.injectMembers(provider, new NavigationSubject());
    }
}
