/*
 * Error hook that LocationRepository.getWeather attaches with doOnError; it keeps the City being
 * added so a failure can be handed to onAddCityError together with the Throwable.
 */
package com.talrilio.weather360.data.repository2;

import com.talrilio.weather360.domain.entity.City;

import rx.functions.Action1;

final class CityErrorAction implements Action1 {

    private final LocationRepository locationRepository;
    private final City city;

    private CityErrorAction(LocationRepository locationRepository, City city) {
        this.locationRepository = locationRepository;
        this.city = city;
    }

    public static Action1 create(LocationRepository locationRepository, City city) {
        return new CityErrorAction(locationRepository, city);
    }

    @Override
    public void call(Object object) {
        // doOnError supplies the Throwable; the error still continues downstream after this runs.
        locationRepository.onAddCityError(city, (Throwable) object);
    }
}
