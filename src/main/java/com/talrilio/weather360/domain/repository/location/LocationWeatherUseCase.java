/*
 * Renames a city through WeatherRepository, taking both arguments to renameCity from a String
 * array, and returns the result as a Completable for SingleUseCase.
 */
package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.repository.SingleUseCase;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.WeatherRepository;

import javax.annotation.ParametersAreNullableByDefault;

import rx.Completable;

public class LocationWeatherUseCase extends SingleUseCase<String[]> {
    WeatherRepository repository;

    public LocationWeatherUseCase(SubscribeScheduler threadExecutor, ObserveScheduler postExecutionThread, WeatherRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    protected Completable fetchWeatherForLocation(@ParametersAreNullableByDefault String[] params) {
        // Reads index 0 and then index 1. A null array or one with fewer than two elements throws
        // before renameCity is called, and any extra elements are ignored. Items emitted by the
        // repository are dropped, leaving only completion or error.
        return Completable.fromObservable(this.repository.renameCity(params[0],params[1]));
    }

    @Override
    protected Completable buildUseCase(@ParametersAreNullableByDefault String[] params) {
        return fetchWeatherForLocation(params);
    }
}
