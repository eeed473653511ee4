package com.talrilio.weather360.logging;

import com.talrilio.weather360.logging.loggers.CrashLogger;

/**
 * Takes no providers, since provideCrashLogger has no parameters. Every get() calls the module
 * again.
 */
public final class CrashLogFactory implements b.a.b_2 {
    private final AppModule module;

    public CrashLogFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }


    public static b.a.b_2<CrashLogger> create(AppModule module) {
         return new CrashLogFactory(module);
    }



    public CrashLogger get() {
        // The message states that provideCrashLogger must not return null.
        return b.a.d_2.a(module.provideCrashLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
