/*
 * Checked exception with no fields or message of its own; callers must declare or catch it.
 */
package com.talrilio.weather360.domain.exception;

public class NoInternetConnection extends Exception {
}
