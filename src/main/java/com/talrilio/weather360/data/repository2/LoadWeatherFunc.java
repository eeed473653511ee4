/*
 * Used by getCurrentWeather to send each located City to deleteAndLoadWeather, which removes that
 * city's stored row and then re-adds it and fetches its weather.
 */
package com.talrilio.weather360.data.repository2;

import com.talrilio.weather360.domain.entity.City;

import rx.functions.Func1;

final class LoadWeatherFunc implements Func1 {

    private final LocationRepository locationRepository;

    private LoadWeatherFunc(LocationRepository locationRepository) {
        this.locationRepository = locationRepository;
    }

    public static Func1 create(LocationRepository locationRepository) {
        return new LoadWeatherFunc(locationRepository);
    }

    @Override
    public Object call(Object object) {
        return locationRepository.deleteAndLoadWeather((City) object);
    }
}
