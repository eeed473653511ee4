/*
 * Pairs every saved Weather with the astronomy data for its city and emits all the pairs as one
 * list. On each subscription it reads the saved list once, looks up astronomy for each entry in
 * list order, then emits the finished list and completes.
 */
package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherWithAstronomy;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Retrieve saved weather list, each paired with the astronomy data of its city
 */
public class WeatherWithAstronomyUseCase extends ObservableUseCase<List<WeatherWithAstronomy>, Void> {
    private AstronomyRepository astronomyRepository;
    private SavedWeatherRepository weatherListRepository;

    public WeatherWithAstronomyUseCase(SavedWeatherRepository weatherListRepository, SubscribeScheduler threadExecutor, ObserveScheduler postExecutionThread, AstronomyRepository astronomyRepository) {
        super(threadExecutor, postExecutionThread);
        this.astronomyRepository = astronomyRepository;
        this.weatherListRepository = weatherListRepository;
    }

    protected Observable<List<WeatherWithAstronomy>> fetchWeatherWithAstronomy(Void placeholder) {
        // Observable.create puts off all reads until subscription, so building the Observable
        // touches no repository and every subscriber triggers a new pass.
        return Observable.create(subscriber -> emitWeatherWithAstronomy(subscriber));
    }

    void emitWeatherWithAstronomy(Subscriber<? super List<WeatherWithAstronomy>> subscriber) {
        List<WeatherWithAstronomy> weatherWithAstronomyList = new ArrayList<>();
        // Blocks for the first list the saved repository emits and ignores any later ones. If that
        // list is empty, the loop does not run and an empty list is emitted.
        for (Weather weather : weatherListRepository.getAllWeather().toBlocking().first()) {
            // Each astronomy lookup also blocks for its first value, so two saved entries mean two
            // waits, one after the other. An exception from either call leaves this method before
            // onNext runs.
            weatherWithAstronomyList.add(WeatherWithAstronomy.create(weather, astronomyRepository.getAstronomy(weather.city()).toBlocking().first()));
        }
        subscriber.onNext(weatherWithAstronomyList);
        subscriber.onCompleted();
    }

    @Override
    protected Observable buildUseCaseObservable(Void params) {
        return fetchWeatherWithAstronomy(params);
    }
}
