/*
 * Returns all saved weather entries as one Observable list, taken directly from the saved weather
 * repository's getAllWeather. The schedulers go to the base use case.
 */
package com.talrilio.weather360.domain.repository.weather;

import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import java.util.List;

import rx.Observable;

/**
 * Returns a list of models, from repository
 */
public class WeatherListUseCase extends ObservableUseCase<List<Weather>, Void> {

    /**
     * Not final, but only the constructor assigns it.
     */
    private SavedWeatherRepository weatherRepository;

    public WeatherListUseCase(SavedWeatherRepository weatherRepository,
                              SubscribeScheduler subscribeScheduler,
                              ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.weatherRepository = weatherRepository;
    }

    @Override
    protected Observable<List<Weather>> buildUseCaseObservable(Void parameter) {
        // The Void parameter is never read. Its only possible value is null, and getAllWeather
        // takes no argument.
        return weatherRepository.getAllWeather();
    }
}
