/*
 * Provides ThemeMapper through Dagger. On each get it pulls a ThemeRepository from its provider,
 * constructs the mapper with it and applies members injection.
 */
package com.talrilio.weather360.mapper;

import com.talrilio.weather360.domain.repository2.ThemeRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ThemeMapperFactory implements Factory<ThemeMapper> {
  private final MembersInjector<ThemeMapper> membersInjector;

  private final Provider<ThemeRepository> themeManagerProvider;

  public ThemeMapperFactory(
      MembersInjector<ThemeMapper> membersInjector,
      Provider<ThemeRepository> themeManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    // These asserts have effect only when assertions are enabled.
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public ThemeMapper get() {
    // The repository is fetched on every call. Whether mappers share one repository therefore
    // depends on the scope of themeManagerProvider.
    return MembersInjectors.injectMembers(
        membersInjector, new ThemeMapper(themeManagerProvider.get()));
  }

  public static Factory<ThemeMapper> create(
      MembersInjector<ThemeMapper> membersInjector,
      Provider<ThemeRepository> themeManagerProvider) {
    return new ThemeMapperFactory(membersInjector, themeManagerProvider);
  }
}
