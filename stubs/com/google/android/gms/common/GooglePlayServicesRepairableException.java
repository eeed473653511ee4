// Stand-in for Play services' GooglePlayServicesRepairableException (getConnectionStatusCode a()).
package com.google.android.gms.common;

public final class GooglePlayServicesRepairableException extends Exception {

    private final int connectionStatusCode;

    /**
     * Holds no resolution intent, unlike Play services, whose exception also carries one for the
     * repair screen.
     */
    public GooglePlayServicesRepairableException(int connectionStatusCode, String message) {
        super(message);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int a() {
        return connectionStatusCode;
    }
}
