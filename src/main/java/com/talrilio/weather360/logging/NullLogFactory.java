/*
 * Returns module.provideNullLogger() on every get(), which is a new NullLoggerImpl each time; a
 * null result throws a NullPointerException with the message.
 */
package com.talrilio.weather360.logging;

import com.talrilio.weather360.logging.loggers.NullLogger;

public final class NullLogFactory implements dagger.internal.Factory {
    private final AppModule module;

    public NullLogFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory<NullLogger> create(AppModule module) {
         return new NullLogFactory(module);
    }



    public NullLogger get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideNullLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
