/*
 * Runs ThemeImporter.cancelImport() and then ThemeRepository.getTheme(themeId) in sequence,
 * reporting only completion or failure as a Completable through the SingleUseCase base.
 */
package com.talrilio.weather360.domain.usecase.theme;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.ThemeImporter;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.repository.SingleUseCase;

public class ThemeQueryUseCase extends SingleUseCase<Integer> {

    private final ThemeImporter queryBuilder;

    private final ThemeRepository repository;

    public ThemeQueryUseCase(ThemeImporter queryBuilder,
                             ThemeRepository repository,
                             SubscribeScheduler subscribeScheduler,
                             ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.queryBuilder = queryBuilder;
        this.repository = repository;
    }

    @Override
    protected rx.Completable buildUseCase(Integer themeId) {
        // andThen subscribes to getTheme's Observable only after cancelImport completes; if
        // cancelImport fails, the theme is never fetched and that error is passed on.
        // toCompletable then discards whatever getTheme emits.
        return queryBuilder.cancelImport()
                .andThen(repository.getTheme(themeId))
                .toCompletable();
    }
}
