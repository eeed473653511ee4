/*
 * Dagger members injector that fills the skin fragment's two injected fields after the fragment
 * exists. It keeps the presenter provider itself, unresolved, while the preference store is
 * resolved once per injectMembers call.
 */
package com.talrilio.weather360.widgets.config.selectskin;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WidgetSkinFragment_MembersInjector implements MembersInjector<WidgetSkinFragment> {
    private final Provider<WidgetSkinPresenter> presenterProvider;

    private final Provider<PreferenceStoreImpl> settingsProvider;

    public WidgetSkinFragment_MembersInjector(Provider<WidgetSkinPresenter> presenterProvider,
                                              Provider<PreferenceStoreImpl> settingsProvider) {
        // Checked only when the JVM runs with assertions enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<WidgetSkinFragment> create(
            Provider<WidgetSkinPresenter> presenterProvider, Provider<PreferenceStoreImpl> settingsProvider) {
        return new WidgetSkinFragment_MembersInjector(presenterProvider, settingsProvider);
    }


    @Override
    public void injectMembers(WidgetSkinFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Stored as a provider, not a presenter; WidgetSkinLoader.initLoader takes such a provider
        // and hands it to the loader that creates the presenter.
        instance.presenterProvider = presenterProvider;
        instance.widgetInfoRepository = settingsProvider.get();
    }
}
