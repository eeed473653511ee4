package com.talrilio.weather360.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import com.talrilio.weather360.domain.theme.ThemeRepository;
import com.talrilio.weather360.domain.repository2.ThemeImporter;
import com.talrilio.weather360.domain.cache.IntegerSubject;

/**
 * Supplies ThemeInteractor through ServiceModule.provideNotificationHelper. Its inputs include a
 * ThemeImporter and a ThemeRepository, and those come from their own factories in this package.
 */
public final class DomainRepositoryFactory implements Factory<ThemeRepository> {
    private final ServiceModule serviceModule;

    private final Provider<Context> context;

    private final Provider<ThemeImporter> themeImporter;

    /**
     * This field uses the fully qualified name, just as the constructor and create do.
     */
    private final Provider<com.talrilio.weather360.domain.repository2.ThemeRepository> themeRepository;

    private final Provider<IntegerSubject> integerSubject;

    public DomainRepositoryFactory(ServiceModule serviceModule, Provider<Context> contextProvider, Provider<ThemeImporter> themeImporterProvider, Provider<com.talrilio.weather360.domain.repository2.ThemeRepository> themeRepositoryProvider, Provider<IntegerSubject> integerSubjectProvider) {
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
    public static Factory<ThemeRepository> create(ServiceModule serviceModule, Provider<Context> contextProvider, Provider<ThemeImporter> themeImporterProvider, Provider<com.talrilio.weather360.domain.repository2.ThemeRepository> themeRepositoryProvider, Provider<IntegerSubject> integerSubjectProvider) {
         return new DomainRepositoryFactory(serviceModule, contextProvider, themeImporterProvider, themeRepositoryProvider, integerSubjectProvider);
    }



    public ThemeRepository get() {
        // Every get() calls all four providers and the module method again. Argument order follows
        // provideNotificationHelper: context, themeImporter, themeRepository, integerSubject.
        // The message states that the result must not be null.
        return Preconditions.checkNotNull(serviceModule.provideNotificationHelper(context.get(), themeImporter.get(), themeRepository.get(), integerSubject.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
