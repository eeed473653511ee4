/*
 * Crash-logging subtype that adds nothing to Logger's single log() method.
 */
package com.talrilio.weather360.logging.loggers;

public interface CrashLogger extends Logger {
}
