/*
 * Fetches Weather for a given City by passing it straight to WeatherRepository.getWeather and
 * exposing the result through ObservableUseCase with the two schedulers.
 */
package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.WeatherRepository;

import rx.Observable;

/**
 * Get weather data for selected city
 */
public class WeatherForCityUseCase extends ObservableUseCase<Weather, City> {
    private WeatherRepository repository;

    public WeatherForCityUseCase(WeatherRepository repository, SubscribeScheduler threadExecutor, ObserveScheduler postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    protected Observable<Weather> fetchWeatherForCity(City city) {
        // The city is not checked here, so a null city is passed to the repository as it is.
        return this.repository.getWeather(city);
    }

    @Override
    protected Observable buildUseCaseObservable(City params) {
        // Only delegates, so what fetchWeatherForCity returns is the stream the base class uses.
        return fetchWeatherForCity(params);
    }
}
