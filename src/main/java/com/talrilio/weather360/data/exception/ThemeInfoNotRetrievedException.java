package com.talrilio.weather360.data.exception;

/**
 * Thrown when there is a problem with retrieving theme info
 **/
public class ThemeInfoNotRetrievedException extends Exception {
}
