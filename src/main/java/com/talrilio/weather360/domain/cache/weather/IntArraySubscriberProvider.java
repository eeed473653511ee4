/*
 * Dagger factory for IntArraySubscriber: each get call builds a new instance, hands it to the
 * stored members injector, and returns the result, so callers never share an instance through this
 * factory.
 */
package com.talrilio.weather360.domain.cache.weather;

public final class IntArraySubscriberProvider implements dagger.internal.Factory<IntArraySubscriber> {
    private final dagger.MembersInjector<IntArraySubscriber> provider;

    public IntArraySubscriberProvider(dagger.MembersInjector<IntArraySubscriber> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public IntArraySubscriber get() {
        return dagger.internal.MembersInjectors.injectMembers(provider, new IntArraySubscriber());
    }

    /**
     * Static entry point that wraps the injector in a new factory.
     */
    public static dagger.internal.Factory<IntArraySubscriber> create(dagger.MembersInjector<IntArraySubscriber> provider) {
        return new IntArraySubscriberProvider(provider);
    }
}
