/*
 * Creates SystemConfig through AppModule.provideSystemConfig, feeding it the Context from its
 * provider. The module reads the default_language string resource from that context and wraps it
 * in a new SystemConfig. Each get() repeats both the resource lookup and the construction.
 */
package com.talrilio.weather360.di;

import android.content.Context;

import com.talrilio.weather360.domain.entity.SystemConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SystemConfigFactory implements Factory<SystemConfig> {

    private final AppModule appModule;
    private final Provider<Context> context;

    public SystemConfigFactory(AppModule appModule, Provider<Context> context) {
        // Asserts run only when assertions are enabled.
        assert appModule != null;
        this.appModule = appModule;
        assert context != null;
        this.context = context;
    }

    @Override
    public SystemConfig get() {
        return provideSystemConfigInstance();
    }

    public static Factory<SystemConfig> create(AppModule appModule, Provider<Context> context) {
        return new SystemConfigFactory(appModule, context);
    }

    public SystemConfig provideSystemConfigInstance() {
        // A null result throws a NullPointerException with the message shown.
        return Preconditions.checkNotNull(this.appModule.provideSystemConfig(this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
