/*
 * Wraps ThemeRepository.getThemes() as an ObservableUseCase that takes no input and emits lists of
 * Theme, leaving threading to the two schedulers handed to the base class.
 */
package com.talrilio.weather360.domain.usecase.theme;

import com.talrilio.weather360.domain.entity.Theme;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.repository.ObservableUseCase;

import java.util.List;

public class GetThemesUseCase extends ObservableUseCase<List<Theme>, Void> {

    ThemeRepository repository;

    public GetThemesUseCase(ThemeRepository repository, SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    /**
     * The Void parameter is never read, so callers can pass null; the repository's Observable is
     * returned unchanged.
     */
    @Override
    protected rx.Observable<List<Theme>> buildUseCaseObservable(Void params) {
        return repository.getThemes();
    }


}
