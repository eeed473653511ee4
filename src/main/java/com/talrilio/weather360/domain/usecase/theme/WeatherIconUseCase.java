/*
 * Turns a WeatherStatus into a stream of icon strings by passing its condition and day flag to
 * WidgetTextFormatter.formatCondition, run through the ObservableUseCase base with its schedulers.
 */
package com.talrilio.weather360.domain.usecase.theme;

import com.talrilio.weather360.domain.entity.WeatherStatus;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;
import com.talrilio.weather360.domain.repository.ObservableUseCase;

public class WeatherIconUseCase extends ObservableUseCase<String, WeatherStatus> {

    private WidgetTextFormatter iconRepository;

    public WeatherIconUseCase(WidgetTextFormatter iconRepository,
                              SubscribeScheduler subscribeScheduler,
                              ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.iconRepository = iconRepository;
    }

    @Override
    protected rx.Observable<String> buildUseCaseObservable(WeatherStatus weatherStatus) {
        // weatherStatus is read while the Observable is being built, so a null input throws
        // NullPointerException at that point instead of arriving as an error on the stream.
        return iconRepository.formatCondition(weatherStatus.weatherStatus(), weatherStatus.isDay());
    }
}
