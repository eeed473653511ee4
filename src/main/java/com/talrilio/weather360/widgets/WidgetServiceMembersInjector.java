package com.talrilio.weather360.widgets;

import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;

/**
 * Fills widgetUpdater and preferenceStore on an existing WidgetService.
 */
public final class WidgetServiceMembersInjector implements dagger.MembersInjector<WidgetService> {
    private final javax.inject.Provider<WidgetUpdater> widgetUpdaterProvider;

    private final javax.inject.Provider<RxPreferenceStoreImpl> preferenceStoreProvider;

    public WidgetServiceMembersInjector(
            javax.inject.Provider<WidgetUpdater> widgetUpdaterProvider,
            javax.inject.Provider<RxPreferenceStoreImpl> preferenceStoreProvider) {
        // Checked only when Java assertions are enabled; otherwise a null is stored and fails on
        // first injection.
        assert widgetUpdaterProvider != null;
        this.widgetUpdaterProvider = widgetUpdaterProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public void injectMembers(WidgetService instance) {
        // Rejects a null target before get() is called on either field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on each field at every injection, so whether the service gets a new or a
        // shared object depends on what was passed in.
        instance.widgetUpdater = widgetUpdaterProvider.get();
        instance.preferenceStore = preferenceStoreProvider.get();
    }

    public static dagger.MembersInjector<WidgetService> create(
            javax.inject.Provider<WidgetUpdater> widgetUpdaterProvider,
            javax.inject.Provider<RxPreferenceStoreImpl> preferenceStoreProvider) {
        return new WidgetServiceMembersInjector(widgetUpdaterProvider, preferenceStoreProvider);
    }
}
