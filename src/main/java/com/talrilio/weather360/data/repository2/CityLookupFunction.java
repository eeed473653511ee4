/*
 * Adapts a WeatherRepository into an RxJava Func1, so a stream of City values can be flatMapped
 * into each city's saved weather.
 */
package com.talrilio.weather360.data.repository2;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;

import rx.Observable;
import rx.functions.Func1;

final class CityLookupFunction implements Func1<City, Observable<Weather>> {

    private final WeatherRepository source;

    private CityLookupFunction(WeatherRepository source) {
        this.source = source;
    }

    /**
     * This is the only way to get an instance, because the constructor is private.
     */
    public static Func1<City, Observable<Weather>> create(WeatherRepository source) {
        return new CityLookupFunction(source);
    }

    @Override
    public Observable<Weather> call(final City city) {
        // Delegates to getSavedWeather on every call, with no caching or transformation in
        // between.
        return source.getSavedWeather(city);
    }
}
