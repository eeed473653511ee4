/*
 * The factory keeps only a Context provider and resolves it inside get(), so each formatter
 * receives whatever Context the provider returns at call time. create() is a static shortcut for
 * the constructor.
 */
package com.talrilio.weather360.utils.time;

import android.content.Context;

import com.talrilio.weather360.relativetime.RelativeTimeFormatter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RelativeTimeFormatter on every get().
 */
public final class RelativeTimeFormatter_Factory implements Factory<RelativeTimeFormatter> {

    private final Provider<Context> contextProvider;

    public RelativeTimeFormatter_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RelativeTimeFormatter get() {
        // Nothing is cached, so two calls return two separate formatters.
        return new RelativeTimeFormatter(contextProvider.get());
    }

    public static Factory<RelativeTimeFormatter> create(Provider<Context> contextProvider) {
        return new RelativeTimeFormatter_Factory(contextProvider);
    }
}
