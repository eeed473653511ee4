package com.talrilio.weather360.data.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.talrilio.weather360.domain.entity.SystemConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PreferenceStoreImpl on every get() call. Nothing is cached here.
 */
public final class PreferenceStoreFactory implements Factory<PreferenceStoreImpl> {
    private final Provider<SystemConfig> systemConfigProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    public PreferenceStoreFactory(Provider<SystemConfig> systemConfigProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        // These null checks run only when assertions are enabled. Otherwise a null provider fails
        // with NullPointerException at the first get() call.
        assert systemConfigProvider != null;
        this.systemConfigProvider = systemConfigProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static Factory<PreferenceStoreImpl> create(Provider<SystemConfig> systemConfigProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new PreferenceStoreFactory(systemConfigProvider, contextProvider, gsonProvider);
    }

    @Override
    public PreferenceStoreImpl get() {
        return createPreferenceStore();
    }

    public PreferenceStoreImpl createPreferenceStore() {
        // All three providers are queried on each call, in constructor-argument order.
        return new PreferenceStoreImpl(systemConfigProvider.get(), contextProvider.get(), gsonProvider.get());
    }
}
