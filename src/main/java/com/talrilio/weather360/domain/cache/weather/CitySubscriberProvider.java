package com.talrilio.weather360.domain.cache.weather;

public final class CitySubscriberProvider implements b.a.b_2<CitySubscriber> {
  private final b.b_2<CitySubscriber> provider;

  public CitySubscriberProvider(b.b_2<CitySubscriber> provider) {
    // Checked only when assertions are enabled; otherwise null is stored.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * A new CitySubscriber is created on every call.
   */
  public CitySubscriber get() {
    return b.a.c_2.a(provider, new CitySubscriber());
  }

  @Override
  public CitySubscriber b() {
    return get();
  }

  public static b.a.b_2<CitySubscriber> create(b.b_2<CitySubscriber> provider) {
    return new CitySubscriberProvider(provider);
  }
}
