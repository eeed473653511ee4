/*
 * Package-private interface with one method, so its public subtypes can be built from lambdas.
 */
package com.talrilio.weather360.logging.loggers;

interface Logger {


    void log();
}
