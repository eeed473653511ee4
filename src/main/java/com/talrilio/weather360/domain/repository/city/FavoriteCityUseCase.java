/*
 * Answers whether a City is a favourite by asking AstronomyRepository whether it holds astronomy
 * data for that city. The ObservableUseCase entry points reach isFavorite through
 * buildUseCaseObservable, and the repository's Observable is returned without further work.
 */
package com.talrilio.weather360.domain.repository.city;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

public class FavoriteCityUseCase extends ObservableUseCase<Boolean, City> {

    /**
     * Package-private and not final, so same-package code can replace the repository after
     * construction.
     */
    AstronomyRepository repository;

    public FavoriteCityUseCase(SubscribeScheduler subscribeScheduler,
                               ObserveScheduler observeScheduler,
                               AstronomyRepository repository
    ) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    /**
     * Protected, so a subclass can redefine what counts as a favourite without touching
     * buildUseCaseObservable.
     */
    protected rx.Observable<Boolean> isFavorite(City city) {
        return repository.hasAstronomy(city);
    }


    @Override
    protected rx.Observable<Boolean> buildUseCaseObservable(City city) {
        return isFavorite(city);
    }
}
