/*
 * Adapts LocationRepository.addCityToDatabase to an untyped RxJava Func1, so getWeather can
 * flatMap a City into the Observable that saves it and then yields its widget weather; call casts
 * its argument to City.
 */
package com.talrilio.weather360.data.repository2;

import com.talrilio.weather360.domain.entity.City;

import rx.functions.Func1;

final class AddCityFunc implements Func1 {

    private final LocationRepository locationRepository;


    private AddCityFunc(LocationRepository locationRepository) {
        this.locationRepository = locationRepository;
    }

    public static Func1 create(LocationRepository locationRepository) {
        return new AddCityFunc(locationRepository);
    }

    @Override
    public Object call(Object object) {
        return locationRepository.addCityToDatabase((City) object);
    }
}
