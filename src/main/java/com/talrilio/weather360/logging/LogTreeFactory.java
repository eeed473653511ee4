/*
 * Gets a DebugLogger from AppModule.provideLogTree, passing an Application taken from its
 * provider. No result is kept, so each get() repeats both calls.
 */
package com.talrilio.weather360.logging;

import android.app.Application;

import com.talrilio.weather360.logging.loggers.DebugLogger;

public final class LogTreeFactory implements dagger.internal.Factory {
    private final AppModule module;

    private final javax.inject.Provider<Application> application;

    public LogTreeFactory(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.application = applicationProvider;
    }


    public static dagger.internal.Factory<DebugLogger> create(AppModule module, javax.inject.Provider<Application> applicationProvider) {
         return new LogTreeFactory(module, applicationProvider);
    }


    public DebugLogger get() {
        // The Application is fetched before the module is called; a null logger from the module
        // throws a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(module.provideLogTree(application.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
