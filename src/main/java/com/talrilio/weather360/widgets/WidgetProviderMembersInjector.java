package com.talrilio.weather360.widgets;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

/**
 * Fills widgetFactory and widgetUpdater on an existing WidgetProvider, calling b() on each field
 * at every injection.
 */
public final class WidgetProviderMembersInjector implements b.b_2<WidgetProvider> {
    private final e.a.a_2<WidgetViewFactory> widgetFactoryProvider;

    private final e.a.a_2<PreferenceStoreImpl> preferenceStoreProvider;

    public WidgetProviderMembersInjector(
            e.a.a_2<WidgetViewFactory> widgetFactoryProvider,
            e.a.a_2<PreferenceStoreImpl> preferenceStoreProvider) {
        // Checked only when Java assertions are enabled; otherwise a null is stored and fails on
        // first injection.
        assert widgetFactoryProvider != null;
        this.widgetFactoryProvider = widgetFactoryProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public void a(WidgetProvider instance) {
        // Rejects a null target before b() is called on either field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.widgetFactory = widgetFactoryProvider.b();
        instance.widgetUpdater = preferenceStoreProvider.b();
    }

    public static b.b_2<WidgetProvider> create(
            e.a.a_2<WidgetViewFactory> widgetFactoryProvider,
            e.a.a_2<PreferenceStoreImpl> preferenceStoreProvider) {
        return new WidgetProviderMembersInjector(widgetFactoryProvider, preferenceStoreProvider);
    }
}
