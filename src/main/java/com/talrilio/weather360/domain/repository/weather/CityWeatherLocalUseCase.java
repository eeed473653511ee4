/*
 * Gets weather for a City from the widget weather repository. The city given at execution goes to
 * getWidgetWeatherFor, and that Observable is returned unchanged. The schedulers are handed to the
 * base use case.
 */
package com.talrilio.weather360.domain.repository.weather;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import rx.Observable;

public class CityWeatherLocalUseCase extends ObservableUseCase<Weather, City> {
    /**
     * Not final, unlike the store use cases' repositories, but only the constructor assigns it.
     */
    private WidgetWeatherRepository localWeatherRepository;

    public CityWeatherLocalUseCase(WidgetWeatherRepository localWeatherRepository,
                                   SubscribeScheduler subscribeScheduler,
                                   ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.localWeatherRepository = localWeatherRepository;
    }

    @Override
    protected Observable<Weather> buildUseCaseObservable(City city) {
        // No null check on city is made before the call.
        return localWeatherRepository.getWidgetWeatherFor(city);
    }
}
