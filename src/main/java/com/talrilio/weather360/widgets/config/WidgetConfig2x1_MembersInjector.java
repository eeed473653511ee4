/*
 * Dagger members injector for the 2x1 configuration activity. At injection time it fills the
 * widget view factory, preference store and widget updater fields with instances taken from their
 * providers. It stores the presenter provider itself rather than a presenter, so no presenter is
 * built until something calls get on it.
 */
package com.talrilio.weather360.widgets.config;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.widgets.WidgetUpdater;
import com.talrilio.weather360.widgets.WidgetViewFactory2;

public final class WidgetConfig2x1_MembersInjector implements dagger.MembersInjector<WidgetConfig2x1> {

    private final javax.inject.Provider<WidgetViewFactory2> widgetFactoryProvider;
    private final javax.inject.Provider<PreferenceStoreImpl> repositoryProvider;
    private final javax.inject.Provider<WidgetUpdater> updaterProvider;
    private final javax.inject.Provider<WidgetConfig2x1Presenter> presenterProvider;

    public WidgetConfig2x1_MembersInjector(
            javax.inject.Provider<WidgetViewFactory2> widgetFactoryProvider,
            javax.inject.Provider<PreferenceStoreImpl> repositoryProvider,
            javax.inject.Provider<WidgetUpdater> updaterProvider,
            javax.inject.Provider<WidgetConfig2x1Presenter> presenterProvider) {
        // These checks run only with assertions enabled; with assertions disabled, a null provider
        // is accepted and only fails when injectMembers calls it.
        assert widgetFactoryProvider != null;
        this.widgetFactoryProvider = widgetFactoryProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert updaterProvider != null;
        this.updaterProvider = updaterProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<WidgetConfig2x1> create(
            javax.inject.Provider<WidgetViewFactory2> widgetFactoryProvider,
            javax.inject.Provider<PreferenceStoreImpl> repositoryProvider,
            javax.inject.Provider<WidgetUpdater> updaterProvider,
            javax.inject.Provider<WidgetConfig2x1Presenter> presenterProvider) {
        return new WidgetConfig2x1_MembersInjector(
                widgetFactoryProvider, repositoryProvider, updaterProvider, presenterProvider);
    }

    @Override public void injectMembers(WidgetConfig2x1 instance) {
        // The explicit check makes injecting into null fail at once with a clear message instead
        // of on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.widgetViewFactory = widgetFactoryProvider.get();
        instance.widgetRepository = repositoryProvider.get();
        instance.widgetUpdater = updaterProvider.get();
        // Only the provider is copied; the activity passes it to the loader's initLoader in
        // onCreate.
        instance.presenterProvider = presenterProvider;
    }
}
