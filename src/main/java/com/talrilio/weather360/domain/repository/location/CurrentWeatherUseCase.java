/*
 * Exposes the repository's current weather as an Observable of Weather. The use case needs no
 * input, so its Void parameter is never read.
 */
package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.WeatherRepository;

import rx.Observable;

public class CurrentWeatherUseCase extends ObservableUseCase<Weather, Void> {
    private WeatherRepository repository;

    /**
     * Schedulers come first and the repository last here, unlike in CitySearchUseCase, and
     * CurrentWeatherUseCaseFactory.get() passes its provider values in this order.
     */
    public CurrentWeatherUseCase(SubscribeScheduler threadExecutor, ObserveScheduler postExecutionThread,
                                 WeatherRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    protected Observable<Weather> fetchCurrentWeather(Void params) {
        return this.repository.getCurrentWeather();
    }

    @Override
    protected Observable buildUseCaseObservable(Void params) {
        return fetchCurrentWeather(params);
    }
}
