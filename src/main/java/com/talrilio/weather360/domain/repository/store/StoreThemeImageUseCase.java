/*
 * Loads the list of images for one store theme. The theme id given at execution is forwarded to
 * the store theme repository's getStoreThemeImages, and the resulting Observable is returned
 * unchanged. The schedulers are handed to the base use case.
 */
package com.talrilio.weather360.domain.repository.store;

import com.talrilio.weather360.domain.entity.StoreThemeImage;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import java.util.List;

import rx.Observable;

/**
 * A Use case that returns a list of theme images
 */
public class StoreThemeImageUseCase extends ObservableUseCase<List<StoreThemeImage>, Long> {
    private final StoreThemeRepository themeRepository;

    public StoreThemeImageUseCase(StoreThemeRepository themeRepository,
                                  SubscribeScheduler subscribeScheduler,
                                  ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.themeRepository = themeRepository;
    }

    @Override
    protected Observable<List<StoreThemeImage>> buildUseCaseObservable(Long themeId) {
        // No check is made on the id here. A null or unknown id reaches the repository as it is.
        return themeRepository.getStoreThemeImages(themeId);
    }
}
