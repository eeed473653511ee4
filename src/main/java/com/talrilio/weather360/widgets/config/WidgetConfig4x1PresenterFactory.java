/*
 * Dagger factory for WidgetConfig4x1Presenter in which every get call yields a separate presenter,
 * each built around its own use case from the provider.
 */
package com.talrilio.weather360.widgets.config;

import com.talrilio.weather360.domain.installedwidget.GetInstalledWidgetsUseCase;

/**
 * Builds a 4x1 presenter from useCaseProvider, then returns what dagger.internal.MembersInjectors.injectMembers gives for it together
 * with membersInjector.
 */
public final class WidgetConfig4x1PresenterFactory implements dagger.internal.Factory<WidgetConfig4x1Presenter> {
    private final dagger.MembersInjector<WidgetConfig4x1Presenter> membersInjector;
    private final javax.inject.Provider<GetInstalledWidgetsUseCase> useCaseProvider;

    public WidgetConfig4x1PresenterFactory(
            dagger.MembersInjector<WidgetConfig4x1Presenter> membersInjector,
            javax.inject.Provider<GetInstalledWidgetsUseCase> useCaseProvider) {
        // These null checks run only when the JVM has assertions enabled; otherwise a null
        // provider is stored and only fails when get is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * Static entry point used in place of the constructor; it adds no logic of its own.
     */
    public static dagger.internal.Factory<WidgetConfig4x1Presenter> create(
            dagger.MembersInjector<WidgetConfig4x1Presenter> membersInjector,
            javax.inject.Provider<GetInstalledWidgetsUseCase> useCaseProvider) {
        return new WidgetConfig4x1PresenterFactory(membersInjector, useCaseProvider);
    }

    @Override
    public WidgetConfig4x1Presenter get() {
        return dagger.internal.MembersInjectors.injectMembers(
                membersInjector, new WidgetConfig4x1Presenter(useCaseProvider.get()));
    }

}
