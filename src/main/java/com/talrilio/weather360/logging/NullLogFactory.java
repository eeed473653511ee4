package com.talrilio.weather360.logging;

import com.talrilio.weather360.logging.loggers.NullLogger;

/**
 * Takes no providers, since provideNullLogger has no parameters. Every get() calls the module
 * again.
 */
public final class NullLogFactory implements b.a.b_2 {
    private final AppModule module;

    public NullLogFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static b.a.b_2<NullLogger> create(AppModule module) {
         return new NullLogFactory(module);
    }



    public NullLogger get() {
        // The message states that provideNullLogger must not return null.
        return b.a.d_2.a(module.provideNullLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
