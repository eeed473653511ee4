package com.talrilio.weather360.logging.loggers;

public class DebugLoggerImpl implements FileLogger {

    @Override
    public void log() {
        // Every call passes a new SilentTree, so repeated calls pass separate instances.
        j.a.a_2.a(new SilentTree());
    }

    // Tree that drops every message.
    private static class SilentTree extends j.a.a_2.a_3 {
        @Override
        protected boolean a(int priority) {
            // Returns false for every priority, with no check on its range.
            return false;
        }

        @Override
        protected void a(int priority, String tag, String message, Throwable t) {
        }
    }
}
