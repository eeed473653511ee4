package com.talrilio.weather360.data.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.talrilio.weather360.domain.entity.SystemConfig;

import b.a.b_2;
import e.a.a_2;

/**
 * Builds a new PreferenceStoreImpl on every b() call. Nothing is cached here.
 */
public final class PreferenceStoreFactory implements b_2<PreferenceStoreImpl> {
    private final a_2<SystemConfig> systemConfigProvider;
    private final a_2<Context> contextProvider;
    private final a_2<Gson> gsonProvider;

    public PreferenceStoreFactory(a_2<SystemConfig> systemConfigProvider, a_2<Context> contextProvider, a_2<Gson> gsonProvider) {
        // These null checks run only when assertions are enabled. Otherwise a null provider fails
        // with NullPointerException at the first b() call.
        assert systemConfigProvider != null;
        this.systemConfigProvider = systemConfigProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    public static b_2<PreferenceStoreImpl> create(a_2<SystemConfig> systemConfigProvider, a_2<Context> contextProvider, a_2<Gson> gsonProvider) {
        return new PreferenceStoreFactory(systemConfigProvider, contextProvider, gsonProvider);
    }

    @Override
    public PreferenceStoreImpl b() {
        return createPreferenceStore();
    }

    public PreferenceStoreImpl createPreferenceStore() {
        // All three providers are queried on each call, in constructor-argument order.
        return new PreferenceStoreImpl(systemConfigProvider.b(), contextProvider.b(), gsonProvider.b());
    }
}
