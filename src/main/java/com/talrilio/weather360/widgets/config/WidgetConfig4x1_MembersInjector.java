package com.talrilio.weather360.widgets.config;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.widgets.WidgetUpdater;
import com.talrilio.weather360.widgets.WidgetViewFactory2;

/**
 * Sets the dependency fields of a WidgetConfig4x1. This must run before onCreate, which hands
 * presenterProvider to the loader, and the field is null until then.
 */
public final class WidgetConfig4x1_MembersInjector implements b.b_2<WidgetConfig4x1> {
    private final e.a.a_2<WidgetViewFactory2> widgetFactoryProvider;
    private final e.a.a_2<PreferenceStoreImpl> repositoryProvider;
    private final e.a.a_2<WidgetUpdater> updaterProvider;
    private final e.a.a_2<WidgetConfig4x1Presenter> presenterProvider;

    public WidgetConfig4x1_MembersInjector(
            e.a.a_2<WidgetViewFactory2> widgetFactoryProvider,
            e.a.a_2<PreferenceStoreImpl> repositoryProvider,
            e.a.a_2<WidgetUpdater> updaterProvider,
            e.a.a_2<WidgetConfig4x1Presenter> presenterProvider) {
        // Asserts run only when assertions are enabled. Otherwise null providers are stored.
        assert widgetFactoryProvider != null;
        this.widgetFactoryProvider = widgetFactoryProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert updaterProvider != null;
        this.updaterProvider = updaterProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static b.b_2<WidgetConfig4x1> create(
            e.a.a_2<WidgetViewFactory2> widgetFactoryProvider,
            e.a.a_2<PreferenceStoreImpl> repositoryProvider,
            e.a.a_2<WidgetUpdater> updaterProvider,
            e.a.a_2<WidgetConfig4x1Presenter> presenterProvider) {
        return new WidgetConfig4x1_MembersInjector(
                widgetFactoryProvider, repositoryProvider, updaterProvider, presenterProvider);
    }

    /**
     * A null instance is rejected. Three dependencies are resolved now, while presenterProvider is
     * stored as is for the loader.
     */
    @Override public void a(WidgetConfig4x1 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.widgetViewFactory = widgetFactoryProvider.b();
        instance.widgetRepository = repositoryProvider.b();
        instance.widgetUpdater = updaterProvider.b();
        instance.presenterProvider = presenterProvider;
    }
}
