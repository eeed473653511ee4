/*
 * Produces the LocationListener by passing the provided Context to
 * ServiceModule.provideDataMining, which builds a DataMiningManager with a fresh DataCollector and
 * DataReporter. Each get() therefore creates a new manager, and a null result throws a
 * NullPointerException.
 */
package com.talrilio.weather360.di;

import android.content.Context;

import com.talrilio.weather360.domain.location.LocationListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataMiningFactory implements Factory<LocationListener> {

    private final ServiceModule module;
    private final Provider<Context> context;

    public DataMiningFactory(ServiceModule module, Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public LocationListener get() {
        return provideDataMining();
    }

    public static Factory<LocationListener> create(ServiceModule module, Provider<Context> context) {
        return new DataMiningFactory(module, context);
    }

    public LocationListener provideDataMining() {
        // context.get() runs inside every call, so the context is resolved when the listener is
        // requested, not when the factory is built.
        return Preconditions.checkNotNull(this.module.provideDataMining(this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
