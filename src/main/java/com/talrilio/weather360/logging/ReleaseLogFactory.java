/*
 * Gets a ReleaseLogger by passing an Application from its provider to the module, and fails fast
 * on a null result instead of handing null to callers.
 */
package com.talrilio.weather360.logging;

import android.app.Application;

import com.talrilio.weather360.logging.loggers.ReleaseLogger;

/**
 * Supplies ReleaseLogger through AppModule.provideReleaseLogger. Nothing is cached: every get()
 * calls application.get() and the module method again.
 */
public final class ReleaseLogFactory implements dagger.internal.Factory {
    private final AppModule module;

    private final javax.inject.Provider<Application> application;

    /**
     * Assertions are active only when enabled at runtime; with them off, a null argument is stored
     * and fails at get().
     */
    public ReleaseLogFactory(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.application = applicationProvider;
    }


    public static dagger.internal.Factory<ReleaseLogger> create(AppModule module, javax.inject.Provider<Application> applicationProvider) {
         return new ReleaseLogFactory(module, applicationProvider);
    }



    /**
     * The provider is called first, then the module; a null logger throws a NullPointerException
     * carrying this message.
     */
    public ReleaseLogger get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideReleaseLogger(application.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
