/*
 * Builds WeatherIconUseCase instances for Dagger. It stores a members injector and providers for a
 * WidgetTextFormatter and the two schedulers. Each get() asks the providers for fresh values,
 * constructs a new use case from them, and runs the members injector on it before handing it to
 * the caller.
 */
package com.talrilio.weather360.domain.usecase.theme;

import static dagger.internal.MembersInjectors.injectMembers;

import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeatherIconUseCaseFactory implements Factory<WeatherIconUseCase> {

    private final MembersInjector<WeatherIconUseCase> membersInjector;

    private final Provider<WidgetTextFormatter> iconRepositoryProvider;

    private final Provider<SubscribeScheduler> executorProvider;

    private final Provider<ObserveScheduler> postExecutionProvider;

    public WeatherIconUseCaseFactory(
            MembersInjector<WeatherIconUseCase> membersInjector,
            Provider<WidgetTextFormatter> iconRepositoryProvider,
            Provider<SubscribeScheduler> executorProvider,
            Provider<ObserveScheduler> postExecutionProvider) {

        // The asserts are checked only when the JVM has assertions enabled; otherwise a null
        // provider is stored and fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;

        assert iconRepositoryProvider != null;
        this.iconRepositoryProvider = iconRepositoryProvider;

        assert executorProvider != null;
        this.executorProvider = executorProvider;

        assert postExecutionProvider != null;
        this.postExecutionProvider = postExecutionProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, typed as the Factory interface.
     */
    public static Factory<WeatherIconUseCase> create(
            MembersInjector<WeatherIconUseCase> membersInjector,
            Provider<WidgetTextFormatter> iconRepositoryProvider,
            Provider<SubscribeScheduler> executorProvider,
            Provider<ObserveScheduler> postExecutionProvider) {
        return new WeatherIconUseCaseFactory(
                membersInjector,
                iconRepositoryProvider,
                executorProvider,
                postExecutionProvider);
    }

    @Override
    public WeatherIconUseCase get() {
        // injectMembers applies membersInjector to the new instance and returns that same
        // instance; the formatter goes first, then the subscribe and observe schedulers, as the
        // constructor requires.
        return injectMembers(
                membersInjector,
                new WeatherIconUseCase(
                        iconRepositoryProvider.get(),
                        executorProvider.get(),
                        postExecutionProvider.get()));
    }
}
