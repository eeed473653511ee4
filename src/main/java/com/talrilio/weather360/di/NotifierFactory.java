/*
 * Builds a ConnectivityChecker by passing the provided Context to
 * ServiceModule.provideReminderStore, which returns a new ReminderStoreImpl. The factory holds no
 * instance, so every get() yields a fresh object, and a null from the module throws a
 * NullPointerException.
 */
package com.talrilio.weather360.di;

import android.content.Context;

import com.talrilio.weather360.domain.connectivity.ConnectivityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotifierFactory implements Factory<ConnectivityChecker> {

    private final ServiceModule module;
    private final Provider<Context> context;

    /**
     * Asserts fire only when assertions are enabled; otherwise nulls surface inside get().
     */
    public NotifierFactory(ServiceModule module, Provider<Context> context) {
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
    }

    @Override
    public ConnectivityChecker get() {
        return provideReminderStore();
    }

    public static Factory<ConnectivityChecker> create(ServiceModule module, Provider<Context> context) {
        return new NotifierFactory(module, context);
    }

    public ConnectivityChecker provideReminderStore() {
        return Preconditions.checkNotNull(this.module.provideReminderStore(this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
