package com.talrilio.weather360.data.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.talrilio.weather360.domain.entity.SystemConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RxPreferenceStoreImpl on every get() call. Nothing is cached here.
 */
public final class RxPreferenceStoreFactory implements Factory<RxPreferenceStoreImpl> {
    private final Provider<SystemConfig> systemConfigProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    public RxPreferenceStoreFactory(Provider<SystemConfig> systemConfigProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        // These null checks run only when assertions are enabled. Otherwise a null provider fails
        // with NullPointerException at the first get() call.
        assert systemConfigProvider != null;
        this.systemConfigProvider = systemConfigProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static Factory<RxPreferenceStoreImpl> create(Provider<SystemConfig> systemConfigProvider, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new RxPreferenceStoreFactory(systemConfigProvider, contextProvider, gsonProvider);
    }

    @Override
    public RxPreferenceStoreImpl get() {
        return createRxPreferenceStore();
    }

    public RxPreferenceStoreImpl createRxPreferenceStore() {
        // All three providers are queried on each call, in constructor-argument order.
        return new RxPreferenceStoreImpl(systemConfigProvider.get(), contextProvider.get(), gsonProvider.get());
    }
}
