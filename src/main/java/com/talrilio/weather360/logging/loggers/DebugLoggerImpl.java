/*
 * A FileLogger whose log() adds a Timber tree that accepts no priority, so messages sent to it
 * through Timber are dropped.
 */
package com.talrilio.weather360.logging.loggers;

public class DebugLoggerImpl implements FileLogger {

    @Override
    public void log() {
        timber.log.Timber.plant(new SilentTree());
    }

    // Tree that drops every message.
    private static class SilentTree extends timber.log.Timber.Tree {
        @Override
        protected boolean isLoggable(int priority) {
            return false;
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
        }
    }
}
