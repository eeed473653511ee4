/*
 * Supplies the app's loggers. The debug, crash and release loggers are lambdas whose log() does
 * nothing. The file logger plants a Timber tree that drops every message, and the null logger is a
 * NullLoggerImpl.
 */
package com.talrilio.weather360.logging;

import android.app.Application;

import com.talrilio.weather360.logging.loggers.CrashLogger;
import com.talrilio.weather360.logging.loggers.DebugLogger;
import com.talrilio.weather360.logging.loggers.DebugLoggerImpl;
import com.talrilio.weather360.logging.loggers.FileLogger;
import com.talrilio.weather360.logging.loggers.NullLogger;
import com.talrilio.weather360.logging.loggers.NullLoggerImpl;
import com.talrilio.weather360.logging.loggers.ReleaseLogger;

public class AppModule {

    public DebugLogger provideLogTree(Application application) {
        // A lambda fits because Logger declares the single abstract method log().
        return () -> {
        };
    }

    public CrashLogger provideCrashLogger() {
        return () -> {
        };
    }

    public ReleaseLogger provideReleaseLogger(Application application) {
        return () -> {
        };
    }

    public FileLogger provideFileLogger() {
        // Each log() call on the returned object plants one more silent tree.
        return new DebugLoggerImpl();
    }

    public NullLogger provideNullLogger() {
        return new NullLoggerImpl();
    }
}
