/*
 * Declares an empty public class with no fields or methods.
 */
package com.talrilio.weather360.service.autolocate.callback;

public class AutoLocateCallbacks {
}
