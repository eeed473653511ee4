/*
 * Wraps AppModule.provideApplication as a Factory: each get() asks the module again and turns a
 * null result into a NullPointerException carrying the message shown.
 */
package com.talrilio.weather360.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {

    private final AppModule appModule;

    public ApplicationFactory(AppModule appModule) {
        // Checked only when assertions are enabled; otherwise a null module fails later, on the
        // first get().
        assert appModule != null;
        this.appModule = appModule;
    }

    @Override
    public Application get() {
        return provideApplicationInstance();
    }

    public static Factory<Application> create(AppModule appModule) {
        return new ApplicationFactory(appModule);
    }

    public Application provideApplicationInstance() {
        return Preconditions.checkNotNull(this.appModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
