package com.talrilio.weather360.logging;

import com.talrilio.weather360.logging.loggers.FileLogger;

/**
 * Takes no providers, since provideFileLogger has no parameters. Every get() calls the module
 * again.
 */
public final class FileLogFactory implements b.a.b_2 {
    private final AppModule module;

    public FileLogFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }


    public static b.a.b_2<FileLogger> create(AppModule module) {
         return new FileLogFactory(module);
    }



    public FileLogger get() {
        // The message states that provideFileLogger must not return null.
        return b.a.d_2.a(module.provideFileLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
