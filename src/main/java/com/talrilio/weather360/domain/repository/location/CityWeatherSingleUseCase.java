/*
 * Removes a given City through WeatherRepository and returns the outcome as a Completable for the
 * SingleUseCase base class, which receives both schedulers.
 */
package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.repository.SingleUseCase;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.WeatherRepository;

import rx.Completable;

/**
 * Remove the given city
 */
public class CityWeatherSingleUseCase extends SingleUseCase<City> {
    private WeatherRepository repository;

    public CityWeatherSingleUseCase(WeatherRepository repository, SubscribeScheduler threadExecutor, ObserveScheduler postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    protected Completable fetchCityWeatherSingle(City params) {
        // Completable.fromObservable discards any items that removeCity emits and keeps only its
        // completion or error signal.
        return Completable.fromObservable(this.repository.removeCity(params));
    }

    @Override
    protected Completable buildUseCase(City params) {
        // Only delegates, so whatever fetchCityWeatherSingle returns is exactly what the base
        // class runs.
        return fetchCityWeatherSingle(params);
    }
}
