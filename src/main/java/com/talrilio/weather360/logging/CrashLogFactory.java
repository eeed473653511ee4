/*
 * Returns module.provideCrashLogger() on every get() and throws a NullPointerException with the
 * given message if that is null; create is a shortcut for the constructor.
 */
package com.talrilio.weather360.logging;

import com.talrilio.weather360.logging.loggers.CrashLogger;

public final class CrashLogFactory implements dagger.internal.Factory {
    private final AppModule module;

    public CrashLogFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }


    public static dagger.internal.Factory<CrashLogger> create(AppModule module) {
         return new CrashLogFactory(module);
    }



    public CrashLogger get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideCrashLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
