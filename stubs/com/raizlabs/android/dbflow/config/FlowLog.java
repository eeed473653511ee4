// Stand-in for DBFlow 3.1.1 (no registry serves it): FlowLog, writing to android.util.Log.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public final class FlowLog {

    public enum Level {
        V, D, I, W, E, WTF
    }

    private static Level minimumLevel = Level.E;

    private FlowLog() {
    }

    public static void setMinimumLoggingLevel(Level level) {
        minimumLevel = level;
    }

    public static void log(Level level, Throwable throwable) {
        if (level.ordinal() >= minimumLevel.ordinal()) {
            Log.println(Log.VERBOSE + level.ordinal(), "FlowLog", Log.getStackTraceString(throwable));
        }
    }

    public static void logError(Throwable throwable) {
        log(Level.E, throwable);
    }
}
