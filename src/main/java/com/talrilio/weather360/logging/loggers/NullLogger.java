/*
 * Subtype used for the null logger; it adds nothing to log().
 */
package com.talrilio.weather360.logging.loggers;

public interface NullLogger extends Logger {
}
