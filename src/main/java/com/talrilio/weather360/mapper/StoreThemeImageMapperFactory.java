/*
 * Creates StoreThemeImageMapper objects for Dagger. The mapper takes no constructor arguments, so
 * the factory holds only the members injector, and get applies it to a freshly built instance.
 */
package com.talrilio.weather360.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StoreThemeImageMapperFactory implements Factory<StoreThemeImageMapper> {
  private final MembersInjector<StoreThemeImageMapper> membersInjector;

  public StoreThemeImageMapperFactory(MembersInjector<StoreThemeImageMapper> membersInjector) {
    // This guard is active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public StoreThemeImageMapper get() {
    return MembersInjectors.injectMembers(
        membersInjector, new StoreThemeImageMapper());
  }

  public static Factory<StoreThemeImageMapper> create(
      MembersInjector<StoreThemeImageMapper> membersInjector) {
    return new StoreThemeImageMapperFactory(membersInjector);
  }
}
