/*
 * Bridges location updates in findCityByLocation to LocationRepository.onLocationChanged. The
 * coordinates array is shared with the AutoLocateFunc of the same chain: this step writes the
 * latest fix into it, and the next step reads it to build the City.
 */
package com.talrilio.weather360.data.repository2;

import android.location.Location;

import rx.functions.Func1;

final class LocationChangeFunc implements Func1 {

    private final LocationRepository locationRepository;
    private final float[] coordinates;

    private LocationChangeFunc(LocationRepository locationRepository, float[] coordinates) {
        this.locationRepository = locationRepository;
        this.coordinates = coordinates;
    }

    public static Func1 create(LocationRepository locationRepository, float[] coordinates) {
        return new LocationChangeFunc(locationRepository, coordinates);
    }

    @Override
    public Object call(Object object) {
        return locationRepository.onLocationChanged(coordinates, (Location) object);
    }
}
