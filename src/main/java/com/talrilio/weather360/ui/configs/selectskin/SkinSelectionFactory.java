/*
 * Dagger factory that yields SkinPresenter instances. get pulls a NameWeatherUseCase and an
 * RxPreferences from their providers, builds a presenter from them, then hands it to the members
 * injector before returning it. create is the static entry point that wraps the three
 * dependencies. The factory keeps no presenter between calls, so each get produces a fresh one.
 */
package com.talrilio.weather360.ui.configs.selectskin;

import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;

public final class SkinSelectionFactory implements dagger.internal.Factory {
    /**
     * Runs field and method injection on each presenter after the constructor has received the use
     * case and preferences.
     */
    private final dagger.MembersInjector<SkinPresenter> skinManagerProvider;
    private final javax.inject.Provider<NameWeatherUseCase> useCaseProvider;
    private final javax.inject.Provider<RxPreferences> settingsProvider;

    public SkinSelectionFactory(dagger.MembersInjector<SkinPresenter> skinManagerProvider,
                                javax.inject.Provider<NameWeatherUseCase> useCaseProvider,
                                javax.inject.Provider<RxPreferences> settingsProvider) {
        // These checks run only when Java assertions are enabled, so a null dependency can
        // otherwise be stored and surface only when get uses it.
        assert skinManagerProvider != null;
        this.skinManagerProvider = skinManagerProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Returns the typed Factory<SkinPresenter>, although the class itself implements the raw
     * Factory.
     */
    public static dagger.internal.Factory<SkinPresenter> create(
            dagger.MembersInjector<SkinPresenter> skinManagerProvider,
            javax.inject.Provider<NameWeatherUseCase> useCaseProvider,
                                                 javax.inject.Provider<RxPreferences> settingsProvider) {
        return new SkinSelectionFactory(
                skinManagerProvider, useCaseProvider, settingsProvider);
    }

    /**
     * Each call builds a new SkinPresenter from the current values of useCaseProvider and
     * settingsProvider, then returns whatever dagger.internal.MembersInjectors.injectMembers gives back for it.
     */
    public SkinPresenter get() {
        return dagger.internal.MembersInjectors.injectMembers(
                skinManagerProvider,
                new SkinPresenter(
                        useCaseProvider.get(),
                        settingsProvider.get()));
    }

}
