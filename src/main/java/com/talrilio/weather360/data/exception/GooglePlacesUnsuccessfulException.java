package com.talrilio.weather360.data.exception;

/**
 * Thrown when a google places request is unsuccessful
 **/
public class GooglePlacesUnsuccessfulException extends Exception {

    /**
     * Keeps the caller's description of the failed request as the exception message.
     */
    public GooglePlacesUnsuccessfulException(String detailMessage) {
        super(detailMessage);
    }
}
