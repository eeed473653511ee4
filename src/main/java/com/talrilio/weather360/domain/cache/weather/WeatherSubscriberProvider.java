package com.talrilio.weather360.domain.cache.weather;

public final class WeatherSubscriberProvider implements b.a.b_2<WeatherSubscriber> {
    private final b.b_2<WeatherSubscriber> provider;

    public WeatherSubscriberProvider(b.b_2<WeatherSubscriber> provider) {
        assert provider != null;
        this.provider = provider;
    }

    /**
     * Each call builds a new WeatherSubscriber and returns whatever b.a.c_2.a gives back for it
     * and provider.
     */
    public WeatherSubscriber get() {
        return b.a.c_2.a(provider, new WeatherSubscriber());
    }

    @Override
    public WeatherSubscriber b() {
        return get();
    }

    public static b.a.b_2<WeatherSubscriber> create(b.b_2<WeatherSubscriber> provider) {
        return new WeatherSubscriberProvider(provider);
    }
}
