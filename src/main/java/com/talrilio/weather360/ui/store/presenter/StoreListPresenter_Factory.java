/*
 * This Dagger factory builds a StoreListPresenter by taking one value from each of five providers,
 * in the presenter's constructor order, then running the members injector on the new object. The
 * factory keeps no instance, so each get() yields a separate presenter. Whether the use cases and
 * mappers inside are shared between presenters depends only on what the providers return.
 */
package com.talrilio.weather360.ui.store.presenter;

import com.talrilio.weather360.domain.repository.store.StoreThemeListUseCase;
import com.talrilio.weather360.domain.usecase.theme.GetThemeUseCase;
import com.talrilio.weather360.domain.usecase.theme.GetThemesUseCase;
import com.talrilio.weather360.mapper.StoreThemeMapper;
import com.talrilio.weather360.mapper.ThemeMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new StoreListPresenter from fresh provider values on every get().
 */
public final class StoreListPresenter_Factory implements Factory<StoreListPresenter> {
    /**
     * The members injector is applied to the presenter after its constructor returns, for any
     * injected members the presenter declares.
     */
    private final MembersInjector<StoreListPresenter> membersInjector;
    private final Provider<StoreThemeListUseCase> storeThemeListUseCaseProvider;
    private final Provider<StoreThemeMapper> storeThemeMapperProvider;
    private final Provider<ThemeMapper> themeMapperProvider;
    private final Provider<GetThemesUseCase> getThemesUseCaseProvider;
    private final Provider<GetThemeUseCase> getThemeUseCaseProvider;

    public StoreListPresenter_Factory(MembersInjector<StoreListPresenter> membersInjector,
                                      Provider<StoreThemeListUseCase> storeThemeListUseCaseProvider,
                                      Provider<StoreThemeMapper> storeThemeMapperProvider,
                                      Provider<ThemeMapper> themeMapperProvider,
                                      Provider<GetThemesUseCase> getThemesUseCaseProvider,
                                      Provider<GetThemeUseCase> getThemeUseCaseProvider) {
        // Only the provider references are stored here. Nothing is resolved until get() runs, so
        // creating the factory builds no dependency.
        this.membersInjector = membersInjector;
        this.storeThemeListUseCaseProvider = storeThemeListUseCaseProvider;
        this.storeThemeMapperProvider = storeThemeMapperProvider;
        this.themeMapperProvider = themeMapperProvider;
        this.getThemesUseCaseProvider = getThemesUseCaseProvider;
        this.getThemeUseCaseProvider = getThemeUseCaseProvider;
    }

    @Override
    public StoreListPresenter get() {
        // Each provider is queried anew on every call, and the object returned by injectMembers is
        // the presenter handed back. The argument order follows the constructor: store list use
        // case, store theme mapper, theme mapper, themes use case, theme use case.
        return MembersInjectors.injectMembers(membersInjector, new StoreListPresenter(
                storeThemeListUseCaseProvider.get(), storeThemeMapperProvider.get(), themeMapperProvider.get(),
                getThemesUseCaseProvider.get(), getThemeUseCaseProvider.get()));
    }

    /**
     * This has the same effect as calling the constructor, with the arguments in the same order.
     */
    public static Factory<StoreListPresenter> create(MembersInjector<StoreListPresenter> membersInjector,
                                                     Provider<StoreThemeListUseCase> storeThemeListUseCaseProvider,
                                                     Provider<StoreThemeMapper> storeThemeMapperProvider,
                                                     Provider<ThemeMapper> themeMapperProvider,
                                                     Provider<GetThemesUseCase> getThemesUseCaseProvider,
                                                     Provider<GetThemeUseCase> getThemeUseCaseProvider) {
        return new StoreListPresenter_Factory(membersInjector, storeThemeListUseCaseProvider,
                storeThemeMapperProvider, themeMapperProvider, getThemesUseCaseProvider, getThemeUseCaseProvider);
    }
}
