package com.talrilio.weather360.domain.cache.weather;

public final class IntArraySubscriberProvider implements b.a.b_2<IntArraySubscriber> {
    private final b.b_2<IntArraySubscriber> provider;

    public IntArraySubscriberProvider(b.b_2<IntArraySubscriber> provider) {
        // This check runs only when assertions are enabled; otherwise a null provider is stored as
        // is.
        assert provider != null;
        this.provider = provider;
    }

    /**
     * A new IntArraySubscriber is built on every call.
     */
    public IntArraySubscriber get() {
        return b.a.c_2.a(provider, new IntArraySubscriber());
    }

    @Override
    public IntArraySubscriber b() {
        return get();
    }

    public static b.a.b_2<IntArraySubscriber> create(b.b_2<IntArraySubscriber> provider) {
        return new IntArraySubscriberProvider(provider);
    }
}
