/*
 * Dagger factory for WidgetSkinAdapter. Each get builds a new adapter around the RxPreferences
 * from settingsProvider, runs adapterProvider's member injection on it and returns the result.
 * Nothing is cached between calls.
 */
package com.talrilio.weather360.ui.configs.selectskin;

import com.talrilio.weather360.data.repository.RxPreferences;

public final class WidgetSkinAdapterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<WidgetSkinAdapter> adapterProvider;
    private final javax.inject.Provider<RxPreferences> settingsProvider;

    public WidgetSkinAdapterFactory(dagger.MembersInjector<WidgetSkinAdapter> adapterProvider,
                                    javax.inject.Provider<RxPreferences> settingsProvider) {
        // These checks run only when Java assertions are enabled; otherwise a null reaches get
        // unchecked.
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static dagger.internal.Factory<WidgetSkinAdapter> create(dagger.MembersInjector<WidgetSkinAdapter> adapterProvider, javax.inject.Provider<RxPreferences> settingsProvider) {
        return new WidgetSkinAdapterFactory(adapterProvider, settingsProvider);
    }

    /**
     * Builds a new WidgetSkinAdapter on every call and passes it with adapterProvider to
     * dagger.internal.MembersInjectors.injectMembers.
     */
    public WidgetSkinAdapter get() {
        return dagger.internal.MembersInjectors.injectMembers(
                adapterProvider,
                new WidgetSkinAdapter(
                        settingsProvider.get()));
    }
}
