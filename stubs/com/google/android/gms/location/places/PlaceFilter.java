// Stand-in for Play services' PlaceFilter: only the parameter type of the current-place call.
package com.google.android.gms.location.places;

public final class PlaceFilter {

    private PlaceFilter() {
    }
}
