package com.talrilio.weather360.ui.configs.selectskin;

import com.talrilio.weather360.data.repository.RxPreferences;

public final class WidgetSkinAdapterFactory implements b.a.b_2 {
    private final b.b_2<WidgetSkinAdapter> adapterProvider;
    private final e.a.a_2<RxPreferences> settingsProvider;

    public WidgetSkinAdapterFactory(b.b_2<WidgetSkinAdapter> adapterProvider,
                                    e.a.a_2<RxPreferences> settingsProvider) {
        // These asserts check nothing unless assertions are enabled.
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static b.a.b_2<WidgetSkinAdapter> create(b.b_2<WidgetSkinAdapter> adapterProvider, e.a.a_2<RxPreferences> settingsProvider) {
        return new WidgetSkinAdapterFactory(adapterProvider, settingsProvider);
    }

    /**
     * Builds a new WidgetSkinAdapter on every call and passes it with adapterProvider to
     * b.a.c_2.a.
     */
    public WidgetSkinAdapter get() {
        return b.a.c_2.a(
                adapterProvider,
                new WidgetSkinAdapter(
                        settingsProvider.b()));
    }

    @Override
    public Object b() {
        return get();
    }
}
