package com.talrilio.weather360.di;

import android.content.Context;

import com.talrilio.weather360.domain.interactor.ThemeInteractor;
import com.talrilio.weather360.domain.repository2.ThemeImporter;
import com.talrilio.weather360.domain.cache.IntegerSubject;

/**
 * Supplies ThemeInteractor through ServiceModule.provideNotificationProvider. Its inputs include a
 * ThemeImporter and a ThemeRepository, and those come from their own factories in this package.
 */
public final class DomainRepositoryFactory implements b.a.b_2 {
    private final ServiceModule serviceModule;

    private final e.a.a_2<Context> context;

    private final e.a.a_2<ThemeImporter> themeImporter;

    /**
     * This field uses the fully qualified name, just as the constructor and create do.
     */
    private final e.a.a_2<com.talrilio.weather360.domain.repository2.ThemeRepository> themeRepository;

    private final e.a.a_2<IntegerSubject> integerSubject;

    public DomainRepositoryFactory(ServiceModule serviceModule, e.a.a_2<Context> contextProvider, e.a.a_2<ThemeImporter> themeImporterProvider, e.a.a_2<com.talrilio.weather360.domain.repository2.ThemeRepository> themeRepositoryProvider, e.a.a_2<IntegerSubject> integerSubjectProvider) {
        // These asserts are checked only when assertions are enabled.
        assert serviceModule != null;
        this.serviceModule = serviceModule;
        assert contextProvider != null;
        this.context = contextProvider;
        assert themeImporterProvider != null;
        this.themeImporter = themeImporterProvider;
        assert themeRepositoryProvider != null;
        this.themeRepository = themeRepositoryProvider;
        assert integerSubjectProvider != null;
        this.integerSubject = integerSubjectProvider;
    }


    /**
     * Every call builds a new factory, and the providers passed in are stored unchanged.
     */
    public static b.a.b_2<ThemeInteractor> create(ServiceModule serviceModule, e.a.a_2<Context> contextProvider, e.a.a_2<ThemeImporter> themeImporterProvider, e.a.a_2<com.talrilio.weather360.domain.repository2.ThemeRepository> themeRepositoryProvider, e.a.a_2<IntegerSubject> integerSubjectProvider) {
         return new DomainRepositoryFactory(serviceModule, contextProvider, themeImporterProvider, themeRepositoryProvider, integerSubjectProvider);
    }



    public ThemeInteractor get() {
        // Every get() calls all four providers and the module method again. Argument order follows
        // provideNotificationProvider: context, themeImporter, themeRepository, integerSubject.
        // The message states that the result must not be null.
        return b.a.d_2.a(serviceModule.provideNotificationProvider(context.b(), themeImporter.b(), themeRepository.b(), integerSubject.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object b() {
        return get();
    }
}
