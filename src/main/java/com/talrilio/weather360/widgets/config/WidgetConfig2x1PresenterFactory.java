package com.talrilio.weather360.widgets.config;

import com.talrilio.weather360.domain.installedwidget.GetInstalledWidgetsUseCase;

/**
 * Builds a 2x1 presenter from useCaseProvider, then returns what b.a.c_2.a gives for it together
 * with membersInjector.
 */
public final class WidgetConfig2x1PresenterFactory implements b.a.b_2<WidgetConfig2x1Presenter> {
    private final b.b_2<WidgetConfig2x1Presenter> membersInjector;
    private final e.a.a_2<GetInstalledWidgetsUseCase> useCaseProvider;

    public WidgetConfig2x1PresenterFactory(
            b.b_2<WidgetConfig2x1Presenter> membersInjector,
            e.a.a_2<GetInstalledWidgetsUseCase> useCaseProvider) {
        // Asserts run only when assertions are enabled. Otherwise null arguments are stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    public static b.a.b_2<WidgetConfig2x1Presenter> create(
            b.b_2<WidgetConfig2x1Presenter> membersInjector,
            e.a.a_2<GetInstalledWidgetsUseCase> useCaseProvider) {
        return new WidgetConfig2x1PresenterFactory(membersInjector, useCaseProvider);
    }

    @Override
    public WidgetConfig2x1Presenter b() {
        return b.a.c_2.a(
                membersInjector, new WidgetConfig2x1Presenter(useCaseProvider.b()));
    }

}
