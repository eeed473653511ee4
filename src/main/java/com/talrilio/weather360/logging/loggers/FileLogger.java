/*
 * Logger subtype implemented by DebugLoggerImpl; AppModule returns its file logger under this
 * type.
 */
package com.talrilio.weather360.logging.loggers;

public interface FileLogger extends Logger {
}
