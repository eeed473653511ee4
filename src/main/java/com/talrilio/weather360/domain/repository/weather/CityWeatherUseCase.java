/*
 * Gets the saved weather for a City. The city given at execution is passed to the saved weather
 * repository's getSavedWeather, and that Observable is returned unchanged. The schedulers go to
 * the base use case.
 */
package com.talrilio.weather360.domain.repository.weather;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import rx.Observable;

public class CityWeatherUseCase extends ObservableUseCase<Weather, City> {
    /**
     * Not final, but only the constructor assigns it.
     */
    private SavedWeatherRepository weatherRepository;

    public CityWeatherUseCase(SavedWeatherRepository weatherRepository,
                              SubscribeScheduler subscribeScheduler,
                              ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.weatherRepository = weatherRepository;
    }

    @Override
    protected Observable<Weather> buildUseCaseObservable(City city) {
        // The city is not checked for null before the call.
        return weatherRepository.getSavedWeather(city);
    }
}
