/*
 * Dagger factory that builds a new FontProvider on every get(), passing it the PreferenceStoreImpl
 * its provider yields at that moment.
 */
package com.talrilio.weather360.di2;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FontProviderFactory implements Factory<FontProvider> {
    private final Provider<PreferenceStoreImpl> provider;

    public FontProviderFactory(Provider<PreferenceStoreImpl> provider) {
        // Runs only when assertions are enabled; otherwise a null provider fails later, in
        // newFontProvider.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public FontProvider get() {
        return newFontProvider();
    }

    public static Factory<FontProvider> create(Provider<PreferenceStoreImpl> provider) {
        return new FontProviderFactory(provider);
    }

    public FontProvider newFontProvider() {
        return new FontProvider(provider.get());
    }
}
