package com.talrilio.weather360.data.exception;

/**
 * Thrown when there is a problem with connecting to google places service
 **/
public class GooglePlacesConnectionErrorException extends Exception {
}
