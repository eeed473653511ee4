package com.talrilio.weather360.domain.installedwidget;

import b.a.c_2;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import e.a.a_2;

/**
 * Builds a GetInstalledWidgetsUseCase from three dependency providers plus useCaseProvider.
 */
public final class GetInstalledWidgetsFactory implements b.a.b_2<GetInstalledWidgetsUseCase> {

    private final b.b_2<GetInstalledWidgetsUseCase> useCaseProvider;
    private final a_2<SubscribeScheduler> threadExecutorProvider;
    private final a_2<ObserveScheduler> postExecutionProvider;
    private final a_2<ThemeRepository> repositoryProvider;

    public GetInstalledWidgetsFactory(b.b_2<GetInstalledWidgetsUseCase> useCaseProvider,
                                      a_2<SubscribeScheduler> threadExecutorProvider,
                                      a_2<ObserveScheduler> postExecutionProvider,
                                      a_2<ThemeRepository> repositoryProvider) {

        // These asserts run only when Java assertions are enabled. Otherwise a null provider is
        // stored and fails with NullPointerException on the first createUseCase call.
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert threadExecutorProvider != null;
        this.threadExecutorProvider = threadExecutorProvider;
        assert postExecutionProvider != null;
        this.postExecutionProvider = postExecutionProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static b.a.b_2<GetInstalledWidgetsUseCase> create(b.b_2<GetInstalledWidgetsUseCase> useCaseProvider,
                                                             a_2<SubscribeScheduler> threadExecutorProvider,
                                                             a_2<ObserveScheduler> postExecutionProvider,
                                                             a_2<ThemeRepository> repositoryProvider) {
        return new GetInstalledWidgetsFactory(useCaseProvider, threadExecutorProvider, postExecutionProvider,
                repositoryProvider);
    }

    /**
     * Each call builds a fresh use case and reads every dependency from its provider at call time.
     * The new instance goes with useCaseProvider into c_2.a, and its return value is what callers
     * get.
     */
    public GetInstalledWidgetsUseCase createUseCase() {
        return c_2.a(useCaseProvider, new GetInstalledWidgetsUseCase(this.threadExecutorProvider.b(),
                this.postExecutionProvider.b(),
                this.repositoryProvider.b()));
    }

    /**
     * Same as createUseCase().
     */
    @Override
    public GetInstalledWidgetsUseCase b() {
        return createUseCase();
    }
}
