/*
 * Dagger factory that creates a fresh UnitFormatter on each get(), fetching the
 * PreferenceStoreImpl from its provider every time, so each formatter reads settings from whatever
 * store that provider supplies.
 */
package com.talrilio.weather360.di2;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UnitFormatterFactory implements Factory<UnitFormatter> {
    private final Provider<PreferenceStoreImpl> provider;

    public UnitFormatterFactory(Provider<PreferenceStoreImpl> provider) {
        // Checked only when assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public UnitFormatter get() {
        return newUnitFormatter();
    }

    public static Factory<UnitFormatter> create(Provider<PreferenceStoreImpl> provider) {
        return new UnitFormatterFactory(provider);
    }

    public UnitFormatter newUnitFormatter() {
        return new UnitFormatter(provider.get());
    }
}
