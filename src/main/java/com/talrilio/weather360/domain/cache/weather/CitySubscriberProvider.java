/*
 * Dagger factory for CitySubscriber: get builds a new CitySubscriber on each call and runs it
 * through the stored members injector before returning it.
 */
package com.talrilio.weather360.domain.cache.weather;

public final class CitySubscriberProvider implements dagger.internal.Factory<CitySubscriber> {
  private final dagger.MembersInjector<CitySubscriber> provider;

  public CitySubscriberProvider(dagger.MembersInjector<CitySubscriber> provider) {
    // This check runs only when JVM assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public CitySubscriber get() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new CitySubscriber());
  }

  public static dagger.internal.Factory<CitySubscriber> create(dagger.MembersInjector<CitySubscriber> provider) {
    return new CitySubscriberProvider(provider);
  }
}
