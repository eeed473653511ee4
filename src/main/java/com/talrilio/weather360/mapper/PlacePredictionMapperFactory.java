/*
 * Dagger factory for PlacePredictionMapper, which has no constructor dependencies. get returns a
 * new instance after running the members injector on it.
 */
package com.talrilio.weather360.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlacePredictionMapperFactory implements Factory<PlacePredictionMapper> {
  private final MembersInjector<PlacePredictionMapper> membersInjector;

  public PlacePredictionMapperFactory(MembersInjector<PlacePredictionMapper> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PlacePredictionMapper get() {
    // No provider is needed, because the mapper's constructor takes no arguments.
    return MembersInjectors.injectMembers(
        membersInjector, new PlacePredictionMapper());
  }

  public static Factory<PlacePredictionMapper> create(
      MembersInjector<PlacePredictionMapper> membersInjector) {
    return new PlacePredictionMapperFactory(membersInjector);
  }
}
