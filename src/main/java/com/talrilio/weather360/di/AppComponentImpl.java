/*
 * Builds the application's object graph and hands out screen-level subcomponents. Builder collects
 * the modules (only the app module is required), the constructor runs initialize, and initialize
 * assigns one Provider per binding in dependency order, wrapping most of them in DoubleCheck so
 * each object is created once and then shared for the life of this component. The inner
 * subcomponent classes are created fresh on every plus or get call; they read the outer providers
 * directly and add their own presenters, use cases and injectors. Each inject method passes its
 * target to a MembersInjector built from these providers, which sets the target's injected
 * members.
 */
package com.talrilio.weather360.di;

import android.app.Application;
import android.content.Context;
import android.util.LruCache;

import com.google.gson.Gson;
import com.talrilio.forecastapi.GeocodeService;
import com.talrilio.forecastapi.ThemeService;
import com.talrilio.weather.database.WeatherDao;
import com.talrilio.weather360.LocationModule;
import com.talrilio.weather360.LocationModule_ProvideReactiveLocationFactory;
import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.WeatherApplicationMembersInjector;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository.PreferenceStoreFactory;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferenceStoreFactory;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.data.icon.ThemeFileStorage;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.domain.cache.IntegerSubject;
import com.talrilio.weather360.domain.cache.IntegerSubjectProvider;
import com.talrilio.weather360.domain.cache.NavigationSubject;
import com.talrilio.weather360.domain.cache.NavigationSubjectProvider;
import com.talrilio.weather360.domain.cache.WeatherSubject;
import com.talrilio.weather360.domain.cache.WeatherSubjectProvider;
import com.talrilio.weather360.domain.cache.weather.CitySubscriber;
import com.talrilio.weather360.domain.cache.weather.CitySubscriberProvider;
import com.talrilio.weather360.domain.cache.weather.IntArraySubscriber;
import com.talrilio.weather360.domain.cache.weather.IntArraySubscriberProvider;
import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.cache.weather.WeatherSubscriberProvider;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCaseProvider;
import com.talrilio.weather360.domain.repository.city.FavoriteCityUseCase;
import com.talrilio.weather360.domain.repository.city.FavoriteCityUseCaseProvider;
import com.talrilio.weather360.domain.repository.location.CitySearchUseCase;
import com.talrilio.weather360.domain.repository.location.CitySearchUseCaseFactory;
import com.talrilio.weather360.domain.repository.location.CityWeatherSingleUseCase;
import com.talrilio.weather360.domain.repository.location.CityWeatherSingleUseCaseFactory;
import com.talrilio.weather360.domain.repository.location.CurrentWeatherUseCase;
import com.talrilio.weather360.domain.repository.location.CurrentWeatherUseCaseFactory;
import com.talrilio.weather360.domain.repository.location.LocationWeatherUseCase;
import com.talrilio.weather360.domain.repository.location.LocationWeatherUseCaseFactory;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCaseFactory;
import com.talrilio.weather360.domain.repository.location.WeatherWithAstronomyUseCase;
import com.talrilio.weather360.domain.repository.location.WeatherWithAstronomyUseCaseFactory;
import com.talrilio.weather360.domain.repository.place.PlacePredictionUseCase;
import com.talrilio.weather360.domain.repository.place.PlacePredictionUseCaseFactory;
import com.talrilio.weather360.domain.repository.store.StoreThemeDetailUseCase;
import com.talrilio.weather360.domain.repository.store.StoreThemeDetailUseCaseFactory;
import com.talrilio.weather360.domain.repository.store.StoreThemeImageUseCase;
import com.talrilio.weather360.domain.repository.store.StoreThemeImageUseCaseFactory;
import com.talrilio.weather360.domain.repository.store.StoreThemeListUseCase;
import com.talrilio.weather360.domain.repository.store.StoreThemeListUseCaseFactory;
import com.talrilio.weather360.domain.usecase.theme.GetThemeUseCase;
import com.talrilio.weather360.domain.usecase.theme.GetThemeUseCaseFactory;
import com.talrilio.weather360.domain.usecase.theme.GetThemesUseCase;
import com.talrilio.weather360.domain.usecase.theme.GetThemesUseCaseFactory;
import com.talrilio.weather360.domain.usecase.theme.ThemeQueryUseCase;
import com.talrilio.weather360.domain.usecase.theme.ThemeQueryUseCaseFactory;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCaseFactory;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCase;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCaseFactory;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCaseFactory;
import com.talrilio.weather360.domain.repository.weather.CityWeatherUseCase;
import com.talrilio.weather360.domain.repository.weather.CityWeatherUseCaseFactory;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCaseFactory;
import com.talrilio.weather360.domain.repository.weather.CityWeatherLocalUseCase;
import com.talrilio.weather360.domain.repository.weather.CityWeatherLocalUseCaseFactory;
import com.talrilio.weather360.domain.repository.weather.WeatherListUseCase;
import com.talrilio.weather360.domain.repository.weather.WeatherListUseCaseFactory;
import com.talrilio.weather360.domain.installedwidget.GetInstalledWidgetsUseCase;
import com.talrilio.weather360.domain.installedwidget.GetInstalledWidgetsFactory;
import com.talrilio.weather360.domain.location.LocationListener;
import com.talrilio.weather360.domain.connectivity.ConnectivityChecker;
import com.talrilio.weather360.domain.repository2.AnimationPathRepository;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.repository2.PlaceSearchRepository;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;
import com.talrilio.weather360.domain.repository2.ThemeImporter;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.repository2.WeatherRepository;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;
import com.talrilio.weather360.logging.CrashLogFactory;
import com.talrilio.weather360.logging.LogTreeFactory;
import com.talrilio.weather360.logging.FileLogFactory;
import com.talrilio.weather360.logging.NullLogFactory;
import com.talrilio.weather360.logging.ReleaseLogFactory;
import com.talrilio.weather360.logging.loggers.CrashLogger;
import com.talrilio.weather360.logging.loggers.DebugLogger;
import com.talrilio.weather360.logging.loggers.FileLogger;
import com.talrilio.weather360.logging.loggers.NullLogger;
import com.talrilio.weather360.logging.loggers.ReleaseLogger;
import com.talrilio.weather360.mapper.DailyForecastMapper;
import com.talrilio.weather360.mapper.DailyForecastMapperFactory;
import com.talrilio.weather360.mapper.NotificationForecastMapper;
import com.talrilio.weather360.mapper.NotificationForecastMapperFactory;
import com.talrilio.weather360.mapper.PlacePredictionMapper;
import com.talrilio.weather360.mapper.PlacePredictionMapperFactory;
import com.talrilio.weather360.mapper.StoreThemeImageMapper;
import com.talrilio.weather360.mapper.StoreThemeImageMapperFactory;
import com.talrilio.weather360.mapper.StoreThemeMapper;
import com.talrilio.weather360.mapper.StoreThemeMapperFactory;
import com.talrilio.weather360.mapper.ThemeMapper;
import com.talrilio.weather360.mapper.ThemeMapperFactory;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapperFactory;
import com.talrilio.weather360.mapper.WeatherForecastMapper;
import com.talrilio.weather360.mapper.WeatherForecastMapperFactory;
import com.talrilio.weather360.mapper.WeatherListMapper;
import com.talrilio.weather360.mapper.WeatherListMapperFactory;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.mapper.WeatherViewModelMapperFactory;
import com.talrilio.weather360.mapper.WidgetWeatherMapper;
import com.talrilio.weather360.mapper.WidgetWeatherMapperFactory;
import com.talrilio.weather360.service.ServiceModule;
import com.talrilio.weather360.service.JobSchedulerFactory;
import com.talrilio.weather360.service.JobCreatorFactory;
import com.talrilio.weather360.service.JobManagerFactory;
import com.talrilio.weather360.service.WeatherSyncJobFactory;
import com.talrilio.weather360.service.SyncHelperFactory;
import com.talrilio.weather360.service.Job.JobAction;
import com.talrilio.weather360.service.Job.KeepCronJobAliveService;
import com.talrilio.weather360.service.Job.KeepCronJobAliveServiceMembersInjector;
import com.talrilio.weather360.service.Job.RepositoryUpdateService;
import com.talrilio.weather360.service.Job.RepositoryUpdateServiceMembersInjector;
import com.talrilio.weather360.service.Job.UpdateCheck;
import com.talrilio.weather360.service.Job.UpdateJobIdSource;
import com.talrilio.weather360.service.autolocate.AutoLocateService;
import com.talrilio.weather360.service.autolocate.AutoLocateServiceMembersInjector;
import com.talrilio.weather360.service.autolocate.callback.AutoLocateCallback;
import com.talrilio.weather360.service.autolocate.callback.AutoLocateCallbacks;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.service.notif.NotificationService;
import com.talrilio.weather360.service.notif.injection.NotificationServiceInjector;
import com.talrilio.weather360.service.notif.injection.NotifConfigFactory;
import com.talrilio.weather360.service.notif.injection.NotifConfigProviderFactory;
import com.talrilio.weather360.ui.animation.AnimationFragment;
import com.talrilio.weather360.ui.animation.AnimationFragment_MembersInjector;
import com.talrilio.weather360.ui.configs.CustomizeNotificationActivity;
import com.talrilio.weather360.ui.configs.CustomizeNotificationActivity_MembersInjector;
import com.talrilio.weather360.ui.configs.CustomizeNotificationPresenter;
import com.talrilio.weather360.ui.configs.CustomizeNotificationPresenterFactory;
import com.talrilio.weather360.ui.configs.RemoteViewFactory;
import com.talrilio.weather360.ui.configs.di.ConfigInjector;
import com.talrilio.weather360.ui.configs.di.ConfigModule;
import com.talrilio.weather360.ui.configs.di.ConfigPresenterFactory;
import com.talrilio.weather360.ui.configs.di.WidgetLocationAdapterFactory;
import com.talrilio.weather360.ui.configs.selectlocation.SelectLocationFragment;
import com.talrilio.weather360.ui.configs.selectlocation.SelectLocationFragmentMembersInjector;
import com.talrilio.weather360.ui.configs.selectlocation.LocationPresenterProvider;
import com.talrilio.weather360.ui.configs.selectlocation.WidgetLocationAdapter;
import com.talrilio.weather360.ui.configs.selectskin.SelectSkinFragment;
import com.talrilio.weather360.ui.configs.selectskin.SelectSkinFragmentInjector;
import com.talrilio.weather360.ui.configs.selectskin.SkinPresenter;
import com.talrilio.weather360.ui.configs.selectskin.SkinSelectionFactory;
import com.talrilio.weather360.ui.configs.selectskin.WidgetSkinAdapter;
import com.talrilio.weather360.ui.configs.selectskin.WidgetSkinAdapterFactory;
import com.talrilio.weather360.ui.customviews.chart.hourly.WeatherHourlyChartView;
import com.talrilio.weather360.ui.customviews.chart.hourly.WeatherHourlyChartView_MembersInjector;
import com.talrilio.weather360.ui.drawer.typeface.FontApplier;
import com.talrilio.weather360.ui.drawer.typeface.FontHelper;
import com.talrilio.weather360.ui.drawer.views.ButtonNormal;
import com.talrilio.weather360.ui.drawer.views.ButtonNormalMembersInjector;
import com.talrilio.weather360.ui.drawer.views.InjectableView;
import com.talrilio.weather360.ui.drawer.views.NavigationDrawerViewMembersInjector;
import com.talrilio.weather360.ui.drawer.views.LocationWidget;
import com.talrilio.weather360.ui.drawer.views.LocationWidgetInjector;
import com.talrilio.weather360.ui.drawer.views.LocationWidgetModule;
import com.talrilio.weather360.ui.drawer.views.LocationWidgetPresenter;
import com.talrilio.weather360.ui.drawer.views.LocationWidgetPresenterFactory;
import com.talrilio.weather360.ui.drawer.views.LocationWidgetMembersInjector;
import com.talrilio.weather360.ui.drawer.views.TextViewBold;
import com.talrilio.weather360.ui.drawer.views.TextViewBoldMembersInjector;
import com.talrilio.weather360.ui.drawer.views.TextViewLight;
import com.talrilio.weather360.ui.drawer.views.TextViewLightMembersInjector;
import com.talrilio.weather360.ui.drawer.views.TextViewNormal;
import com.talrilio.weather360.ui.drawer.views.TextViewNormalMembersInjector;
import com.talrilio.weather360.ui.drawer.views.TextViewThin;
import com.talrilio.weather360.ui.drawer.views.TextViewThinMembersInjector;
import com.talrilio.weather360.ui.intro.IntroActivity;
import com.talrilio.weather360.ui.intro.IntroActivityMembersInjector;
import com.talrilio.weather360.ui.intro.IntroComponent;
import com.talrilio.weather360.ui.intro.IntroFirstFragment;
import com.talrilio.weather360.ui.intro.IntroFirstFragmentMembersInjector;
import com.talrilio.weather360.ui.intro.IntroPresenter;
import com.talrilio.weather360.ui.intro.IntroPresenterProvider;
import com.talrilio.weather360.ui.intro.IntroModule;
import com.talrilio.weather360.ui.intro.second.IntroSecondFragment;
import com.talrilio.weather360.ui.intro.second.IntroSecondFragmentInjector;
import com.talrilio.weather360.ui.intro.second.IntroSecondPresenter;
import com.talrilio.weather360.ui.intro.second.IntroSecondPresenterFactory;
import com.talrilio.weather360.ui.intro.third.IntroThirdFragment;
import com.talrilio.weather360.ui.intro.third.IntroThirdFragment_MembersInjector;
import com.talrilio.weather360.ui.intro.third.ThemePresenter;
import com.talrilio.weather360.ui.intro.third.ThemePresenter_Factory;
import com.talrilio.weather360.ui.locations.LocationsFragment;
import com.talrilio.weather360.ui.locations.LocationsFragmentMembersInjector;
import com.talrilio.weather360.ui.locations.LocationsPlaceholder;
import com.talrilio.weather360.ui.locations.LocationsPresenter;
import com.talrilio.weather360.ui.locations.PresenterFactory;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocatePresenter;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocatePresenterFactory;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocationComponent;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocationDialog;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocationDialog_MembersInjector;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocationModule;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weather360.ui.main.MainActivity_MembersInjector;
import com.talrilio.weather360.ui.main.MainComponent;
import com.talrilio.weather360.ui.main.BaseMainModule;
import com.talrilio.weather360.ui.main.MainPresenter;
import com.talrilio.weather360.ui.main.MainPresenter_Factory;
import com.talrilio.weather360.ui.radar.RadarModule;
import com.talrilio.weather360.ui.radar.RadarPresenter;
import com.talrilio.weather360.ui.radar.RadarPresenterFactory;
import com.talrilio.weather360.ui.radar.WindytyRadarFragment;
import com.talrilio.weather360.ui.radar.RadarFragment_MembersInjector;
import com.talrilio.weather360.ui.search.SearchPlaceModule;
import com.talrilio.weather360.ui.search.SearchPlaceActivity;
import com.talrilio.weather360.ui.search.SearchPlaceActivity_MembersInjector;
import com.talrilio.weather360.ui.search.SearchPlacePresenter;
import com.talrilio.weather360.ui.search.SearchPlacePresenter_Factory;
import com.talrilio.weather360.ui.settings.GpsLocationReceiver;
import com.talrilio.weather360.ui.settings.GpsLocationReceiver_MembersInjector;
import com.talrilio.weather360.ui.settings.SettingsActivity;
import com.talrilio.weather360.ui.settings.SettingsActivity_MembersInjector;
import com.talrilio.weather360.ui.settings.gps.GpsLocationListener;
import com.talrilio.weather360.ui.settings.gps.GpsLocationHolder;
import com.talrilio.weather360.ui.store.BuyThemeActivity;
import com.talrilio.weather360.ui.store.BuyThemeActivityMembersInjector;
import com.talrilio.weather360.ui.store.StoreFragment;
import com.talrilio.weather360.ui.store.StoreFragmentMembersInjector;
import com.talrilio.weather360.ui.store.billing.BillingHelper;
import com.talrilio.weather360.ui.store.billing.BillingHelperFactory;
import com.talrilio.weather360.ui.store.di.BuyThemeModule;
import com.talrilio.weather360.ui.store.di.StoreModule;
import com.talrilio.weather360.ui.store.presenter.StoreListPresenter;
import com.talrilio.weather360.ui.store.presenter.StoreListPresenter_Factory;
import com.talrilio.weather360.ui.store.presenter.StoreThemePresenter;
import com.talrilio.weather360.ui.store.presenter.StoreThemePresenter_Factory;
import com.talrilio.weather360.ui.weatherforecast.WeatherForecastFragment;
import com.talrilio.weather360.ui.weatherforecast.WeatherForecastFragment_MembersInjector;
import com.talrilio.weather360.ui.weatherforecast.WeatherForecastPresenter;
import com.talrilio.weather360.ui.weatherforecast.WeatherForecastPresenter_Factory;
import com.talrilio.weather360.ui.weatherforecast.placeholder.Placeholder;
import com.talrilio.weather360.di2.DateFormatter;
import com.talrilio.weather360.di2.DateFormatterFactory;
import com.talrilio.weather360.di2.FontProvider;
import com.talrilio.weather360.di2.FontProviderFactory;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.di2.UnitFormatterFactory;
import com.talrilio.weather360.relativetime.RelativeTimeFormatter;
import com.talrilio.weather360.utils.time.RelativeTimeFormatter_Factory;
import com.talrilio.weather360.widgets.WidgetViewFactory2;
import com.talrilio.weather360.widgets.WidgetViewFactoryFactory;
import com.talrilio.weather360.widgets.WidgetProvider;
import com.talrilio.weather360.widgets.WidgetProviderMembersInjector;
import com.talrilio.weather360.widgets.WidgetService;
import com.talrilio.weather360.widgets.WidgetServiceMembersInjector;
import com.talrilio.weather360.widgets.WidgetUpdateReceiver;
import com.talrilio.weather360.widgets.WidgetUpdateReceiverMembersInjector;
import com.talrilio.weather360.widgets.WidgetUpdater;
import com.talrilio.weather360.widgets.WidgetUpdaterFactory;
import com.talrilio.weather360.widgets.WidgetViewFactory;
import com.talrilio.weather360.widgets.config.WidgetConfig2x1;
import com.talrilio.weather360.widgets.config.WidgetConfig2x1Presenter;
import com.talrilio.weather360.widgets.config.WidgetConfig2x1PresenterFactory;
import com.talrilio.weather360.widgets.config.WidgetConfig2x1_MembersInjector;
import com.talrilio.weather360.widgets.config.WidgetConfig4x1;
import com.talrilio.weather360.widgets.config.WidgetConfig4x1Presenter;
import com.talrilio.weather360.widgets.config.WidgetConfig4x1PresenterFactory;
import com.talrilio.weather360.widgets.config.WidgetConfig4x1_MembersInjector;
import com.talrilio.weather360.widgets.config.WidgetConfig4x2;
import com.talrilio.weather360.widgets.config.WidgetConfig4x2Presenter;
import com.talrilio.weather360.widgets.config.WidgetConfig4x2PresenterFactory;
import com.talrilio.weather360.widgets.config.WidgetConfig4x2MembersInjector;
import com.talrilio.weather360.widgets.config.selectlocation.HomeWidgetLocationAdapter;
import com.talrilio.weather360.widgets.config.selectlocation.WidgetLocationFragment;
import com.talrilio.weather360.widgets.config.selectlocation.WidgetLocationFragment_MembersInjector;
import com.talrilio.weather360.widgets.config.selectlocation.LocationPresenter;
import com.talrilio.weather360.widgets.config.selectlocation.LocationPresenter_Factory;
import com.talrilio.weather360.widgets.config.selectskin.WidgetSkinFragment;
import com.talrilio.weather360.widgets.config.selectskin.WidgetSkinFragment_MembersInjector;
import com.talrilio.weather360.widgets.config.selectskin.WidgetSkinPresenter;
import com.talrilio.weather360.widgets.config.selectskin.WidgetSkinPresenter_Factory;
import com.talrilio.weather360.widgets.di.WidgetComponent;
import com.talrilio.weather360.widgets.di.WidgetModule;
import com.talrilio.weather360.widgets.di.HomeWidgetLocationAdapterFactory;
import com.talrilio.weather360.widgets.di.WidgetComponentFactory;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;
import retrofit2.Retrofit;

/**
 * Dagger component that wires the application graph and creates its subcomponents.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, so every get() goes back to ThemeQueryUseCaseFactory instead of
   * returning a cached instance; the IntroActivity injector is its consumer here.
   */
  private Provider<ThemeQueryUseCase> importThemeUseCase;

  /**
   * Scoped HTTP client behind the retrofit provider; the theme store path uses the separate
   * cachedOkHttpClient and its own Retrofit instead.
   */
  private Provider<OkHttpClient> okHttpClient;

  private Provider<Retrofit> retrofit;

  /**
   * Built from the retrofit provider and typed as GeocodeService; weatherRepository is the only
   * binding here that receives it.
   */
  private Provider<GeocodeService> forecastApi;

  /**
   * One scoped WeatherDao shared by widgetWeatherRepository, weatherRepository and
   * savedWeatherRepository, so all three receive the same database access object.
   */
  private Provider<WeatherDao> weatherDatabase;

  /**
   * Comes from LocationModule rather than the network module; weatherRepository and
   * placeSearchRepository both receive it.
   */
  private Provider<ReactiveLocationProvider> reactiveLocationProvider;

  /**
   * Scoped LruCache keyed by String; widgetWeatherRepository and savedWeatherRepository are given
   * the same provider, so both see one cache instance rather than two separate ones.
   */
  private Provider<LruCache<String, Weather>> weatherMemoryCache;

  private Provider<WidgetWeatherRepository> widgetWeatherRepository;

  private Provider<WeatherRepository> weatherRepository;

  private Provider<WeatherForCityUseCase> weatherForCityUseCase;

  /**
   * MembersInjector fields are created once in initialize and reused on every matching inject
   * call, so injecting two IntroActivity instances uses the same injector and the same scoped
   * dependencies.
   */
  private MembersInjector<IntroActivity> introActivityInjector;

  private Provider<AnimationPathRepository> animationPathRepository;

  private MembersInjector<AnimationFragment> animationFragmentInjector;

  private MembersInjector<KeepCronJobAliveService> keepCronJobAliveServiceInjector;

  private Provider<FontProvider> fontProvider;

  private MembersInjector<WeatherHourlyChartView> weatherHourlyChartViewInjector;

  private MembersInjector<RepositoryUpdateService> repositoryUpdateServiceInjector;

  private Provider<PlaceSearchRepository> placeSearchRepository;

  private Provider<CitySearchUseCase> citySearchUseCase;

  private Provider<WeatherSubscriber> weatherSubscriber;

  private Provider<NavigationSubject> navigationSubject;

  private Provider<UnitFormatter> unitFormatter;

  private Provider<WeatherCurrentConditionMapper> weatherCurrentConditionMapper;

  /**
   * Built from the database, the widget repository, preferences and the memory cache;
   * weatherListUseCase, nameWeatherUseCase, cityWeatherUseCase and the locations screen's
   * WeatherWithAstronomyUseCase all read through it.
   */
  private Provider<SavedWeatherRepository> savedWeatherRepository;

  /**
   * Needs nothing but the network module; the list and view-model mappers, the widget renderer and
   * two subcomponent use cases depend on it.
   */
  private Provider<AstronomyRepository> astronomyRepository;

  private Provider<CityWeatherSingleUseCase> cityWeatherSingleUseCase;

  private Provider<StoreThemeMapper> storeThemeMapper;

  private Provider<ThemeMapper> themeMapper;

  private Provider<GetThemesUseCase> getThemesUseCase;

  private Provider<GetThemeUseCase> getThemeUseCase;

  private Provider<StoreThemeImageMapper> storeThemeImageMapper;

  /**
   * Provider for the billing library type named in the declaration, built from billingModule; only
   * the buy-theme subcomponent's BillingHelper consumes it.
   */
  private Provider<com.anjlab.android.iab.v3.d_2> inAppBilling;

  private Provider<CitySubscriber> citySubscriber;

  private Provider<IntArraySubscriber> intArraySubscriber;

  private Provider<StatusLightColorUseCase> statusLightColorUseCase;

  private Provider<StatusDarkColorUseCase> statusDarkColorUseCase;

  private Provider<WidgetTextFormatter> widgetTextFormatter;

  private Provider<WeatherIconUseCase> weatherIconUseCase;

  /**
   * RxPreferences built from the same system config, context and Gson inputs as the other
   * preference stores; widget, notification, config and intro screens take it.
   */
  private Provider<RxPreferences> rxPreferences;

  private Provider<WeatherListUseCase> weatherListUseCase;

  private Provider<UpdateCheck> updateCheck;

  private Provider<WeatherForecastMapper> weatherForecastMapper;

  private Provider<DailyForecastMapper> dailyForecastMapper;

  private Provider<WeatherListMapper> weatherListMapper;

  /**
   * Scoped, so the location widget presenter, the auto-locate service, the forecast presenter and
   * any other consumer share a single subject instance.
   */
  private Provider<WeatherSubject> weatherSubject;

  private Provider<PlacePredictionMapper> placePredictionMapper;

  private Provider<NameWeatherUseCase> nameWeatherUseCase;

  private Provider<WeatherViewModelMapper> weatherViewModelMapper;

  /**
   * Takes the widget text formatter and astronomy repository; widget, notification and config
   * renderers all draw through this one instance.
   */
  private Provider<ThemeWidgetRenderer> themeWidgetRenderer;

  private Provider<CityWeatherUseCase> cityWeatherUseCase;

  private Provider<BillingService> billingService;

  private Provider<NotificationForecastMapper> notificationForecastMapper;

  /**
   * Second scoped HTTP client, built with context and preferences; only themeRetrofit uses it,
   * keeping theme store traffic off the plain okHttpClient.
   */
  private Provider<OkHttpClient> cachedOkHttpClient;

  private Provider<Retrofit> themeRetrofit;

  private Provider<ThemeService> themeService;

  private Provider<ConnectivityChecker> connectivityChecker;

  private Provider<StoreThemeRepository> storeThemeRepository;

  /**
   * Assigned first because most other bindings take context as an input; a binding created before
   * this line would capture a null provider.
   */
  private Provider<Context> context;

  /**
   * Left unscoped, so the service module's provide method runs on every get(); jobAction is the
   * one binding here that pulls from it.
   */
  private Provider<com.evernote.android.job.JobManager> jobManager;

  private Provider<com.evernote.android.job.JobCreator> jobCreator;

  private Provider<JobAction> jobAction;

  /**
   * SystemConfig from the app module; every preference store variant in this class
   * (rxPreferenceStore, preferenceStore, preferenceStoreImpl, rxPreferences) receives it.
   */
  private Provider<SystemConfig> systemConfig;

  private Provider<Gson> gson;

  /**
   * Reactive preference store shared by the application, main, radar, forecast, widget service,
   * location widget and auto-locate injectors.
   */
  private Provider<RxPreferenceStoreImpl> rxPreferenceStore;

  private Provider<Application> application;

  private Provider<ReleaseLogger> releaseLogger;

  private Provider<DebugLogger> debugLogger;

  private Provider<CrashLogger> crashLogger;

  private Provider<FileLogger> fileLogger;

  private Provider<NullLogger> nullLogger;

  /**
   * Built through the service module's factory; WidgetComponentImpl calls the same factory for its
   * own widgetPreferenceStore, which is scoped to that subcomponent instance instead of to this
   * component.
   */
  private Provider<PreferenceStore> preferenceStore;

  private Provider<UpdateJobIdSource> updateJobIdSource;

  private Provider<ThemeFileStorage> themeFileStorage;

  private Provider<ThemeImporter> themeImporter;

  /**
   * The preference binding passed to the largest number of consumers below; it is assigned before
   * anything that takes it, starting with themeRepository.
   */
  private Provider<PreferenceStoreImpl> preferenceStoreImpl;

  private Provider<ThemeRepository> themeRepository;

  /**
   * Scoped, so themeManager and the buy-theme screen's StoreThemePresenter receive the same
   * IntegerSubject.
   */
  private Provider<IntegerSubject> integerSubject;

  /**
   * Written with its full package because the simple name ThemeRepository is already taken by the
   * repository2 import used for themeRepository.
   */
  private Provider<com.talrilio.weather360.domain.theme.ThemeRepository> themeManager;

  private Provider<LocationListener> locationListener;

  /**
   * Collects ten providers for WeatherApplication; every one of them must be assigned before this
   * injector is created, since it stores the references it is given.
   */
  private MembersInjector<WeatherApplication> weatherApplicationInjector;

  /**
   * The two scheduler providers are passed to nearly every use case factory, both here and inside
   * the subcomponents.
   */
  private Provider<SubscribeScheduler> subscribeScheduler;

  private Provider<ObserveScheduler> observeScheduler;

  /**
   * Kept as a field because WidgetComponentImpl reads it after construction; the other modules are
   * read only through the builder during initialize.
   */
  private final ServiceModule serviceModule;

  /**
   * initialize runs before serviceModule is stored; this works because initialize reads
   * builder.serviceModule directly and no subcomponent can exist until the constructor has
   * returned.
   */
  private AppComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
    this.serviceModule = builder.serviceModule;
  }

  /**
   * Entry point for building the component: a fresh Builder whose build() supplies defaults for
   * every module except the app module.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is dependency order: Java passes each field's current value, so a provider
   * field handed to a factory before its own assignment would be passed as null and fail only when
   * get() is later called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider caches the first result: the first get() calls the wrapped factory, and
    // later calls on any thread return that same object.
    this.context = DoubleCheck.provider(ContextFactory.create(builder.appModule));
    // Deliberately passed the unwrapped jobManager provider together with the scoped context;
    // jobAction below receives it as is.
    this.jobManager = JobManagerFactory.create(builder.serviceModule, context);
    this.jobCreator =
        DoubleCheck.provider(JobCreatorFactory.create(builder.serviceModule));
    // Combines the service module, the job manager and the scoped job creator into one scoped
    // JobAction, which the application and MainActivity injectors both receive.
    this.jobAction =
        DoubleCheck.provider(
            JobSchedulerFactory.create(builder.serviceModule, jobManager, jobCreator));
    // SystemConfig needs context, so it follows the context assignment; the preference stores
    // right after it depend on it.
    this.systemConfig =
        DoubleCheck.provider(SystemConfigFactory.create(builder.appModule, context));
    // Single Gson instance from the network module; preference stores, the theme importer, theme
    // repository and AnimationFragment share it.
    this.gson = DoubleCheck.provider(GsonFactory.create(builder.networkModule));
    // The first of several preference bindings built from the same three inputs: system config,
    // context and Gson.
    this.rxPreferenceStore =
        DoubleCheck.provider(RxPreferenceStoreFactory.create(systemConfig, context, gson));
    // Application comes from the app module; only the release and debug loggers take it.
    this.application =
        DoubleCheck.provider(ApplicationFactory.create(builder.appModule));
    // Five logger providers are created, all scoped; each is handed to the WeatherApplication
    // injector, which receives every one of them.
    this.releaseLogger =
        DoubleCheck.provider(
            ReleaseLogFactory.create(builder.loggingModule, application));
    this.debugLogger =
        DoubleCheck.provider(
            LogTreeFactory.create(builder.loggingModule, application));
    this.crashLogger =
        DoubleCheck.provider(CrashLogFactory.create(builder.loggingModule));
    this.fileLogger =
        DoubleCheck.provider(FileLogFactory.create(builder.loggingModule));
    this.nullLogger =
        DoubleCheck.provider(NullLogFactory.create(builder.loggingModule));
    // Fully qualified because this package also has a WeatherRepositoryFactory, used unqualified
    // further down for widgetTextFormatter; the two calls resolve to different classes.
    this.preferenceStore =
        DoubleCheck.provider(
            com.talrilio.weather360.service.WeatherRepositoryFactory.create(
                builder.serviceModule, systemConfig, context, gson));
    // Built on preferenceStore, so it must follow it; KeepCronJobAliveService, updateCheck and the
    // application injector all take this provider.
    this.updateJobIdSource =
        DoubleCheck.provider(
            SyncHelperFactory.create(builder.serviceModule, preferenceStore));
    // Theme file storage needs only the network module and context; themeImporter,
    // themeRepository, animationPathRepository and widgetTextFormatter are built on top of it.
    this.themeFileStorage =
        DoubleCheck.provider(
            WeatherLocalSourceFactory.create(builder.networkModule, context));
    // Depends on context, Gson and themeFileStorage, so all three must already be assigned.
    this.themeImporter =
        DoubleCheck.provider(
            DomainWeatherFactory.create(
                builder.networkModule, context, gson, themeFileStorage));
    // Same inputs as rxPreferenceStore and preferenceStore, but its own scoped instance, distinct
    // from both.
    this.preferenceStoreImpl =
        DoubleCheck.provider(PreferenceStoreFactory.create(systemConfig, context, gson));
    // Needs Gson, themeFileStorage and preferenceStoreImpl; it feeds theme use cases, mappers and
    // the theme manager.
    this.themeRepository =
        DoubleCheck.provider(
            DomainCityFactory.create(
                builder.networkModule, gson, themeFileStorage, preferenceStoreImpl));
    // noOp means the subject has no members to inject after construction; DoubleCheck makes it a
    // single shared instance.
    this.integerSubject =
        DoubleCheck.provider(IntegerSubjectProvider.of(MembersInjectors.noOp()));
    // Joins importer, repository and integer subject into the theme manager, which must therefore
    // come after all three.
    this.themeManager =
        DoubleCheck.provider(
            DomainRepositoryFactory.create(
                builder.networkModule,
                context,
                themeImporter,
                themeRepository,
                integerSubject));
    // Location listener from the network module; weatherRepository and the application injector
    // receive it.
    this.locationListener =
        DoubleCheck.provider(
            DataMiningFactory.create(builder.networkModule, context));
    // Not wrapped in DoubleCheck; a MembersInjector only fills fields on the object it is given,
    // so caching is not needed for it.
    this.weatherApplicationInjector =
        WeatherApplicationMembersInjector.create(
            jobAction,
            rxPreferenceStore,
            releaseLogger,
            debugLogger,
            crashLogger,
            fileLogger,
            nullLogger,
            updateJobIdSource,
            themeManager,
            locationListener);
    // The schedulers are assigned here, after the application injector but before the first use
    // case below; moving them past the use cases would hand those factories null providers.
    this.subscribeScheduler =
        DoubleCheck.provider(PreferencesFactory.create(builder.appModule));
    this.observeScheduler =
        DoubleCheck.provider(SchedulerProviderFactory.create(builder.appModule));
    // Unscoped use case that combines the importer and theme repository with both schedulers; see
    // the field for how its instances are reused.
    this.importThemeUseCase =
        ThemeQueryUseCaseFactory.create(
            MembersInjectors.noOp(),
            themeImporter,
            themeRepository,
            subscribeScheduler,
            observeScheduler);
    // Start of the network chain: the client comes first, then retrofit takes the client and
    // context, then forecastApi takes retrofit.
    this.okHttpClient =
        DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule));
    this.retrofit =
        DoubleCheck.provider(
            RetrofitFactory.create(builder.networkModule, okHttpClient, context));
    this.forecastApi =
        DoubleCheck.provider(
            ForecastApiFactory.create(builder.networkModule, retrofit));
    // The database provider needs only the network module; it must precede the three repositories
    // that receive it.
    this.weatherDatabase =
        DoubleCheck.provider(DatabaseFactory.create(builder.networkModule));
    // The location provider comes from LocationModule's own factory and needs the scoped context.
    this.reactiveLocationProvider =
        DoubleCheck.provider(
            LocationModule_ProvideReactiveLocationFactory.create(
                builder.locationModule, context));
    // The LRU cache has no inputs besides the module; it is assigned before the two repositories
    // that share it.
    this.weatherMemoryCache =
        DoubleCheck.provider(
            CacheFactory.create(builder.networkModule));
    // Draws on context, database, preferences, memory cache and the plain okHttpClient;
    // weatherRepository, savedWeatherRepository and repositoryUpdateService take it in turn.
    this.widgetWeatherRepository =
        DoubleCheck.provider(
            DomainCacheFactory.create(
                builder.networkModule,
                context,
                weatherDatabase,
                preferenceStoreImpl,
                weatherMemoryCache,
                okHttpClient));
    // Needs forecastApi, locationListener, the database, the location provider and
    // widgetWeatherRepository, which is why it sits after every one of them.
    this.weatherRepository =
        DoubleCheck.provider(
            ForecastRepositoryFactory.create(
                builder.networkModule,
                context,
                forecastApi,
                locationListener,
                weatherDatabase,
                reactiveLocationProvider,
                widgetWeatherRepository));
    // Scoped use case over weatherRepository; the intro activity, intro, auto-location, locations
    // and main screens share one instance.
    this.weatherForCityUseCase =
        DoubleCheck.provider(
            WeatherForCityUseCaseFactory.create(
                MembersInjectors.noOp(),
                weatherRepository,
                subscribeScheduler,
                observeScheduler));
    // Built after both use cases it takes; it also receives preferenceStoreImpl for the intro
    // activity.
    this.introActivityInjector =
        IntroActivityMembersInjector.create(
            preferenceStoreImpl, importThemeUseCase, weatherForCityUseCase);
    // Animation paths are resolved through themeRepository and themeFileStorage; AnimationFragment
    // is the only consumer.
    this.animationPathRepository =
        DoubleCheck.provider(
            WeatherSourceFactory.create(
                builder.networkModule, themeRepository, themeFileStorage));
    this.animationFragmentInjector =
        AnimationFragment_MembersInjector.create(animationPathRepository, gson);
    this.keepCronJobAliveServiceInjector =
        KeepCronJobAliveServiceMembersInjector.create(updateJobIdSource);
    // One scoped FontProvider built from preferences; the chart view, the font subcomponent's text
    // views, BuyThemeActivity, MainActivity and the forecast fragment all receive it.
    this.fontProvider = DoubleCheck.provider(FontProviderFactory.create(preferenceStoreImpl));
    this.weatherHourlyChartViewInjector =
        WeatherHourlyChartView_MembersInjector.create(fontProvider, preferenceStoreImpl);
    // RepositoryUpdateService gets the widget repository and preferences, so its injector must
    // follow both.
    this.repositoryUpdateServiceInjector =
        RepositoryUpdateServiceMembersInjector.create(widgetWeatherRepository, preferenceStoreImpl);
    // Place search is built from the location provider only; citySearchUseCase and the search
    // screen's prediction use case read through it.
    this.placeSearchRepository =
        DoubleCheck.provider(
            LocationFactory.create(
                builder.networkModule, reactiveLocationProvider));
    this.citySearchUseCase =
        DoubleCheck.provider(
            CitySearchUseCaseFactory.create(
                MembersInjectors.noOp(),
                placeSearchRepository,
                subscribeScheduler,
                observeScheduler));
    // These subscribers and subjects have no dependencies and nothing to inject, but DoubleCheck
    // makes each a single instance; for example MainPresenter, LocationsPresenter and
    // AutoLocatePresenter all receive the same weatherSubscriber.
    this.weatherSubscriber =
        DoubleCheck.provider(WeatherSubscriberProvider.create(MembersInjectors.noOp()));
    // The same NavigationSubject reaches the main, locations, radar and forecast screens.
    this.navigationSubject =
        DoubleCheck.provider(NavigationSubjectProvider.of(MembersInjectors.noOp()));
    // Unit formatting is read from preferenceStoreImpl; mappers and the widget view factories take
    // it.
    this.unitFormatter = DoubleCheck.provider(UnitFormatterFactory.create(preferenceStoreImpl));
    // Current-condition mapper combines context with unitFormatter; widgets, notifications,
    // config, locations and main consume it.
    this.weatherCurrentConditionMapper =
        DoubleCheck.provider(
            WeatherCurrentConditionMapperFactory.create(
                MembersInjectors.noOp(), context, unitFormatter));
    this.savedWeatherRepository =
        DoubleCheck.provider(
            RepositoryFactory.create(
                builder.networkModule,
                weatherDatabase,
                widgetWeatherRepository,
                preferenceStoreImpl,
                weatherMemoryCache));
    this.astronomyRepository =
        DoubleCheck.provider(
            LocationRepositoryFactory.create(builder.networkModule));
    // Scoped single-shot weather use case over weatherRepository; only the locations presenter
    // takes it.
    this.cityWeatherSingleUseCase =
        DoubleCheck.provider(
            CityWeatherSingleUseCaseFactory.create(
                MembersInjectors.noOp(),
                weatherRepository,
                subscribeScheduler,
                observeScheduler));
    this.citySubscriber =
        DoubleCheck.provider(CitySubscriberProvider.create(MembersInjectors.noOp()));
    this.intArraySubscriber =
        DoubleCheck.provider(IntArraySubscriberProvider.create(MembersInjectors.noOp()));
    // Both status colour use cases depend only on the schedulers; the config, widget and locations
    // adapters receive the pair.
    this.statusLightColorUseCase =
        DoubleCheck.provider(
            StatusLightColorUseCaseFactory.create(
                MembersInjectors.noOp(), subscribeScheduler, observeScheduler));
    this.statusDarkColorUseCase =
        DoubleCheck.provider(
            StatusDarkColorUseCaseFactory.create(
                MembersInjectors.noOp(), subscribeScheduler, observeScheduler));
    // Resolves to the WeatherRepositoryFactory in this package, not the service one used for
    // preferenceStore, and returns a WidgetTextFormatter.
    this.widgetTextFormatter =
        DoubleCheck.provider(
            WeatherRepositoryFactory.create(
                builder.networkModule, themeRepository, themeFileStorage));
    // Built on widgetTextFormatter, so it must follow it; used by widgets, adapters, the location
    // widget, locations and forecast screens.
    this.weatherIconUseCase =
        DoubleCheck.provider(
            WeatherIconUseCaseFactory.create(
                MembersInjectors.noOp(), widgetTextFormatter, subscribeScheduler, observeScheduler));
    // Built from the same inputs as the other preference stores but through the network module;
    // the notification, widget and config paths read it.
    this.rxPreferences =
        DoubleCheck.provider(
            WeatherServiceFactory.create(
                builder.networkModule, systemConfig, context, gson));
    // Scoped list use case over savedWeatherRepository; the forecast presenter and both location
    // pickers share it.
    this.weatherListUseCase =
        DoubleCheck.provider(
            WeatherListUseCaseFactory.create(
                MembersInjectors.noOp(),
                savedWeatherRepository,
                subscribeScheduler,
                observeScheduler));
    // Built on updateJobIdSource; the forecast presenter receives this one, while
    // WidgetComponentImpl builds its own from a separate job id source.
    this.updateCheck =
        DoubleCheck.provider(
            WeatherSyncJobFactory.create(
                builder.serviceModule, context, preferenceStoreImpl, updateJobIdSource));
    // The forecast and daily mappers are assigned first because weatherListMapper below takes both
    // of them.
    this.weatherForecastMapper =
        DoubleCheck.provider(
            WeatherForecastMapperFactory.create(
                MembersInjectors.noOp(), context, unitFormatter, preferenceStoreImpl));
    this.dailyForecastMapper =
        DoubleCheck.provider(
            DailyForecastMapperFactory.create(
                MembersInjectors.noOp(), unitFormatter, preferenceStoreImpl, context));
    // Takes seven providers, including astronomy and the widget text formatter; all must already
    // be assigned at this point.
    this.weatherListMapper =
        DoubleCheck.provider(
            WeatherListMapperFactory.create(
                MembersInjectors.noOp(),
                context,
                unitFormatter,
                astronomyRepository,
                preferenceStoreImpl,
                widgetTextFormatter,
                weatherForecastMapper,
                dailyForecastMapper));
    this.weatherSubject =
        DoubleCheck.provider(WeatherSubjectProvider.of(MembersInjectors.noOp()));
    this.placePredictionMapper =
        DoubleCheck.provider(PlacePredictionMapperFactory.create(MembersInjectors.noOp()));
    this.nameWeatherUseCase =
        DoubleCheck.provider(
            NameWeatherUseCaseFactory.create(
                MembersInjectors.noOp(), savedWeatherRepository, subscribeScheduler, observeScheduler));
    // View-model mapper for current weather, needing context, units and astronomy; widgets,
    // notifications and the location widget use it.
    this.weatherViewModelMapper =
        DoubleCheck.provider(
            WeatherViewModelMapperFactory.create(
                MembersInjectors.noOp(), context, unitFormatter, astronomyRepository));
    // The factory's name does not describe the product: it yields the ThemeWidgetRenderer from
    // context, text formatter and astronomy.
    this.themeWidgetRenderer =
        DoubleCheck.provider(
            LocalWeatherSourceFactory.create(
                builder.networkModule, context, widgetTextFormatter, astronomyRepository));
    this.cityWeatherUseCase =
        DoubleCheck.provider(
            CityWeatherUseCaseFactory.create(
                MembersInjectors.noOp(), savedWeatherRepository, subscribeScheduler, observeScheduler));
    // Billing service from the app module and context; widget and notification renderers take it.
    this.billingService =
        DoubleCheck.provider(BillingServiceFactory.create(builder.appModule, context));
    this.notificationForecastMapper =
        DoubleCheck.provider(
            NotificationForecastMapperFactory.create(
                MembersInjectors.noOp(), unitFormatter, preferenceStoreImpl, context));
    // Client for the theme store; it reads preferences as well as context, and only themeRetrofit
    // is built on it.
    this.cachedOkHttpClient =
        DoubleCheck.provider(
            CachedOkHttpClientFactory.create(
                builder.networkModule, context, preferenceStoreImpl));
    // Theme Retrofit is chained the same way as the forecast one: it takes the cached client and
    // context, and themeService takes this.
    this.themeRetrofit =
        DoubleCheck.provider(
            RetrofitModuleFactory.create(
                builder.networkModule, cachedOkHttpClient, context));
    this.themeService =
        DoubleCheck.provider(
            ForecastClientFactory.create(builder.networkModule, themeRetrofit));
    this.connectivityChecker =
        DoubleCheck.provider(
            NotifierFactory.create(builder.networkModule, context));
    // Store repository joins the theme service, preferences and the connectivity checker; the
    // buy-theme and store screens read it.
    this.storeThemeRepository =
        DoubleCheck.provider(
            DomainUseCaseFactory.create(
                builder.networkModule,
                themeService,
                context,
                preferenceStoreImpl,
                connectivityChecker));
    this.storeThemeMapper =
        DoubleCheck.provider(StoreThemeMapperFactory.create(MembersInjectors.noOp()));
    // The theme mapper needs themeRepository; the other store mappers have no inputs.
    this.themeMapper =
        DoubleCheck.provider(ThemeMapperFactory.create(MembersInjectors.noOp(), themeRepository));
    this.getThemesUseCase =
        DoubleCheck.provider(
            GetThemesUseCaseFactory.create(
                MembersInjectors.noOp(), themeRepository, subscribeScheduler, observeScheduler));
    this.getThemeUseCase =
        DoubleCheck.provider(
            GetThemeUseCaseFactory.create(
                MembersInjectors.noOp(), themeRepository, subscribeScheduler, observeScheduler));
    this.storeThemeImageMapper =
        DoubleCheck.provider(StoreThemeImageMapperFactory.create(MembersInjectors.noOp()));
    // Last assignment; only BuyThemeComponentImpl, created later through a get method, uses it.
    this.inAppBilling =
        DoubleCheck.provider(BillingStoreFactory.create(builder.billingModule));
  }

  /**
   * Each plus overload makes a new subcomponent per call, so bindings scoped inside it are not
   * shared between two calls, while the outer singletons are shared by all of them.
   */
  @Override
  public AppComponent.WeatherForecastSubcomponent plus(Placeholder weatherForecastModule) {
    return new WeatherForecastComponentImpl(weatherForecastModule);
  }

  @Override
  public AutoLocateCallback plus(AutoLocateCallbacks autoLocateModule) {
    return new AutoLocateComponentImpl(autoLocateModule);
  }

  @Override
  public ConfigInjector plus(ConfigModule configModule) {
    return new ConfigComponentImpl(configModule);
  }

  @Override
  public FontApplier plus(FontHelper fontModule) {
    return new FontComponentImpl(fontModule);
  }

  @Override
  public LocationWidgetInjector plus(LocationWidgetModule locationWidgetModule) {
    return new LocationWidgetComponentImpl(locationWidgetModule);
  }

  @Override
  public IntroComponent plus(IntroModule introModule) {
    return new IntroComponentImpl(introModule);
  }

  @Override
  public MainComponent plus(BaseMainModule mainModule) {
    return new MainComponentImpl(mainModule);
  }

  @Override
  public WidgetComponent plus(WidgetModule widgetModule) {
    return new WidgetComponentImpl(widgetModule);
  }

  /**
   * The get methods and aliases hand the module to the plus overload for the same module type;
   * where no screen calls plus with that module, the get method builds the subcomponent and its
   * alias calls the get method.
   */
  @Override
  public ConfigInjector getConfigInjector(ConfigModule module) {
    // Alias for plus(ConfigModule); both return a new ConfigComponentImpl.
    return plus(module);
  }

  @Override
  public AppComponent.LocationsSubcomponent getLocationsSubcomponent(LocationsPlaceholder module) {
    // No plus overload takes LocationsPlaceholder, so this method constructs the subcomponent
    // itself.
    return new LocationsComponentImpl(module);
  }

  @Override
  public MainComponent getMainComponent(BaseMainModule module) {
    return plus(module);
  }

  @Override
  public AutoLocationComponent getAutoLocationComponent(AutoLocationModule module) {
    // Builds directly; getAutoLocationSubcomponent forwards here, so both names give a new
    // AutoLocationComponentImpl per call.
    return new AutoLocationComponentImpl(module);
  }

  @Override
  public AppComponent.SearchSubcomponent getSearchSubcomponent(SearchPlaceModule module) {
    return new SearchComponentImpl(module);
  }

  @Override
  public WidgetComponent getWidgetComponent(WidgetModule module) {
    return plus(module);
  }

  @Override
  public AutoLocateCallback getAutoLocationCallback(AutoLocateCallbacks module) {
    return plus(module);
  }

  @Override
  public NotificationServiceInjector getNotificationServiceInjector(NotifConfigFactory module) {
    // Constructs the notification subcomponent; notifConfigModule below forwards to this method.
    return new NotificationComponentImpl(module);
  }

  @Override
  public GpsLocationListener getSettingsComponent(GpsLocationHolder module) {
    // Settings subcomponent is created here; getGpsLocationSubcomponent delegates to this method.
    return new SettingsComponentImpl(module);
  }

  @Override
  public AppComponent.WeatherForecastSubcomponent getWeatherForecastSubcomponent(Placeholder module) {
    return plus(module);
  }

  @Override
  public IntroComponent getIntroComponent(IntroModule module) {
    return plus(module);
  }

  @Override
  public AppComponent.StoreSubcomponent getStoreSubcomponent(StoreModule module) {
    // Each call yields a new store subcomponent with its own StoreListPresenter provider.
    return new StoreComponentImpl(module);
  }

  @Override
  public AppComponent.BuyThemeSubcomponent getBuyThemeSubcomponent(BuyThemeModule module) {
    // New buy-theme subcomponent per call; its presenter and billing helper providers live in that
    // instance.
    return new BuyThemeComponentImpl(module);
  }

  @Override
  public FontApplier getDrawerComponent(FontHelper module) {
    return plus(module);
  }

  @Override
  public LocationWidgetInjector getDrawerViewComponent(LocationWidgetModule module) {
    return plus(module);
  }

  @Override
  public AppComponent.RadarSubcomponent getRadarSubcomponent(RadarModule module) {
    // Radar subcomponent is built directly here; no alias delegates to it.
    return new RadarComponentImpl(module);
  }

  @Override
  public AutoLocationComponent getAutoLocationSubcomponent(AutoLocationModule module) {
    // Second name for the same construction; it calls the get method rather than a plus overload.
    return getAutoLocationComponent(module);
  }

  @Override
  public MainComponent getBaseMainSubcomponent(BaseMainModule module) {
    return plus(module);
  }

  @Override
  public ConfigInjector getConfigSubcomponent(ConfigModule module) {
    return plus(module);
  }

  @Override
  public GpsLocationListener getGpsLocationSubcomponent(GpsLocationHolder module) {
    return getSettingsComponent(module);
  }

  @Override
  public IntroComponent getIntroSubcomponent(IntroModule module) {
    return plus(module);
  }

  @Override
  public NotificationServiceInjector notifConfigModule(NotifConfigFactory module) {
    return getNotificationServiceInjector(module);
  }

  /**
   * Injection here uses the injector built in initialize; calling inject before the component is
   * fully built is impossible because construction finishes initialize first.
   */
  @Override
  public void inject(WeatherApplication weatherApplication) {
    weatherApplicationInjector.injectMembers(weatherApplication);
  }

  @Override
  public void inject(KeepCronJobAliveService keepCronJobAliveService) {
    keepCronJobAliveServiceInjector.injectMembers(keepCronJobAliveService);
  }

  @Override
  public void inject(RepositoryUpdateService repositoryUpdateService) {
    repositoryUpdateServiceInjector.injectMembers(repositoryUpdateService);
  }

  @Override
  public void inject(AnimationFragment animationFragment) {
    animationFragmentInjector.injectMembers(animationFragment);
  }

  @Override
  public void inject(WeatherHourlyChartView weatherHourlyChartView) {
    weatherHourlyChartViewInjector.injectMembers(weatherHourlyChartView);
  }

  @Override
  public void inject(IntroActivity introActivity) {
    introActivityInjector.injectMembers(introActivity);
  }

  /**
   * Wires the theme purchase screen: store image and detail use cases feed StoreThemePresenter,
   * which the activity receives alongside BillingHelper and the font provider.
   */
  private final class BuyThemeComponentImpl implements AppComponent.BuyThemeSubcomponent {
    private Provider<StoreThemeImageUseCase> storeThemeImageUseCase;

    private Provider<StoreThemeDetailUseCase> storeThemeDetailUseCase;

    private Provider<StoreThemePresenter> storeThemePresenter;

    private Provider<BillingHelper> billingHelper;

    private MembersInjector<BuyThemeActivity> buyThemeActivityInjector;

    private final BuyThemeModule buyThemeModule;

    private BuyThemeComponentImpl(BuyThemeModule buyThemeModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so a null
      // argument fails here rather than later during injection.
      this.buyThemeModule = Preconditions.checkNotNull(buyThemeModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Both store use cases are unscoped and built on the outer storeThemeRepository and
      // schedulers.
      this.storeThemeImageUseCase =
          StoreThemeImageUseCaseFactory.create(
              MembersInjectors.noOp(), storeThemeRepository, subscribeScheduler, observeScheduler);
      this.storeThemeDetailUseCase =
          StoreThemeDetailUseCaseFactory.create(
              MembersInjectors.noOp(), storeThemeRepository, subscribeScheduler, observeScheduler);
      // Presenter draws on six providers including the outer themeManager and integerSubject, so
      // the theme state it sees is shared with the rest of the app.
      this.storeThemePresenter =
          StoreThemePresenter_Factory.create(
              MembersInjectors.noOp(),
              storeThemeImageUseCase,
              storeThemeDetailUseCase,
              themeManager,
              storeThemeImageMapper,
              getThemeUseCase,
              integerSubject);
      // BillingHelper combines context with the billing-library provider built from billingModule.
      this.billingHelper = BillingHelperFactory.create(context, inAppBilling);
      this.buyThemeActivityInjector =
          BuyThemeActivityMembersInjector.create(storeThemePresenter, billingHelper, fontProvider);
    }

    @Override
    public void inject(BuyThemeActivity buyThemeActivity) {
      buyThemeActivityInjector.injectMembers(buyThemeActivity);
    }
  }

  /**
   * Wires the theme store list: StoreThemeListUseCase feeds StoreListPresenter together with the
   * three theme mappers and use cases, and the fragment receives the presenter.
   */
  private final class StoreComponentImpl implements AppComponent.StoreSubcomponent {
    private Provider<StoreThemeListUseCase> storeThemeListUseCase;

    private Provider<StoreListPresenter> storeListPresenter;

    private MembersInjector<StoreFragment> storeFragmentInjector;

    private final StoreModule storeModule;

    private StoreComponentImpl(StoreModule storeModule) {
      this.storeModule = Preconditions.checkNotNull(storeModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // The list use case reads both the remote store repository and the local themeRepository.
      this.storeThemeListUseCase =
          StoreThemeListUseCaseFactory.create(
              MembersInjectors.noOp(),
              storeThemeRepository,
              themeRepository,
              subscribeScheduler,
              observeScheduler);
      // Not scoped, so each request for the presenter goes back to the factory instead of reusing
      // one instance.
      this.storeListPresenter =
          StoreListPresenter_Factory.create(
              MembersInjectors.noOp(),
              storeThemeListUseCase,
              storeThemeMapper,
              themeMapper,
              getThemesUseCase,
              getThemeUseCase);
      this.storeFragmentInjector = StoreFragmentMembersInjector.create(storeListPresenter);
    }

    @Override
    public void inject(StoreFragment storeFragment) {
      storeFragmentInjector.injectMembers(storeFragment);
    }
  }

  /**
   * Only wiring for AutoLocateService: it receives the weather repository, reactive preferences
   * and the shared weather subject.
   */
  private final class AutoLocateComponentImpl implements AutoLocateCallback {
    private MembersInjector<AutoLocateService> autoLocateServiceInjector;

    private final AutoLocateCallbacks autoLocateModule;

    private AutoLocateComponentImpl(AutoLocateCallbacks autoLocateModule) {
      this.autoLocateModule = Preconditions.checkNotNull(autoLocateModule);
      initialize();
    }

    private void initialize() {
      this.autoLocateServiceInjector =
          AutoLocateServiceMembersInjector.create(
              weatherRepository, rxPreferenceStore, weatherSubject);
    }

    @Override
    public void inject(AutoLocateService service) {
      autoLocateServiceInjector.injectMembers(service);
    }
  }

  /**
   * Wires widgets: view factories render widgets, WidgetUpdater pushes weather into them, and
   * config screens, skin and location pickers, receiver, service and provider each get an injector
   * over these pieces.
   */
  private final class WidgetComponentImpl implements WidgetComponent {
    private Provider<PreferenceStore> widgetPreferenceStore;

    private Provider<AstronomyUseCase> astronomyUseCase;

    private Provider<WidgetWeatherMapper> widgetWeatherMapper;

    private Provider<DateFormatter> dateFormatter;

    private Provider<WidgetViewFactory> widgetViewFactory;

    private Provider<WidgetUpdater> widgetUpdater;

    private Provider<UpdateJobIdSource> widgetUpdateJobIdSource;

    private Provider<UpdateCheck> widgetUpdateCheck;

    private MembersInjector<WidgetUpdateReceiver> widgetUpdateReceiverInjector;

    private MembersInjector<WidgetProvider> widgetProviderInjector;

    private Provider<WidgetViewFactory2> widgetPreviewRenderer;

    private Provider<GetInstalledWidgetsUseCase> widgetThemeUseCase;

    private Provider<WidgetConfig2x1Presenter> widgetConfig2x1Presenter;

    private MembersInjector<WidgetConfig2x1> widgetConfig2x1Injector;

    private Provider<WidgetConfig4x1Presenter> widgetConfig4x1Presenter;

    private MembersInjector<WidgetConfig4x1> widgetConfig4x1Injector;

    private Provider<WidgetConfig4x2Presenter> widgetConfig4x2Presenter;

    private MembersInjector<WidgetConfig4x2> widgetConfig4x2Injector;

    private Provider<WidgetSkinPresenter> widgetSkinPresenter;

    private MembersInjector<WidgetSkinFragment> widgetSkinFragmentInjector;

    private Provider<LocationPresenter> widgetLocationPresenter;

    private Provider<HomeWidgetLocationAdapter> homeWidgetLocationAdapter;

    private MembersInjector<WidgetLocationFragment> widgetLocationFragmentInjector;

    private MembersInjector<WidgetService> widgetServiceInjector;

    private final WidgetModule widgetModule;

    private WidgetComponentImpl(WidgetModule widgetModule) {
      this.widgetModule = Preconditions.checkNotNull(widgetModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Uses the stored serviceModule because only the outer constructor sees the builder; this
      // preference store is scoped to this subcomponent instance.
      this.widgetPreferenceStore =
          DoubleCheck.provider(
              com.talrilio.weather360.service.WeatherRepositoryFactory.create(
                  serviceModule, systemConfig, context, gson));
      // AstronomyUseCase is rebuilt here unscoped; each subcomponent that needs one creates its
      // own provider in the same way.
      this.astronomyUseCase =
          AstronomyUseCaseProvider.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler);
      this.widgetWeatherMapper =
          DoubleCheck.provider(WidgetWeatherMapperFactory.create(MembersInjectors.noOp()));
      // Date formatting is created per subcomponent from the outer preferenceStoreImpl.
      this.dateFormatter = DoubleCheck.provider(DateFormatterFactory.create(preferenceStoreImpl));
      // Scoped widget view factory assembled from the module plus eleven providers; every one of
      // them, including the local widgetPreferenceStore, astronomyUseCase, widgetWeatherMapper and
      // dateFormatter, must be assigned above.
      this.widgetViewFactory =
          DoubleCheck.provider(
              WidgetComponentFactory.create(
                  widgetModule,
                  context,
                  themeWidgetRenderer,
                  widgetPreferenceStore,
                  astronomyUseCase,
                  billingService,
                  weatherIconUseCase,
                  widgetWeatherMapper,
                  dateFormatter,
                  unitFormatter,
                  weatherCurrentConditionMapper,
                  weatherViewModelMapper));
      // The updater takes widgetViewFactory, so the two are ordered this way; the receiver, the
      // service and the config injectors then share this one updater.
      this.widgetUpdater =
          DoubleCheck.provider(
              WidgetUpdaterFactory.create(
                  context, cityWeatherUseCase, preferenceStoreImpl, widgetViewFactory));
      // A separate job id source built on widgetPreferenceStore rather than the outer
      // preferenceStore; widgetUpdateCheck below is built on it.
      this.widgetUpdateJobIdSource =
          DoubleCheck.provider(
              SyncHelperFactory.create(
                  serviceModule, widgetPreferenceStore));
      // Same factory as the outer updateCheck, but driven by widgetUpdateJobIdSource, so the
      // widget receiver uses this subcomponent's update check.
      this.widgetUpdateCheck =
          DoubleCheck.provider(
              WeatherSyncJobFactory.create(
                  serviceModule, context, preferenceStoreImpl, widgetUpdateJobIdSource));
      this.widgetUpdateReceiverInjector =
          WidgetUpdateReceiverMembersInjector.create(
              widgetUpdater, rxPreferences, widgetUpdateCheck);
      this.widgetProviderInjector =
          WidgetProviderMembersInjector.create(widgetViewFactory, preferenceStoreImpl);
      // Unscoped second view factory with nearly the same inputs as widgetViewFactory; the mapper
      // and icon use case are passed in the opposite order because this factory's parameters are
      // ordered that way.
      this.widgetPreviewRenderer =
          WidgetViewFactoryFactory.create(
              context,
              themeWidgetRenderer,
              widgetPreferenceStore,
              astronomyUseCase,
              billingService,
              widgetWeatherMapper,
              weatherIconUseCase,
              dateFormatter,
              unitFormatter,
              weatherCurrentConditionMapper,
              weatherViewModelMapper);
      // Scoped installed-widget use case, shared by the three size-specific config presenters
      // below.
      this.widgetThemeUseCase =
          DoubleCheck.provider(
              GetInstalledWidgetsFactory.create(
                  MembersInjectors.noOp(), subscribeScheduler, observeScheduler, themeRepository));
      // Each widget size gets its own presenter provider and injector; all three injectors take
      // the same preview renderer, preferences and updater.
      this.widgetConfig2x1Presenter =
          WidgetConfig2x1PresenterFactory.create(MembersInjectors.noOp(), widgetThemeUseCase);
      this.widgetConfig2x1Injector =
          WidgetConfig2x1_MembersInjector.create(
              widgetPreviewRenderer, preferenceStoreImpl, widgetUpdater, widgetConfig2x1Presenter);
      this.widgetConfig4x1Presenter =
          WidgetConfig4x1PresenterFactory.create(MembersInjectors.noOp(), widgetThemeUseCase);
      this.widgetConfig4x1Injector =
          WidgetConfig4x1_MembersInjector.create(
              widgetPreviewRenderer, preferenceStoreImpl, widgetUpdater, widgetConfig4x1Presenter);
      this.widgetConfig4x2Presenter =
          WidgetConfig4x2PresenterFactory.create(MembersInjectors.noOp(), widgetThemeUseCase);
      this.widgetConfig4x2Injector =
          WidgetConfig4x2MembersInjector.create(
              widgetPreviewRenderer, preferenceStoreImpl, widgetUpdater, widgetConfig4x2Presenter);
      // Skin presenter combines the outer name-weather use case with rxPreferences.
      this.widgetSkinPresenter =
          WidgetSkinPresenter_Factory.create(
              MembersInjectors.noOp(), nameWeatherUseCase, rxPreferences);
      this.widgetSkinFragmentInjector =
          WidgetSkinFragment_MembersInjector.create(widgetSkinPresenter, preferenceStoreImpl);
      this.widgetLocationPresenter =
          LocationPresenter_Factory.create(MembersInjectors.noOp(), weatherListUseCase);
      // The location adapter is scoped per subcomponent and depends on widgetModule as well as the
      // colour and icon use cases.
      this.homeWidgetLocationAdapter =
          DoubleCheck.provider(
              HomeWidgetLocationAdapterFactory.create(
                  widgetModule,
                  statusLightColorUseCase,
                  statusDarkColorUseCase,
                  weatherIconUseCase,
                  rxPreferences));
      this.widgetLocationFragmentInjector =
          WidgetLocationFragment_MembersInjector.create(
              widgetLocationPresenter, homeWidgetLocationAdapter, preferenceStoreImpl);
      // WidgetService gets the shared updater and the reactive preference store.
      this.widgetServiceInjector =
          WidgetServiceMembersInjector.create(widgetUpdater, rxPreferenceStore);
    }

    @Override
    public void inject(WidgetService widgetService) {
      widgetServiceInjector.injectMembers(widgetService);
    }

    @Override
    public void inject(WidgetUpdateReceiver widgetUpdateReceiver) {
      widgetUpdateReceiverInjector.injectMembers(widgetUpdateReceiver);
    }

    @Override
    public void inject(WidgetConfig2x1 widgetConfig2x1) {
      widgetConfig2x1Injector.injectMembers(widgetConfig2x1);
    }

    @Override
    public void inject(WidgetConfig4x1 widgetConfig4x1) {
      widgetConfig4x1Injector.injectMembers(widgetConfig4x1);
    }

    @Override
    public void inject(WidgetConfig4x2 widgetConfig4x2) {
      widgetConfig4x2Injector.injectMembers(widgetConfig4x2);
    }

    @Override
    public void inject(WidgetLocationFragment fragment) {
      widgetLocationFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(WidgetSkinFragment fragment) {
      widgetSkinFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(WidgetProvider provider) {
      widgetProviderInjector.injectMembers(provider);
    }
  }

  /**
   * Settings wiring is minimal: GpsLocationReceiver is handed preferenceStoreImpl.
   */
  private final class SettingsComponentImpl implements GpsLocationListener {
    private MembersInjector<GpsLocationReceiver> gpsLocationReceiverInjector;

    private final GpsLocationHolder settingsModule;

    private SettingsComponentImpl(GpsLocationHolder settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      initialize();
    }

    private void initialize() {
      this.gpsLocationReceiverInjector =
          GpsLocationReceiver_MembersInjector.create(preferenceStoreImpl);
    }

    @Override
    public void inject(GpsLocationReceiver receiver) {
      gpsLocationReceiverInjector.injectMembers(receiver);
    }
  }

  /**
   * Every injector here is built from the single outer fontProvider, so typeface changes stored in
   * preferences reach each styled view through the same provider.
   */
  private final class FontComponentImpl implements FontApplier {
    private MembersInjector<TextViewNormal> textViewNormalInjector;

    private MembersInjector<TextViewThin> textViewThinInjector;

    private MembersInjector<TextViewLight> textViewLightInjector;

    private MembersInjector<TextViewBold> textViewBoldInjector;

    private MembersInjector<ButtonNormal> buttonNormalInjector;

    private MembersInjector<InjectableView> injectableViewInjector;

    private final FontHelper fontModule;

    private FontComponentImpl(FontHelper fontModule) {
      this.fontModule = Preconditions.checkNotNull(fontModule);
      initialize();
    }

    private void initialize() {
      this.textViewNormalInjector = TextViewNormalMembersInjector.create(fontProvider);
      this.textViewThinInjector = TextViewThinMembersInjector.create(fontProvider);
      this.textViewLightInjector = TextViewLightMembersInjector.create(fontProvider);
      this.textViewBoldInjector = TextViewBoldMembersInjector.create(fontProvider);
      this.buttonNormalInjector = ButtonNormalMembersInjector.create(fontProvider);
      this.injectableViewInjector = NavigationDrawerViewMembersInjector.create(fontProvider);
    }

    @Override
    public void inject(ButtonNormal buttonNormal) {
      buttonNormalInjector.injectMembers(buttonNormal);
    }

    @Override
    public void inject(TextViewBold textViewBold) {
      textViewBoldInjector.injectMembers(textViewBold);
    }

    @Override
    public void inject(TextViewLight textViewLight) {
      textViewLightInjector.injectMembers(textViewLight);
    }

    @Override
    public void inject(TextViewNormal textViewNormal) {
      textViewNormalInjector.injectMembers(textViewNormal);
    }

    @Override
    public void inject(TextViewThin textViewThin) {
      textViewThinInjector.injectMembers(textViewThin);
    }
  }

  /**
   * Wires notification customisation and the location and skin pickers; the notification renderer
   * is scoped per instance while presenters and the skin adapter are unscoped.
   */
  private final class ConfigComponentImpl implements ConfigInjector {
    private Provider<CustomizeNotificationPresenter> customizeNotificationPresenter;

    private Provider<AstronomyUseCase> astronomyUseCase;

    private Provider<RemoteViewFactory> notificationRenderer;

    private MembersInjector<CustomizeNotificationActivity> customizeNotificationActivityInjector;

    private Provider<com.talrilio.weather360.ui.configs.selectlocation.LocationPresenter> selectLocationPresenter;

    private Provider<WidgetLocationAdapter> widgetLocationAdapter;

    private MembersInjector<SelectLocationFragment> selectLocationFragmentInjector;

    private Provider<SkinPresenter> selectSkinPresenter;

    private Provider<WidgetSkinAdapter> widgetSkinAdapter;

    private MembersInjector<SelectSkinFragment> selectSkinFragmentInjector;

    private final ConfigModule configModule;

    private ConfigComponentImpl(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Presenter takes the outer name-weather use case and rxPreferences; each request makes a
      // fresh presenter.
      this.customizeNotificationPresenter =
          CustomizeNotificationPresenterFactory.create(
              MembersInjectors.noOp(), nameWeatherUseCase, rxPreferences);
      this.astronomyUseCase =
          AstronomyUseCaseProvider.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler);
      // Wrapped in DoubleCheck here, unlike the matching renderer in NotificationComponentImpl, so
      // within one config subcomponent the activity reuses a single renderer.
      this.notificationRenderer =
          DoubleCheck.provider(
              ConfigPresenterFactory.create(
                  configModule,
                  context,
                  billingService,
                  themeWidgetRenderer,
                  preferenceStore,
                  astronomyUseCase,
                  weatherCurrentConditionMapper,
                  weatherViewModelMapper,
                  notificationForecastMapper));
      // The activity gets the presenter, the theme renderer, preferenceStore and the notification
      // renderer built just above, so that renderer must come first.
      this.customizeNotificationActivityInjector =
          CustomizeNotificationActivity_MembersInjector.create(
              customizeNotificationPresenter,
              themeWidgetRenderer,
              preferenceStore,
              notificationRenderer);
      // Written as a provider class distinct from the widget package's LocationPresenter, which
      // the field declaration qualifies fully to keep them apart.
      this.selectLocationPresenter =
          LocationPresenterProvider.create(MembersInjectors.noOp(), weatherListUseCase);
      // Scoped adapter that uses configModule plus both status colour use cases, the icon use case
      // and rxPreferences.
      this.widgetLocationAdapter =
          DoubleCheck.provider(
              WidgetLocationAdapterFactory.create(
                  configModule,
                  statusLightColorUseCase,
                  statusDarkColorUseCase,
                  weatherIconUseCase,
                  rxPreferences));
      this.selectLocationFragmentInjector =
          SelectLocationFragmentMembersInjector.create(
              selectLocationPresenter, widgetLocationAdapter);
      // Skin presenter and skin adapter are unscoped; the fragment injector takes both plus
      // preferenceStore.
      this.selectSkinPresenter =
          SkinSelectionFactory.create(
              MembersInjectors.noOp(), nameWeatherUseCase, rxPreferences);
      this.widgetSkinAdapter =
          WidgetSkinAdapterFactory.create(MembersInjectors.noOp(), rxPreferences);
      this.selectSkinFragmentInjector =
          SelectSkinFragmentInjector.create(
              selectSkinPresenter, widgetSkinAdapter, preferenceStore);
    }

    @Override
    public void inject(CustomizeNotificationActivity activity) {
      customizeNotificationActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SelectLocationFragment fragment) {
      selectLocationFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SelectSkinFragment fragment) {
      selectSkinFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Wires NotificationService: a notification renderer built from the module and shared outer
   * providers, plus current-weather data and mappers.
   */
  private final class NotificationComponentImpl implements NotificationServiceInjector {
    private Provider<AstronomyUseCase> astronomyUseCase;

    private Provider<RemoteViewFactory> notificationRenderer;

    private MembersInjector<NotificationService> notificationServiceInjector;

    private final NotifConfigFactory notificationModule;

    private NotificationComponentImpl(NotifConfigFactory notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.astronomyUseCase =
          AstronomyUseCaseProvider.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler);
      // Unscoped renderer provider: each request goes back to NotifConfigProviderFactory, unlike
      // the scoped one in ConfigComponentImpl.
      this.notificationRenderer =
          NotifConfigProviderFactory.create(
              notificationModule,
              context,
              billingService,
              themeWidgetRenderer,
              preferenceStore,
              astronomyUseCase,
              weatherCurrentConditionMapper,
              weatherViewModelMapper,
              notificationForecastMapper);
      // Written with its full package because the simple name NotificationServiceInjector here
      // refers to the interface this class implements.
      this.notificationServiceInjector =
          com.talrilio.weather360.service.notif.NotificationServiceInjector.create(
              themeWidgetRenderer,
              nameWeatherUseCase,
              rxPreferences,
              notificationRenderer,
              weatherCurrentConditionMapper,
              preferenceStoreImpl,
              weatherViewModelMapper);
    }

    @Override
    public void inject(NotificationService notificationService) {
      notificationServiceInjector.injectMembers(notificationService);
    }
  }

  /**
   * Wires the drawer location widget: its presenter joins weather use cases with the shared
   * subscribers and subject, and the view also gets an astronomy-related use case and preference
   * stores.
   */
  private final class LocationWidgetComponentImpl implements LocationWidgetInjector {
    private Provider<LocationWidgetPresenter> locationWidgetPresenter;

    private Provider<FavoriteCityUseCase> locationAstronomyUseCase;

    private MembersInjector<LocationWidget> locationWidgetInjector;

    private final LocationWidgetModule locationWidgetModule;

    private LocationWidgetComponentImpl(LocationWidgetModule locationWidgetModule) {
      this.locationWidgetModule = Preconditions.checkNotNull(locationWidgetModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Presenter combines two weather use cases with three subscribers and the shared weather
      // subject; sharing them ties the widget to the same event streams as the other screens.
      this.locationWidgetPresenter =
          LocationWidgetPresenterFactory.create(
              MembersInjectors.noOp(),
              weatherListUseCase,
              cityWeatherUseCase,
              weatherSubscriber,
              citySubscriber,
              intArraySubscriber,
              weatherSubject);
      // FavoriteCityUseCase is built on astronomyRepository and the schedulers; the field name is
      // kept as declared.
      this.locationAstronomyUseCase =
          FavoriteCityUseCaseProvider.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler, astronomyRepository);
      this.locationWidgetInjector =
          LocationWidgetMembersInjector.create(
              locationWidgetPresenter,
              weatherIconUseCase,
              weatherViewModelMapper,
              preferenceStoreImpl,
              rxPreferenceStore,
              locationAstronomyUseCase);
    }

    @Override
    public void inject(LocationWidget locationWidget) {
      locationWidgetInjector.injectMembers(locationWidget);
    }
  }

  /**
   * Wires the auto-location dialog: a current-weather use case over weatherRepository plus the
   * outer city use case and subscriber feed AutoLocatePresenter.
   */
  private final class AutoLocationComponentImpl implements AutoLocationComponent {
    private Provider<CurrentWeatherUseCase> currentWeatherUseCase;

    private Provider<AutoLocatePresenter> autoLocatePresenter;

    private MembersInjector<AutoLocationDialog> autoLocationDialogInjector;

    private final AutoLocationModule autoLocationModule;

    private AutoLocationComponentImpl(AutoLocationModule autoLocationModule) {
      this.autoLocationModule = Preconditions.checkNotNull(autoLocationModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Unscoped; IntroComponentImpl builds the same use case from the same providers for its
      // second intro page.
      this.currentWeatherUseCase =
          CurrentWeatherUseCaseFactory.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler, weatherRepository);
      this.autoLocatePresenter =
          AutoLocatePresenterFactory.create(
              MembersInjectors.noOp(),
              currentWeatherUseCase,
              weatherForCityUseCase,
              weatherSubscriber);
      this.autoLocationDialogInjector =
          AutoLocationDialog_MembersInjector.create(autoLocatePresenter);
    }

    @Override
    public void inject(AutoLocationDialog dialog) {
      autoLocationDialogInjector.injectMembers(dialog);
    }
  }

  /**
   * Wires place search: a prediction use case over placeSearchRepository and its mapper feed
   * SearchPlacePresenter.
   */
  private final class SearchComponentImpl implements AppComponent.SearchSubcomponent {
    private Provider<PlacePredictionUseCase> placePredictionUseCase;

    private Provider<SearchPlacePresenter> searchPlacePresenter;

    private MembersInjector<SearchPlaceActivity> searchPlaceActivityInjector;

    private final SearchPlaceModule searchModule;

    private SearchComponentImpl(SearchPlaceModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.placePredictionUseCase =
          PlacePredictionUseCaseFactory.create(
              MembersInjectors.noOp(), placeSearchRepository, subscribeScheduler, observeScheduler);
      this.searchPlacePresenter =
          SearchPlacePresenter_Factory.create(
              MembersInjectors.noOp(), placePredictionUseCase, placePredictionMapper);
      this.searchPlaceActivityInjector =
          SearchPlaceActivity_MembersInjector.create(searchPlacePresenter);
    }

    @Override
    public void inject(SearchPlaceActivity activity) {
      searchPlaceActivityInjector.injectMembers(activity);
    }
  }

  /**
   * Wires the forecast screen: a presenter built from list, refresh and update-check sources plus
   * shared subjects, and a fragment that also takes formatting, icon, astronomy and font
   * providers.
   */
  private final class WeatherForecastComponentImpl
      implements AppComponent.WeatherForecastSubcomponent {
    private Provider<RelativeTimeFormatter> relativeTimeFormatter;

    private Provider<CityWeatherLocalUseCase> refreshWeatherUseCase;

    private Provider<WeatherForecastPresenter> weatherForecastPresenter;

    private Provider<AstronomyUseCase> astronomyUseCase;

    private MembersInjector<WeatherForecastFragment> weatherForecastFragmentInjector;

    private final Placeholder weatherForecastModule;

    private WeatherForecastComponentImpl(Placeholder weatherForecastModule) {
      this.weatherForecastModule = Preconditions.checkNotNull(weatherForecastModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Relative time formatting needs only context and is unscoped.
      this.relativeTimeFormatter = RelativeTimeFormatter_Factory.create(context);
      // Refresh goes through widgetWeatherRepository rather than savedWeatherRepository, which is
      // why the field name differs from its type.
      this.refreshWeatherUseCase =
          CityWeatherLocalUseCaseFactory.create(
              MembersInjectors.noOp(), widgetWeatherRepository, subscribeScheduler, observeScheduler);
      // Presenter takes ten providers, including the outer updateCheck and both shared subscriber
      // and subject instances.
      this.weatherForecastPresenter =
          WeatherForecastPresenter_Factory.create(
              MembersInjectors.noOp(),
              weatherListUseCase,
              updateCheck,
              weatherListMapper,
              rxPreferenceStore,
              preferenceStoreImpl,
              weatherSubscriber,
              weatherSubject,
              relativeTimeFormatter,
              refreshWeatherUseCase);
      this.astronomyUseCase =
          AstronomyUseCaseProvider.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler);
      // Fragment injector combines the presenter with navigation, text formatting, icons,
      // astronomy, font and preferences.
      this.weatherForecastFragmentInjector =
          WeatherForecastFragment_MembersInjector.create(
              weatherForecastPresenter,
              navigationSubject,
              widgetTextFormatter,
              weatherIconUseCase,
              astronomyUseCase,
              fontProvider,
              preferenceStoreImpl);
    }

    @Override
    public void inject(WeatherForecastFragment fragment) {
      weatherForecastFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Wires the three intro pages: the first and third presenters have no inputs, while the second
   * combines a current-weather use case with the shared city use case.
   */
  private final class IntroComponentImpl implements IntroComponent {
    private Provider<IntroPresenter> introFirstPresenter;

    private MembersInjector<IntroFirstFragment> introFirstFragmentInjector;

    private Provider<CurrentWeatherUseCase> currentWeatherUseCase;

    private Provider<IntroSecondPresenter> introSecondPresenter;

    private MembersInjector<IntroSecondFragment> introSecondFragmentInjector;

    private Provider<ThemePresenter> introThirdPresenter;

    private MembersInjector<IntroThirdFragment> introThirdFragmentInjector;

    private final IntroModule introModule;

    private IntroComponentImpl(IntroModule introModule) {
      this.introModule = Preconditions.checkNotNull(introModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.introFirstPresenter = IntroPresenterProvider.create(MembersInjectors.noOp());
      this.introFirstFragmentInjector =
          IntroFirstFragmentMembersInjector.create(introFirstPresenter);
      // Current-weather use case over the outer weatherRepository; the second page's presenter
      // takes it and the outer weatherForCityUseCase.
      this.currentWeatherUseCase =
          CurrentWeatherUseCaseFactory.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler, weatherRepository);
      this.introSecondPresenter =
          IntroSecondPresenterFactory.create(
              MembersInjectors.noOp(), currentWeatherUseCase, weatherForCityUseCase);
      // The second page also gets rxPreferences directly, besides its presenter.
      this.introSecondFragmentInjector =
          IntroSecondFragmentInjector.create(introSecondPresenter, rxPreferences);
      this.introThirdPresenter = ThemePresenter_Factory.create(MembersInjectors.noOp());
      this.introThirdFragmentInjector =
          IntroThirdFragment_MembersInjector.create(introThirdPresenter);
    }

    @Override
    public void inject(IntroFirstFragment introFirstFragment) {
      introFirstFragmentInjector.injectMembers(introFirstFragment);
    }

    @Override
    public void inject(IntroSecondFragment introSecondFragment) {
      introSecondFragmentInjector.injectMembers(introSecondFragment);
    }

    @Override
    public void inject(IntroThirdFragment introThirdFragment) {
      introThirdFragmentInjector.injectMembers(introThirdFragment);
    }
  }

  /**
   * Wires the radar fragment: RadarPresenter reads both preference stores and the shared
   * navigation subject.
   */
  private final class RadarComponentImpl implements AppComponent.RadarSubcomponent {
    private Provider<RadarPresenter> radarPresenter;

    private MembersInjector<WindytyRadarFragment> windytyRadarFragmentInjector;

    private final RadarModule radarModule;

    private RadarComponentImpl(RadarModule radarModule) {
      this.radarModule = Preconditions.checkNotNull(radarModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.radarPresenter =
          RadarPresenterFactory.create(
              MembersInjectors.noOp(), rxPreferenceStore, preferenceStoreImpl, navigationSubject);
      this.windytyRadarFragmentInjector =
          RadarFragment_MembersInjector.create(radarPresenter);
    }

    @Override
    public void inject(WindytyRadarFragment fragment) {
      windytyRadarFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Wires the locations list: three local use cases and shared outer ones feed LocationsPresenter,
   * and the fragment also gets subscribers, preferences and the colour and icon use cases.
   */
  private final class LocationsComponentImpl implements AppComponent.LocationsSubcomponent {
    private Provider<WeatherWithAstronomyUseCase> weatherWithAstronomyUseCase;

    private Provider<LocationWeatherUseCase> locationWeatherUseCase;

    private Provider<AstronomyUseCase> astronomyUseCase;

    private Provider<LocationsPresenter> locationsPresenter;

    private MembersInjector<LocationsFragment> locationsFragmentInjector;

    private final LocationsPlaceholder locationsModule;

    private LocationsComponentImpl(LocationsPlaceholder locationsModule) {
      this.locationsModule = Preconditions.checkNotNull(locationsModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Combines savedWeatherRepository with astronomyRepository; it needs the schedulers too.
      this.weatherWithAstronomyUseCase =
          WeatherWithAstronomyUseCaseFactory.create(
              MembersInjectors.noOp(),
              savedWeatherRepository,
              subscribeScheduler,
              observeScheduler,
              astronomyRepository);
      this.locationWeatherUseCase =
          LocationWeatherUseCaseFactory.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler, weatherRepository);
      this.astronomyUseCase =
          AstronomyUseCaseProvider.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler);
      // Presenter with eleven inputs, mixing the three local use cases just assigned with shared
      // outer use cases, subscribers and the navigation subject.
      this.locationsPresenter =
          PresenterFactory.create(
              MembersInjectors.noOp(),
              weatherForCityUseCase,
              citySearchUseCase,
              weatherWithAstronomyUseCase,
              cityWeatherSingleUseCase,
              locationWeatherUseCase,
              weatherSubscriber,
              citySubscriber,
              preferenceStoreImpl,
              astronomyUseCase,
              navigationSubject,
              weatherCurrentConditionMapper);
      // Fragment injector takes the presenter, the shared intArraySubscriber, preferenceStore,
      // both status colour use cases and the icon use case.
      this.locationsFragmentInjector =
          LocationsFragmentMembersInjector.create(
              locationsPresenter,
              intArraySubscriber,
              preferenceStore,
              statusLightColorUseCase,
              statusDarkColorUseCase,
              weatherIconUseCase);
    }

    @Override
    public void inject(LocationsFragment fragment) {
      locationsFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * Wires MainActivity and SettingsActivity: MainPresenter joins city search and weather use cases
   * with shared subscriber, navigation and mapper, while SettingsActivity only needs
   * rxPreferenceStore.
   */
  private final class MainComponentImpl implements MainComponent {
    private Provider<MainPresenter> mainPresenter;

    private MembersInjector<MainActivity> mainActivityInjector;

    private MembersInjector<SettingsActivity> settingsActivityInjector;

    private final BaseMainModule mainModule;

    private MainComponentImpl(BaseMainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.mainPresenter =
          MainPresenter_Factory.create(
              MembersInjectors.noOp(),
              citySearchUseCase,
              weatherForCityUseCase,
              weatherSubscriber,
              navigationSubject,
              weatherCurrentConditionMapper);
      // MainActivity also receives jobAction, the reactive preference store and the font provider
      // directly.
      this.mainActivityInjector =
          MainActivity_MembersInjector.create(
              mainPresenter, preferenceStore, jobAction, rxPreferenceStore, fontProvider);
      this.settingsActivityInjector = SettingsActivity_MembersInjector.create(rxPreferenceStore);
    }

    @Override
    public void inject(MainActivity activity) {
      mainActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(SettingsActivity activity) {
      settingsActivityInjector.injectMembers(activity);
    }
  }

  /**
   * Collects modules before build(); every setter rejects null and returns the builder, so calls
   * can be chained in any order.
   */
  public static final class Builder {
    private AppModule appModule;

    private ServiceModule serviceModule;

    /**
     * Fully qualified because ServiceModule already refers to the service package's module,
     * imported above.
     */
    private com.talrilio.weather360.di.ServiceModule networkModule;

    /**
     * Fully qualified because AppModule here already means this package's app module.
     */
    private com.talrilio.weather360.logging.AppModule loggingModule;

    private LocationModule locationModule;

    private BillingModule billingModule;

    private Builder() {}

    /**
     * Worked example: builder().appModule(m).build() supplies default instances for the service,
     * network, logging, location and billing modules, while builder().build() throws
     * IllegalStateException naming AppModule as the one that must be set.
     */
    public AppComponent build() {
      // The app module has no default because it is the only module not constructed here; context,
      // application, system config and the schedulers all come from it.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (networkModule == null) {
        this.networkModule = new com.talrilio.weather360.di.ServiceModule();
      }
      if (loggingModule == null) {
        this.loggingModule = new com.talrilio.weather360.logging.AppModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      // The constructor reads these fields, so every default must be filled in before this call.
      return new AppComponentImpl(this);
    }

    /**
     * Setting a module replaces the default build() would otherwise create; a null argument throws
     * NullPointerException immediately.
     */
    public Builder loggingModule(com.talrilio.weather360.logging.AppModule loggingModule) {
      this.loggingModule = Preconditions.checkNotNull(loggingModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(com.talrilio.weather360.di.ServiceModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
