/*
 * A NullLogger whose log() has no effect, however often it is called.
 */
package com.talrilio.weather360.logging.loggers;

public class NullLoggerImpl implements NullLogger {
    @Override
    public void log() {

    }
}
