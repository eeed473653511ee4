/*
 * Dagger members injector that assigns WidgetProvider's package-visible fields from two providers
 * held for its lifetime. The static create method is a shorthand for the constructor with the same
 * two arguments.
 */
package com.talrilio.weather360.widgets;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

/**
 * Fills widgetFactory and widgetUpdater on an existing WidgetProvider, calling get() on each field
 * at every injection.
 */
public final class WidgetProviderMembersInjector implements dagger.MembersInjector<WidgetProvider> {
    private final javax.inject.Provider<WidgetViewFactory> widgetFactoryProvider;

    private final javax.inject.Provider<PreferenceStoreImpl> preferenceStoreProvider;

    public WidgetProviderMembersInjector(
            javax.inject.Provider<WidgetViewFactory> widgetFactoryProvider,
            javax.inject.Provider<PreferenceStoreImpl> preferenceStoreProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider is
        // kept and fails later, when injectMembers calls get() on it.
        assert widgetFactoryProvider != null;
        this.widgetFactoryProvider = widgetFactoryProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public void injectMembers(WidgetProvider instance) {
        // Rejects a null target before get() is called on either field.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If this get() throws, widgetUpdater is not reached and keeps whatever value it had
        // before.
        instance.widgetFactory = widgetFactoryProvider.get();
        instance.widgetUpdater = preferenceStoreProvider.get();
    }

    public static dagger.MembersInjector<WidgetProvider> create(
            javax.inject.Provider<WidgetViewFactory> widgetFactoryProvider,
            javax.inject.Provider<PreferenceStoreImpl> preferenceStoreProvider) {
        return new WidgetProviderMembersInjector(widgetFactoryProvider, preferenceStoreProvider);
    }
}
