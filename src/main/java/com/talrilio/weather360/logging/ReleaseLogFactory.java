package com.talrilio.weather360.logging;

import android.app.Application;

import com.talrilio.weather360.logging.loggers.ReleaseLogger;

/**
 * Supplies ReleaseLogger through AppModule.provideReleaseLogger. Nothing is cached: every get()
 * calls application.b() and the module method again.
 */
public final class ReleaseLogFactory implements b.a.b_2 {
    private final AppModule module;

    private final e.a.a_2<Application> application;

    public ReleaseLogFactory(AppModule module, e.a.a_2<Application> applicationProvider) {
        // These asserts are checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.application = applicationProvider;
    }


    public static b.a.b_2<ReleaseLogger> create(AppModule module, e.a.a_2<Application> applicationProvider) {
         return new ReleaseLogFactory(module, applicationProvider);
    }



    public ReleaseLogger get() {
        // The message states that provideReleaseLogger must not return null.
        return b.a.d_2.a(module.provideReleaseLogger(application.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
