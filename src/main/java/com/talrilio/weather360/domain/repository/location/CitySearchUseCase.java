/*
 * Runs a place-name search by passing the query to PlaceSearchRepository and exposing the
 * resulting City stream as an ObservableUseCase, which receives both schedulers.
 */
package com.talrilio.weather360.domain.repository.location;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.PlaceSearchRepository;

import rx.Observable;

/**
 * Search and get city by place name
 */
public class CitySearchUseCase extends ObservableUseCase<City, String> {
    private PlaceSearchRepository repository;

    public CitySearchUseCase(PlaceSearchRepository repository, SubscribeScheduler threadExecutor,
                             ObserveScheduler postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    protected Observable<City> searchCity(String query) {
        // The second argument is the fixed value false on every call, and the query string is
        // passed on unchanged, so empty or null text reaches the repository as given.
        return this.repository.getPlaceCity(query, false);
    }

    @Override
    protected Observable buildUseCaseObservable(String query) {
        return searchCity(query);
    }

}
