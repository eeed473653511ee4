package com.talrilio.weather360.widgets;

import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;

/**
 * Fills widgetUpdater and preferenceStore on an existing WidgetService.
 */
public final class WidgetServiceMembersInjector implements b.b_2<WidgetService> {
    private final e.a.a_2<WidgetUpdater> widgetUpdaterProvider;

    private final e.a.a_2<RxPreferenceStoreImpl> preferenceStoreProvider;

    public WidgetServiceMembersInjector(
            e.a.a_2<WidgetUpdater> widgetUpdaterProvider,
            e.a.a_2<RxPreferenceStoreImpl> preferenceStoreProvider) {
        // Checked only when Java assertions are enabled; otherwise a null is stored and fails on
        // first injection.
        assert widgetUpdaterProvider != null;
        this.widgetUpdaterProvider = widgetUpdaterProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public void a(WidgetService instance) {
        // Rejects a null target before b() is called on either field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // b() is called on each field at every injection, so whether the service gets a new or a
        // shared object depends on what was passed in.
        instance.widgetUpdater = widgetUpdaterProvider.b();
        instance.preferenceStore = preferenceStoreProvider.b();
    }

    public static b.b_2<WidgetService> create(
            e.a.a_2<WidgetUpdater> widgetUpdaterProvider,
            e.a.a_2<RxPreferenceStoreImpl> preferenceStoreProvider) {
        return new WidgetServiceMembersInjector(widgetUpdaterProvider, preferenceStoreProvider);
    }
}
