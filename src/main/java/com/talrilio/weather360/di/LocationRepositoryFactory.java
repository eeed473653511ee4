/*
 * Supplies an AstronomyRepository from ServiceModule.provideLocationRepository, which constructs a
 * new data-layer AstronomyRepository on every get(), since nothing here caches it.
 */
package com.talrilio.weather360.di;

import com.talrilio.weather360.domain.repository2.AstronomyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationRepositoryFactory implements Factory<AstronomyRepository> {

    private final ServiceModule module;

    public LocationRepositoryFactory(ServiceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AstronomyRepository get() {
        return provideLocationRepository();
    }

    public static Factory<AstronomyRepository> create(ServiceModule module) {
        return new LocationRepositoryFactory(module);
    }

    public AstronomyRepository provideLocationRepository() {
        // The module call takes no inputs. A null result would throw a NullPointerException with
        // the message shown.
        return Preconditions.checkNotNull(this.module.provideLocationRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
