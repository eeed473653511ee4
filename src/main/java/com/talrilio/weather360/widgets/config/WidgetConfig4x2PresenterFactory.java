/*
 * Builds WidgetConfig4x2Presenter instances for dependency injection. Every get() goes through
 * createPresenter, which constructs a new presenter from a fresh repositoryProvider.get(), runs
 * the members injector over it and returns it. Nothing is cached, so each call yields a separate
 * presenter with its own use-case instance as supplied by the provider.
 */
package com.talrilio.weather360.widgets.config;

import com.talrilio.weather360.domain.installedwidget.GetInstalledWidgetsUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WidgetConfig4x2PresenterFactory implements Factory<WidgetConfig4x2Presenter> {
  private final MembersInjector<WidgetConfig4x2Presenter> membersInjector;

  private final Provider<GetInstalledWidgetsUseCase> repositoryProvider;

  public WidgetConfig4x2PresenterFactory(
      MembersInjector<WidgetConfig4x2Presenter> membersInjector,
      Provider<GetInstalledWidgetsUseCase> repositoryProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WidgetConfig4x2Presenter get() {
    return createPresenter();
  }

    public static Factory<WidgetConfig4x2Presenter> create(
      MembersInjector<WidgetConfig4x2Presenter> membersInjector,
      Provider<GetInstalledWidgetsUseCase> repositoryProvider) {
    return new WidgetConfig4x2PresenterFactory(membersInjector, repositoryProvider);
  }

    public WidgetConfig4x2Presenter createPresenter() {
    return MembersInjectors.injectMembers(membersInjector, new WidgetConfig4x2Presenter(repositoryProvider.get()));
  }
}
