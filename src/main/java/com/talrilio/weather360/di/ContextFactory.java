/*
 * Serves the application context through AppModule.provideContext on each get(), and throws a
 * NullPointerException with the message shown if the module returns null.
 */
package com.talrilio.weather360.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {

    private final AppModule appModule;

    public ContextFactory(AppModule appModule) {
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public Context get() {
        return provideContextInstance();
    }

    public static Factory<Context> create(AppModule appModule) {
        return new ContextFactory(appModule);
    }

    public Context provideContextInstance() {
        // Nothing is cached here; the module is asked anew on each call.
        return Preconditions.checkNotNull(this.appModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
