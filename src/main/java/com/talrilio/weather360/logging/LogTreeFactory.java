package com.talrilio.weather360.logging;

import android.app.Application;

import com.talrilio.weather360.logging.loggers.DebugLogger;

/**
 * Supplies DebugLogger through AppModule.provideLogTree. The constructor only stores the module
 * and provider, and each get() calls them again, so no instance is kept here.
 */
public final class LogTreeFactory implements b.a.b_2 {
    private final AppModule module;

    private final e.a.a_2<Application> application;

    public LogTreeFactory(AppModule module, e.a.a_2<Application> applicationProvider) {
        // These asserts are checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.application = applicationProvider;
    }


    public static b.a.b_2<DebugLogger> create(AppModule module, e.a.a_2<Application> applicationProvider) {
         return new LogTreeFactory(module, applicationProvider);
    }


    public DebugLogger get() {
        // The message states that provideLogTree must not return null.
        return b.a.d_2.a(module.provideLogTree(application.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
