/*
 * Supplies StoreThemeMapper to Dagger. Each get returns a new mapper after members injection, and
 * create wraps the injector in a new factory.
 */
package com.talrilio.weather360.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StoreThemeMapperFactory implements Factory<StoreThemeMapper> {
  private final MembersInjector<StoreThemeMapper> membersInjector;

  public StoreThemeMapperFactory(MembersInjector<StoreThemeMapper> membersInjector) {
    // This check is evaluated only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StoreThemeMapper get() {
    return MembersInjectors.injectMembers(
        membersInjector, new StoreThemeMapper());
  }

  public static Factory<StoreThemeMapper> create(
      MembersInjector<StoreThemeMapper> membersInjector) {
    return new StoreThemeMapperFactory(membersInjector);
  }
}
