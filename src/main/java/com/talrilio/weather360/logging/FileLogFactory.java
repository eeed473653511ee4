/*
 * Returns module.provideFileLogger() on every get(), so each call yields a new DebugLoggerImpl; a
 * null result throws a NullPointerException with the given message.
 */
package com.talrilio.weather360.logging;

import com.talrilio.weather360.logging.loggers.FileLogger;

public final class FileLogFactory implements dagger.internal.Factory {
    private final AppModule module;

    public FileLogFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }


    public static dagger.internal.Factory<FileLogger> create(AppModule module) {
         return new FileLogFactory(module);
    }



    public FileLogger get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideFileLogger(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
