/*
 * Dagger-style factory that builds a WidgetUpdater from four providers: context, weather use case,
 * widget-info store and view factory. Every get() constructs a new updater, so each caller
 * receives its own CompositeSubscription unless something outside this class caches the result.
 */
package com.talrilio.weather360.widgets;

import android.content.Context;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.repository.weather.CityWeatherUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class WidgetUpdaterFactory implements Factory<WidgetUpdater> {
    private final Provider<Context> contextProvider;
    private final Provider<CityWeatherUseCase> repositoryProvider;
    private final Provider<PreferenceStoreImpl> widgetInfoRepositoryProvider;
    private final Provider<WidgetViewFactory> componentProvider;

    public WidgetUpdaterFactory(Provider<Context> contextProvider, Provider<CityWeatherUseCase> repositoryProvider, Provider<PreferenceStoreImpl> widgetInfoRepositoryProvider, Provider<WidgetViewFactory> componentProvider) {
        // Asserts only run with JVM assertions enabled, so a null provider otherwise fails at the
        // first get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert widgetInfoRepositoryProvider != null;
        this.widgetInfoRepositoryProvider = widgetInfoRepositoryProvider;
        assert componentProvider != null;
        this.componentProvider = componentProvider;
    }

    public static Factory<WidgetUpdater> create(Provider<Context> contextProvider, Provider<CityWeatherUseCase> repositoryProvider, Provider<PreferenceStoreImpl> widgetInfoRepositoryProvider, Provider<WidgetViewFactory> componentProvider) {
        return new WidgetUpdaterFactory(contextProvider, repositoryProvider, widgetInfoRepositoryProvider, componentProvider);
    }

    @Override
    public WidgetUpdater get() {
        // Each of the four providers is queried on every call, and arguments are passed in the
        // constructor's order: context, use case, store, factory.
        return new WidgetUpdater(contextProvider.get(), repositoryProvider.get(), widgetInfoRepositoryProvider.get(), componentProvider.get());
    }
}
