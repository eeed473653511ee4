/*
 * Looks up saved weather by a string key. The string given at execution goes unchanged to the
 * saved weather repository's getSavedWeatherById, and that Observable is returned. The schedulers
 * go to the base use case.
 */
package com.talrilio.weather360.domain.repository.weather;

import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import rx.Observable;

public class NameWeatherUseCase extends ObservableUseCase<Weather, String> {
    /**
     * Not final, though only the constructor assigns it.
     */
    private SavedWeatherRepository weatherRepository;

    public NameWeatherUseCase(SavedWeatherRepository weatherRepository,
                              SubscribeScheduler subscribeScheduler,
                              ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.weatherRepository = weatherRepository;
    }

    @Override
    protected Observable<Weather> buildUseCaseObservable(String weatherName) {
        // The string is not trimmed, normalised or null-checked before the lookup.
        return weatherRepository.getSavedWeatherById(weatherName);
    }
}
