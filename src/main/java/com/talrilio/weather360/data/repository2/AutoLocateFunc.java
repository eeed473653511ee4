/*
 * Turns a list of geocoded addresses into a one-item Observable of an auto-located City, as the
 * last flatMap step of LocationRepository.findCityByLocation. The coordinates array is the one
 * LocationChangeFunc fills for the same fix, so this step depends on running after it.
 */
package com.talrilio.weather360.data.repository2;

import android.location.Address;

import com.talrilio.weather360.domain.entity.City;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class AutoLocateFunc implements Func1 {

    private final float[] coordinates;

    private AutoLocateFunc(float[] coordinates) {
        this.coordinates = coordinates;
    }

    public static Func1 create(float[] coordinates) {
        return new AutoLocateFunc(coordinates);
    }

    @Override
    public Object call(Object object) {
        // Only the first address is used, locality as name and admin area as state; an empty list
        // makes get(0) throw IndexOutOfBoundsException. The City gets id AUTO_LOCATED, the
        // auto-located flag and order 0.
        List<Address> addresses = (List<Address>) object;
        return Observable.just(City.create("AUTO_LOCATED",
                addresses.get(0).getLocality(),
                addresses.get(0).getAdminArea(),
                coordinates[0],
                coordinates[1],
                true,
                0));
    }
}
