// Stand-in for Play services' PlaceLikelihood (getPlace b()).
package com.google.android.gms.location.places;

public final class PlaceLikelihood {

    private final Place place;
    private final float likelihood;

    public PlaceLikelihood(Place place, float likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    public Place b() {
        return place;
    }

    public float getLikelihood() {
        return likelihood;
    }
}
