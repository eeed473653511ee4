/*
 * Zip combiner for getSavedWeather: receives the daily, hourly and current results of the three
 * database queries, in the order they are given to Observable.zip, and hands them to
 * WeatherRepository.buildWeather with the City captured at creation.
 */
package com.talrilio.weather360.data.repository2;

import com.talrilio.weather.database.currentcondition.CurrentCondition2;
import com.talrilio.weather.database.currentcondition.CurrentWeather;
import com.talrilio.weather.database.currentcondition.DailyWeatherBase;
import com.talrilio.weather360.domain.entity.City;

import java.util.List;

import rx.functions.Func3;

final class WeatherZipFunc implements Func3 {

    private final WeatherRepository repository;
    private final City city;

    private WeatherZipFunc(WeatherRepository repository, City city) {
        this.repository = repository;
        this.city = city;
    }

    public static Func3 create(WeatherRepository repository, City city) {
        return new WeatherZipFunc(repository, city);
    }

    @Override
    public Object call(Object daily, Object hourly, Object current) {
        // The casts rely on that argument order; a different order shows up as a
        // ClassCastException here for the current weather, or later when list elements are read.
        return repository.buildWeather(city, (List<CurrentCondition2>) daily, (List<DailyWeatherBase>) hourly, (CurrentWeather) current);
    }
}
