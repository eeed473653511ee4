/*
 * Wraps WeatherRepository.toCity as an untyped RxJava Func1 so getSavedWeatherById can map a
 * stored LocationEntity to a City; the cast in call assumes every emitted item is a
 * LocationEntity.
 */
package com.talrilio.weather360.data.repository2;

import com.talrilio.weather.database.currentcondition.LocationEntity;

import rx.functions.Func1;

final class CityEntityMapFunc implements Func1 {

    private final WeatherRepository repository;

    private CityEntityMapFunc(WeatherRepository repository) {
        this.repository = repository;
    }

    public static Func1 create(WeatherRepository repository) {
        return new CityEntityMapFunc(repository);
    }

    @Override
    public Object call(Object object) {
        return repository.toCity((LocationEntity) object);
    }
}
