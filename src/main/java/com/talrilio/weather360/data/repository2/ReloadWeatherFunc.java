/*
 * Second half of deleteAndLoadWeather: once removeCity emits its Void, call passes it to
 * weatherAfterDelete, which re-adds the captured City and returns its weather through getWeather.
 */
package com.talrilio.weather360.data.repository2;

import com.talrilio.weather360.domain.entity.City;

import rx.functions.Func1;

final class ReloadWeatherFunc implements Func1 {

    private final LocationRepository locationRepository;
    private final City city;

    private ReloadWeatherFunc(LocationRepository locationRepository, City city) {
        this.locationRepository = locationRepository;
        this.city = city;
    }

    public static Func1 create(LocationRepository locationRepository, City city) {
        return new ReloadWeatherFunc(locationRepository, city);
    }

    @Override
    public Object call(Object object) {
        return locationRepository.weatherAfterDelete(city, (Void) object);
    }
}
