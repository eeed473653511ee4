/*
 * This Dagger factory for StoreThemePresenter asks each of its six providers for a value on every
 * get(), passes the values to the presenter's constructor in order, and runs the members injector
 * on the result. No instance is cached here, so every call yields a separate presenter. Its
 * dependencies are shared with other presenters only when the providers hand out shared objects.
 */
package com.talrilio.weather360.ui.store.presenter;

import com.talrilio.weather360.domain.cache.IntegerSubject;
import com.talrilio.weather360.domain.repository.store.StoreThemeDetailUseCase;
import com.talrilio.weather360.domain.repository.store.StoreThemeImageUseCase;
import com.talrilio.weather360.domain.theme.ThemeRepository;
import com.talrilio.weather360.domain.usecase.theme.GetThemeUseCase;
import com.talrilio.weather360.mapper.StoreThemeImageMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new StoreThemePresenter from fresh provider values on every get().
 */
public final class StoreThemePresenter_Factory implements Factory<StoreThemePresenter> {
    /**
     * The members injector runs on the built presenter after its constructor, for any members the
     * presenter declares for injection.
     */
    private final MembersInjector<StoreThemePresenter> membersInjector;
    private final Provider<StoreThemeImageUseCase> imageUseCaseProvider;
    private final Provider<StoreThemeDetailUseCase> detailUseCaseProvider;
    private final Provider<ThemeRepository> themeManagerProvider;
    private final Provider<StoreThemeImageMapper> imageMapperProvider;
    /**
     * This provider and the applied theme provider are both queried on every get(), since their
     * values are constructor arguments.
     */
    private final Provider<GetThemeUseCase> getThemeUseCaseProvider;
    private final Provider<IntegerSubject> appliedThemeProvider;

    public StoreThemePresenter_Factory(MembersInjector<StoreThemePresenter> membersInjector,
                                       Provider<StoreThemeImageUseCase> imageUseCaseProvider,
                                       Provider<StoreThemeDetailUseCase> detailUseCaseProvider,
                                       Provider<ThemeRepository> themeManagerProvider,
                                       Provider<StoreThemeImageMapper> imageMapperProvider,
                                       Provider<GetThemeUseCase> getThemeUseCaseProvider,
                                       Provider<IntegerSubject> appliedThemeProvider) {
        // Only the provider references are kept. Nothing is resolved until get() runs, so building
        // the factory constructs no dependency.
        this.membersInjector = membersInjector;
        this.imageUseCaseProvider = imageUseCaseProvider;
        this.detailUseCaseProvider = detailUseCaseProvider;
        this.themeManagerProvider = themeManagerProvider;
        this.imageMapperProvider = imageMapperProvider;
        this.getThemeUseCaseProvider = getThemeUseCaseProvider;
        this.appliedThemeProvider = appliedThemeProvider;
    }

    @Override
    public StoreThemePresenter get() {
        // Values go by position, matching the constructor's parameter list: image use case, detail
        // use case, theme repository, image mapper, theme use case, applied theme subject.
        return MembersInjectors.injectMembers(membersInjector, new StoreThemePresenter(
                imageUseCaseProvider.get(), detailUseCaseProvider.get(), themeManagerProvider.get(),
                imageMapperProvider.get(), getThemeUseCaseProvider.get(), appliedThemeProvider.get()));
    }

    /**
     * This has the same effect as the constructor, with the arguments in the same order.
     */
    public static Factory<StoreThemePresenter> create(MembersInjector<StoreThemePresenter> membersInjector,
                                                      Provider<StoreThemeImageUseCase> imageUseCaseProvider,
                                                      Provider<StoreThemeDetailUseCase> detailUseCaseProvider,
                                                      Provider<ThemeRepository> themeManagerProvider,
                                                      Provider<StoreThemeImageMapper> imageMapperProvider,
                                                      Provider<GetThemeUseCase> getThemeUseCaseProvider,
                                                      Provider<IntegerSubject> appliedThemeProvider) {
        return new StoreThemePresenter_Factory(membersInjector, imageUseCaseProvider, detailUseCaseProvider,
                themeManagerProvider, imageMapperProvider, getThemeUseCaseProvider, appliedThemeProvider);
    }
}
