/*
 * Dagger-style members injector that fills the widgetUpdater, settings and jobRunner fields of a
 * WidgetUpdateReceiver from three providers. A static create call or the constructor builds it
 * once, and injectMembers can then run for any number of receivers.
 */
package com.talrilio.weather360.widgets;

import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.service.Job.UpdateCheck;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WidgetUpdateReceiverMembersInjector implements MembersInjector<WidgetUpdateReceiver> {
    private final Provider<WidgetUpdater> widgetUpdaterProvider;
    private final Provider<RxPreferences> preferencesProvider;
    private final Provider<UpdateCheck> jobSchedulerProvider;

    public WidgetUpdateReceiverMembersInjector(Provider<WidgetUpdater> widgetUpdaterProvider, Provider<RxPreferences> preferencesProvider, Provider<UpdateCheck> jobSchedulerProvider) {
        // These asserts only check anything when JVM assertions are enabled. Otherwise a null
        // provider surfaces later, as a NullPointerException inside injectMembers.
        assert widgetUpdaterProvider != null;
        this.widgetUpdaterProvider = widgetUpdaterProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert jobSchedulerProvider != null;
        this.jobSchedulerProvider = jobSchedulerProvider;
    }

    public static MembersInjector<WidgetUpdateReceiver> create(Provider<WidgetUpdater> widgetUpdaterProvider, Provider<RxPreferences> preferencesProvider, Provider<UpdateCheck> jobSchedulerProvider) {
        return new WidgetUpdateReceiverMembersInjector(widgetUpdaterProvider, preferencesProvider, jobSchedulerProvider);
    }

    @Override
    public void injectMembers(WidgetUpdateReceiver instance) {
        // The explicit check turns a null receiver into a NullPointerException with a descriptive
        // message, instead of a bare failure on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() on every provider, so whether receivers share instances is
        // decided by the providers, not here.
        instance.widgetUpdater = widgetUpdaterProvider.get();
        instance.settings = preferencesProvider.get();
        instance.jobRunner = jobSchedulerProvider.get();
    }
}
