package com.talrilio.weather360.ui.configs.selectskin;

import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;

public final class SkinSelectionFactory implements b.a.b_2 {
    private final b.b_2<SkinPresenter> skinManagerProvider;
    private final e.a.a_2<NameWeatherUseCase> useCaseProvider;
    private final e.a.a_2<RxPreferences> settingsProvider;

    public SkinSelectionFactory(b.b_2<SkinPresenter> skinManagerProvider,
                                e.a.a_2<NameWeatherUseCase> useCaseProvider,
                                e.a.a_2<RxPreferences> settingsProvider) {
        // Java assertions run only when enabled, so without them null providers are stored
        // unchecked.
        assert skinManagerProvider != null;
        this.skinManagerProvider = skinManagerProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public static b.a.b_2<SkinPresenter> create(
            b.b_2<SkinPresenter> skinManagerProvider,
            e.a.a_2<NameWeatherUseCase> useCaseProvider,
                                                 e.a.a_2<RxPreferences> settingsProvider) {
        return new SkinSelectionFactory(
                skinManagerProvider, useCaseProvider, settingsProvider);
    }

    /**
     * Each call builds a new SkinPresenter from the current values of useCaseProvider and
     * settingsProvider, then returns whatever b.a.c_2.a gives back for it.
     */
    public SkinPresenter get() {
        return b.a.c_2.a(
                skinManagerProvider,
                new SkinPresenter(
                        useCaseProvider.b(),
                        settingsProvider.b()));
    }

    /**
     * Untyped entry point; delegates to get().
     */
    @Override
    public Object b() {
        return get();
    }

}
