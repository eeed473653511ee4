// Stand-in for Google Maps' LatLngBounds: only the parameter type of the place autocomplete call.
package com.google.android.gms.maps.model;

public final class LatLngBounds {

    private LatLngBounds() {
    }
}
