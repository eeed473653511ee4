/*
 * Dagger factory for IntegerSubject. Each get() constructs a new IntegerSubject and runs the
 * members injector on it before returning it.
 */
package com.talrilio.weather360.domain.cache;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IntegerSubjectProvider implements Factory<IntegerSubject> {
    private final MembersInjector<IntegerSubject> provider;

    public IntegerSubjectProvider(MembersInjector<IntegerSubject> provider) {
        // This null check runs only when the JVM has assertions enabled.
        assert provider != null;
        this.provider = provider;
    }

    public static Factory<IntegerSubject> of(MembersInjector<IntegerSubject> provider) {
        return new IntegerSubjectProvider(provider);
    }

    @Override
    public IntegerSubject get() {
        return MembersInjectors.injectMembers(provider, new IntegerSubject());
    }
}
