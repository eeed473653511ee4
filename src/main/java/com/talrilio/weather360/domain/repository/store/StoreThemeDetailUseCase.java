/*
 * Fetches the detail of one store theme. The theme id given at execution goes to the store theme
 * repository's getStoreThemeDetail, and that Observable is returned unchanged. The two schedulers
 * are handed to the base use case.
 */
package com.talrilio.weather360.domain.repository.store;

import com.talrilio.weather360.domain.entity.StoreThemeDetail;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import rx.Observable;

/**
 * Use case for getting a single theme detail from store
 */
public class StoreThemeDetailUseCase extends ObservableUseCase<StoreThemeDetail, Long> {

    private final StoreThemeRepository themeRepository;

    public StoreThemeDetailUseCase(StoreThemeRepository themeRepository,
                                   SubscribeScheduler subscribeScheduler,
                                   ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.themeRepository = themeRepository;
    }

    @Override
    protected Observable<StoreThemeDetail> buildUseCaseObservable(Long themeId) {
        // The Long id is passed as given, and a null id is not checked here.
        return themeRepository.getStoreThemeDetail(themeId);
    }
}
