/*
 * Dagger factory for the skin presenter: each get() builds a new presenter from fresh values of
 * the use-case and preference providers, then runs the members injector on it before returning it.
 */
package com.talrilio.weather360.widgets.config.selectskin;

import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WidgetSkinPresenter_Factory implements Factory<WidgetSkinPresenter> {
    private final MembersInjector<WidgetSkinPresenter> presenterMembersInjector;

    private final Provider<NameWeatherUseCase> useCaseProvider;

    private final Provider<RxPreferences> repositoryProvider;

    public WidgetSkinPresenter_Factory(MembersInjector<WidgetSkinPresenter> presenterMembersInjector,
                                       Provider<NameWeatherUseCase> useCaseProvider, Provider<RxPreferences> repositoryProvider) {
        // These asserts run only with assertions enabled, so null arguments are not rejected
        // otherwise.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<WidgetSkinPresenter> create(MembersInjector<WidgetSkinPresenter> presenterMembersInjector,
                                                      Provider<NameWeatherUseCase> useCaseProvider, Provider<RxPreferences> repositoryProvider) {
        return new WidgetSkinPresenter_Factory(presenterMembersInjector, useCaseProvider, repositoryProvider);
    }


    @Override
    public WidgetSkinPresenter get() {
        // MembersInjectors.injectMembers returns the same instance it was given after field
        // injection, so the caller gets the constructed presenter with its injected members
        // filled.
        return MembersInjectors.injectMembers(
                presenterMembersInjector,
                new WidgetSkinPresenter(useCaseProvider.get(), repositoryProvider.get()));
    }
}
