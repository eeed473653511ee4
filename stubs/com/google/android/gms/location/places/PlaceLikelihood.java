// Stand-in for Play services' PlaceLikelihood (getPlace b()).
package com.google.android.gms.location.places;

public final class PlaceLikelihood {

    private final Place place;

    public PlaceLikelihood(Place place, float likelihood) {
        this.place = place;
    }

    public Place b() {
        return place;
    }
}
