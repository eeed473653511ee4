/*
 * Turns a search query into an Observable list of place predictions by forwarding the query to the
 * place search repository. The subscribe and observe schedulers go straight to the base use case,
 * and nothing else is stored.
 */
package com.talrilio.weather360.domain.repository.place;

import com.talrilio.weather360.domain.entity.PlacePrediction;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.repository2.PlaceSearchRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import java.util.List;

import rx.Observable;

/**
 * Get the list of places based on search query
 */
public class PlacePredictionUseCase extends ObservableUseCase<List<PlacePrediction>, String> {
    /**
     * Only the constructor assigns this field, and buildUseCaseObservable is the only method that
     * reads it.
     */
    private final PlaceSearchRepository placeRepository;

    public PlacePredictionUseCase(PlaceSearchRepository placeRepository,
                                  SubscribeScheduler subscribeScheduler,
                                  ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.placeRepository = placeRepository;
    }

    @Override
    protected Observable<List<PlacePrediction>> buildUseCaseObservable(String query) {
        // The query is not trimmed or checked for empty or null here. It reaches searchPlaces
        // exactly as the caller gave it.
        return placeRepository.searchPlaces(query);
    }
}
