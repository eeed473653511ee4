/*
 * Dagger members injector for WeatherApplication. The constructor stores ten providers, and
 * injectMembers reads them in one pass. Five fields get an instance at once, while the five logger
 * providers are wrapped in DoubleCheck.lazy, so those loggers are built only when first requested.
 * create is a static factory with the same arguments that returns the MembersInjector interface.
 * Nothing is cached between injectMembers calls except inside the lazies each call builds, so
 * injecting twice replaces every field.
 */
package com.talrilio.weather360;

import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.domain.location.LocationListener;
import com.talrilio.weather360.domain.theme.ThemeRepository;
import com.talrilio.weather360.logging.loggers.CrashLogger;
import com.talrilio.weather360.logging.loggers.DebugLogger;
import com.talrilio.weather360.logging.loggers.FileLogger;
import com.talrilio.weather360.logging.loggers.NullLogger;
import com.talrilio.weather360.logging.loggers.ReleaseLogger;
import com.talrilio.weather360.service.Job.JobAction;
import com.talrilio.weather360.service.Job.UpdateJobIdSource;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Fills WeatherApplication's package-private fields.
 */
public final class WeatherApplicationMembersInjector implements MembersInjector<WeatherApplication> {
  /**
   * One provider per injected field; whether repeated get calls return the same object depends on
   * how each provider is scoped.
   */
  private final Provider<JobAction> jobActionProvider;
  private final Provider<RxPreferenceStoreImpl> preferencesProvider;
  private final Provider<ReleaseLogger> releaseLoggerProvider;
  private final Provider<DebugLogger> debugLoggerProvider;
  private final Provider<CrashLogger> crashLoggerProvider;
  private final Provider<FileLogger> fileLoggerProvider;
  private final Provider<NullLogger> nullLoggerProvider;
  private final Provider<UpdateJobIdSource> jobIdSourceProvider;
  private final Provider<ThemeRepository> themeRepositoryProvider;
  private final Provider<LocationListener> locationListenerProvider;

  public WeatherApplicationMembersInjector(
      Provider<JobAction> jobActionProvider,
      Provider<RxPreferenceStoreImpl> preferencesProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<DebugLogger> debugLoggerProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<FileLogger> fileLoggerProvider,
      Provider<NullLogger> nullLoggerProvider,
      Provider<UpdateJobIdSource> jobIdSourceProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<LocationListener> locationListenerProvider) {  
    // Asserts take effect only with assertions enabled; without them a null provider is stored and
    // fails only once something calls through it.
    assert jobActionProvider != null;
    this.jobActionProvider = jobActionProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert releaseLoggerProvider != null;
    this.releaseLoggerProvider = releaseLoggerProvider;
    assert debugLoggerProvider != null;
    this.debugLoggerProvider = debugLoggerProvider;
    assert crashLoggerProvider != null;
    this.crashLoggerProvider = crashLoggerProvider;
    assert fileLoggerProvider != null;
    this.fileLoggerProvider = fileLoggerProvider;
    assert nullLoggerProvider != null;
    this.nullLoggerProvider = nullLoggerProvider;
    assert jobIdSourceProvider != null;
    this.jobIdSourceProvider = jobIdSourceProvider;
    assert themeRepositoryProvider != null;
    this.themeRepositoryProvider = themeRepositoryProvider;
    assert locationListenerProvider != null;
    this.locationListenerProvider = locationListenerProvider;
  }

  @Override
  public void injectMembers(WeatherApplication instance) {  
    // Unlike the asserts, this check always runs, so injecting into null fails with a clear
    // message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Eager fields: each provider's get runs now, in this order, so a provider that throws here
    // leaves later fields such as jobIdSource, themeRepository and locationListener unset.
    instance.jobAction = jobActionProvider.get();
    instance.preferences = preferencesProvider.get();
    // DoubleCheck.lazy calls the provider on the first get and caches the result with thread-safe
    // double-checked locking. For example, two lazyFileLogger.get calls build one FileLogger,
    // while lazyReleaseLogger, never read in WeatherApplication, never builds one.
    instance.lazyReleaseLogger = DoubleCheck.lazy(releaseLoggerProvider);
    instance.lazyDebugLogger = DoubleCheck.lazy(debugLoggerProvider);
    instance.lazyCrashLogger = DoubleCheck.lazy(crashLoggerProvider);
    instance.lazyFileLogger = DoubleCheck.lazy(fileLoggerProvider);
    instance.lazyNullLogger = DoubleCheck.lazy(nullLoggerProvider);
    instance.jobIdSource = jobIdSourceProvider.get();
    instance.themeRepository = themeRepositoryProvider.get();
    instance.locationListener = locationListenerProvider.get();
  }

  public static MembersInjector<WeatherApplication> create(
      Provider<JobAction> jobActionProvider,
      Provider<RxPreferenceStoreImpl> preferencesProvider,
      Provider<ReleaseLogger> releaseLoggerProvider,
      Provider<DebugLogger> debugLoggerProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<FileLogger> fileLoggerProvider,
      Provider<NullLogger> nullLoggerProvider,
      Provider<UpdateJobIdSource> jobIdSourceProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<LocationListener> locationListenerProvider) {  
    return new WeatherApplicationMembersInjector(jobActionProvider, preferencesProvider, releaseLoggerProvider, debugLoggerProvider, crashLoggerProvider, fileLoggerProvider, nullLoggerProvider, jobIdSourceProvider, themeRepositoryProvider, locationListenerProvider);
  }
}
