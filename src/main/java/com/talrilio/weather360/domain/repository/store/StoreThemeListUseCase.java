/*
 * Produces the store theme list after merging it with the theme repository's list. Both lists are
 * fetched as Observables and combined by MergeThemesFunction, which keeps each store theme whose
 * name matches no theme name, ignoring case, and sorts the kept ones by ascending id.
 */
package com.talrilio.weather360.domain.repository.store;

import com.talrilio.weather360.domain.entity.StoreTheme;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import java.util.List;

import javax.annotation.ParametersAreNullableByDefault;

import rx.Observable;

/**
 * Returns a list of store themes
 */
public class StoreThemeListUseCase extends ObservableUseCase<List<StoreTheme>, Void> {

    private final StoreThemeRepository themeRepository;
    /**
     * Despite its name, this is a ThemeRepository, and its themes decide which store themes are
     * dropped.
     */
    private final ThemeRepository imageRepository;

    public StoreThemeListUseCase(StoreThemeRepository themeRepository,
                                 ThemeRepository imageRepository,
                                 SubscribeScheduler subscribeScheduler,
                                 ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.themeRepository = themeRepository;
        this.imageRepository = imageRepository;
    }

    @Override
    protected Observable<List<StoreTheme>> buildUseCaseObservable(@ParametersAreNullableByDefault Void parameter) {
        // zip pairs the nth emission of each source, so a result appears only after both lists
        // arrive, and an error from either source ends it. Example: store themes 3 Ocean and 1
        // Forest with a theme named ocean give [1 Forest].
        return Observable.zip(themeRepository.getStoreThemes(),
                imageRepository.getThemes(),
                MergeThemesFunction.getInstance());
    }
}
