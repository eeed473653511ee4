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
 * Fills WeatherApplication's package-private fields. Field names and provider names do not match:
 * appComponent receives the RxPreferenceStoreImpl, and lazyCityDao receives the ReleaseLogger.
 */
public final class WeatherApplicationMembersInjector implements MembersInjector<WeatherApplication> {
  private final Provider<JobAction> jobCreatorProvider;
  private final Provider<RxPreferenceStoreImpl> repositoryProvider;
  private final Provider<ReleaseLogger> cityDaoProvider;
  private final Provider<DebugLogger> alertDaoProvider;
  private final Provider<CrashLogger> forecastDaoProvider;
  private final Provider<FileLogger> placeDaoProvider;
  private final Provider<NullLogger> settingsDaoProvider;
  private final Provider<UpdateJobIdSource> jobManagerProvider;
  private final Provider<ThemeRepository> weatherUpdaterProvider;
  private final Provider<LocationListener> notificationSchedulerProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise, a null provider surfaces only
   * when injectMembers calls it.
   */
  public WeatherApplicationMembersInjector(
      Provider<JobAction> jobCreatorProvider,
      Provider<RxPreferenceStoreImpl> repositoryProvider,
      Provider<ReleaseLogger> cityDaoProvider,
      Provider<DebugLogger> alertDaoProvider,
      Provider<CrashLogger> forecastDaoProvider,
      Provider<FileLogger> placeDaoProvider,
      Provider<NullLogger> settingsDaoProvider,
      Provider<UpdateJobIdSource> jobManagerProvider,
      Provider<ThemeRepository> weatherUpdaterProvider,
      Provider<LocationListener> notificationSchedulerProvider) {  
    assert jobCreatorProvider != null;
    this.jobCreatorProvider = jobCreatorProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert cityDaoProvider != null;
    this.cityDaoProvider = cityDaoProvider;
    assert alertDaoProvider != null;
    this.alertDaoProvider = alertDaoProvider;
    assert forecastDaoProvider != null;
    this.forecastDaoProvider = forecastDaoProvider;
    assert placeDaoProvider != null;
    this.placeDaoProvider = placeDaoProvider;
    assert settingsDaoProvider != null;
    this.settingsDaoProvider = settingsDaoProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert weatherUpdaterProvider != null;
    this.weatherUpdaterProvider = weatherUpdaterProvider;
    assert notificationSchedulerProvider != null;
    this.notificationSchedulerProvider = notificationSchedulerProvider;
  }

  /**
   * A null instance throws NullPointerException before any provider is touched.
   */
  @Override
  public void injectMembers(WeatherApplication instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Plain fields call get() now, so these objects are created during injection, in this order.
    instance.jobAction = jobCreatorProvider.get();
    instance.preferences = repositoryProvider.get();
    // Logger fields get DoubleCheck.lazy wrappers. Nothing is created until get() is called, and
    // each wrapper caches its first result for later calls.
    instance.lazyReleaseLogger = DoubleCheck.lazy(cityDaoProvider);
    instance.lazyDebugLogger = DoubleCheck.lazy(alertDaoProvider);
    instance.lazyCrashLogger = DoubleCheck.lazy(forecastDaoProvider);
    instance.lazyFileLogger = DoubleCheck.lazy(placeDaoProvider);
    instance.lazyNullLogger = DoubleCheck.lazy(settingsDaoProvider);
    instance.jobIdSource = jobManagerProvider.get();
    instance.themeRepository = weatherUpdaterProvider.get();
    instance.locationListener = notificationSchedulerProvider.get();
  }

  /**
   * Arguments are passed through in the same order the constructor expects.
   */
  public static MembersInjector<WeatherApplication> create(
      Provider<JobAction> jobCreatorProvider,
      Provider<RxPreferenceStoreImpl> repositoryProvider,
      Provider<ReleaseLogger> cityDaoProvider,
      Provider<DebugLogger> alertDaoProvider,
      Provider<CrashLogger> forecastDaoProvider,
      Provider<FileLogger> placeDaoProvider,
      Provider<NullLogger> settingsDaoProvider,
      Provider<UpdateJobIdSource> jobManagerProvider,
      Provider<ThemeRepository> weatherUpdaterProvider,
      Provider<LocationListener> notificationSchedulerProvider) {  
    return new WeatherApplicationMembersInjector(jobCreatorProvider, repositoryProvider, cityDaoProvider, alertDaoProvider, forecastDaoProvider, placeDaoProvider, settingsDaoProvider, jobManagerProvider, weatherUpdaterProvider, notificationSchedulerProvider);
  }
}
