package com.talrilio.weather360.domain.usecase.theme;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.repository.SingleUseCase;

/**
 * Takes a theme id as its only input. Nothing else about the theme is passed in.
 */
public class GetThemeUseCase extends SingleUseCase<Integer> {

    private final ThemeRepository repository;

    public GetThemeUseCase(ThemeRepository repository,
                           SubscribeScheduler subscribeScheduler,
                           ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    protected rx.Completable buildUseCase(Integer themeId) {
        // The repository result goes straight to rx.Completable.fromObservable. themeId is not checked here, so a null
        // is handed on to getTheme as is.
        return rx.Completable.fromObservable(repository.getTheme(themeId));
    }

}
