package com.talrilio.weather360.di;

import android.app.Application;
import android.content.Context;
import android.util.LruCache;

import com.google.gson.Gson;
import com.talrilio.forecastapi.ForecastApi;
import com.talrilio.forecastapi.ThemeService;
import com.talrilio.weather.database.WeatherDatabase;
import com.talrilio.weather360.LocationModule;
import com.talrilio.weather360.LocationModule_ProvideReactiveLocationProviderFactory;
import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.WeatherApplication_MembersInjector;
import com.talrilio.weather360.data.repository.PreferenceStore;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.preference.PreferenceStoreImpl_Factory;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.data.preference.RxPreferenceStoreImpl_Factory;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.data.icon.ThemeFileStorage;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.domain.cache.IntegerSubject;
import com.talrilio.weather360.domain.bus.IntegerSubject_Factory;
import com.talrilio.weather360.domain.cache.NavigationSubject;
import com.talrilio.weather360.domain.bus.NavigationSubject_Factory;
import com.talrilio.weather360.domain.cache.WeatherSubject;
import com.talrilio.weather360.domain.bus.WeatherSubject_Factory;
import com.talrilio.weather360.domain.cache.weather.CitySubscriber;
import com.talrilio.weather360.domain.bus.subscriber.CitySubscriber_Factory;
import com.talrilio.weather360.domain.cache.weather.IntArraySubscriber;
import com.talrilio.weather360.domain.bus.subscriber.IntArraySubscriber_Factory;
import com.talrilio.weather360.domain.cache.weather.WeatherSubscriber;
import com.talrilio.weather360.domain.bus.subscriber.WeatherSubscriber_Factory;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.executor.PostExecutionThread;
import com.talrilio.weather360.domain.executor.ThreadExecutor;
import com.talrilio.weather360.domain.repository.city.AstronomyUseCase;
import com.talrilio.weather360.domain.interactor.astronomy.AstronomyUseCase_Factory;
import com.talrilio.weather360.domain.interactor.astronomy.LocationAstronomyUseCase;
import com.talrilio.weather360.domain.interactor.astronomy.LocationAstronomyUseCase_Factory;
import com.talrilio.weather360.domain.repository.location.CitySearchUseCase;
import com.talrilio.weather360.domain.interactor.location.CitySearchUseCase_Factory;
import com.talrilio.weather360.domain.repository.location.CityWeatherSingleUseCase;
import com.talrilio.weather360.domain.interactor.location.CityWeatherSingleUseCase_Factory;
import com.talrilio.weather360.domain.repository.location.CurrentWeatherUseCase;
import com.talrilio.weather360.domain.interactor.location.CurrentWeatherUseCase_Factory;
import com.talrilio.weather360.domain.repository.location.LocationWeatherUseCase;
import com.talrilio.weather360.domain.interactor.location.LocationWeatherUseCase_Factory;
import com.talrilio.weather360.domain.repository.location.WeatherForCityUseCase;
import com.talrilio.weather360.domain.interactor.location.WeatherForCityUseCase_Factory;
import com.talrilio.weather360.domain.repository.location.WeatherWithAstronomyUseCase;
import com.talrilio.weather360.domain.interactor.location.WeatherWithAstronomyUseCase_Factory;
import com.talrilio.weather360.domain.repository.place.PlacePredictionUseCase;
import com.talrilio.weather360.domain.interactor.search.PlacePredictionUseCase_Factory;
import com.talrilio.weather360.domain.repository.store.StoreThemeDetailUseCase;
import com.talrilio.weather360.domain.interactor.store.StoreThemeDetailUseCase_Factory;
import com.talrilio.weather360.domain.repository.store.StoreThemeImageUseCase;
import com.talrilio.weather360.domain.interactor.store.StoreThemeImageUseCase_Factory;
import com.talrilio.weather360.domain.repository.store.StoreThemeListUseCase;
import com.talrilio.weather360.domain.interactor.store.StoreThemeListUseCase_Factory;
import com.talrilio.weather360.domain.usecase.theme.GetThemeUseCase;
import com.talrilio.weather360.domain.interactor.theme.GetThemeUseCase_Factory;
import com.talrilio.weather360.domain.usecase.theme.GetThemesUseCase;
import com.talrilio.weather360.domain.interactor.theme.GetThemesUseCase_Factory;
import com.talrilio.weather360.domain.interactor.theme.ImportThemeUseCase;
import com.talrilio.weather360.domain.interactor.theme.ImportThemeUseCase_Factory;
import com.talrilio.weather360.domain.usecase.theme.StatusDarkColorUseCase;
import com.talrilio.weather360.domain.interactor.theme.StatusDarkColorUseCase_Factory;
import com.talrilio.weather360.domain.usecase.theme.StatusLightColorUseCase;
import com.talrilio.weather360.domain.interactor.theme.StatusLightColorUseCase_Factory;
import com.talrilio.weather360.domain.usecase.theme.WeatherIconUseCase;
import com.talrilio.weather360.domain.interactor.theme.WeatherIconUseCase_Factory;
import com.talrilio.weather360.domain.repository.weather.CityWeatherUseCase;
import com.talrilio.weather360.domain.interactor.weather.CityWeatherUseCase_Factory;
import com.talrilio.weather360.domain.repository.weather.NameWeatherUseCase;
import com.talrilio.weather360.domain.interactor.weather.NameWeatherUseCase_Factory;
import com.talrilio.weather360.domain.interactor.weather.RefreshWeatherUseCase;
import com.talrilio.weather360.domain.interactor.weather.RefreshWeatherUseCase_Factory;
import com.talrilio.weather360.domain.repository.weather.WeatherListUseCase;
import com.talrilio.weather360.domain.interactor.weather.WeatherListUseCase_Factory;
import com.talrilio.weather360.domain.interactor.widget.WidgetThemeUseCase;
import com.talrilio.weather360.domain.interactor.widget.WidgetThemeUseCase_Factory;
import com.talrilio.weather360.domain.location.LocationListener;
import com.talrilio.weather360.domain.connectivity.ConnectivityChecker;
import com.talrilio.weather360.domain.repository2.AnimationPathRepository;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.repository2.PlaceSearchRepository;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;
import com.talrilio.weather360.domain.repository2.ThemeImporter;
import com.talrilio.weather360.domain.repository.ThemeRepository;
import com.talrilio.weather360.domain.repository2.WeatherRepository;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;
import com.talrilio.weather360.domain.theme.ThemeManager;
import com.talrilio.weather360.logging.LoggingModule;
import com.talrilio.weather360.logging.LoggingModule_ProvideCrashLoggerFactory;
import com.talrilio.weather360.logging.LoggingModule_ProvideDebugLoggerFactory;
import com.talrilio.weather360.logging.LoggingModule_ProvideFileLoggerFactory;
import com.talrilio.weather360.logging.LoggingModule_ProvideNullLoggerFactory;
import com.talrilio.weather360.logging.LoggingModule_ProvideReleaseLoggerFactory;
import com.talrilio.weather360.logging.loggers.CrashLogger;
import com.talrilio.weather360.logging.loggers.DebugLogger;
import com.talrilio.weather360.logging.loggers.FileLogger;
import com.talrilio.weather360.logging.loggers.NullLogger;
import com.talrilio.weather360.logging.loggers.ReleaseLogger;
import com.talrilio.weather360.mapper.DailyForecastMapper;
import com.talrilio.weather360.presentation.mapper.DailyForecastMapper_Factory;
import com.talrilio.weather360.mapper.NotificationForecastMapper;
import com.talrilio.weather360.presentation.mapper.NotificationForecastMapper_Factory;
import com.talrilio.weather360.mapper.PlacePredictionMapper;
import com.talrilio.weather360.presentation.mapper.PlacePredictionMapper_Factory;
import com.talrilio.weather360.mapper.StoreThemeImageMapper;
import com.talrilio.weather360.presentation.mapper.StoreThemeImageMapper_Factory;
import com.talrilio.weather360.mapper.StoreThemeMapper;
import com.talrilio.weather360.presentation.mapper.StoreThemeMapper_Factory;
import com.talrilio.weather360.mapper.ThemeMapper;
import com.talrilio.weather360.presentation.mapper.ThemeMapper_Factory;
import com.talrilio.weather360.mapper.WeatherCurrentConditionMapper;
import com.talrilio.weather360.presentation.mapper.WeatherCurrentConditionMapper_Factory;
import com.talrilio.weather360.mapper.WeatherForecastMapper;
import com.talrilio.weather360.presentation.mapper.WeatherForecastMapper_Factory;
import com.talrilio.weather360.mapper.WeatherListMapper;
import com.talrilio.weather360.presentation.mapper.WeatherListMapper_Factory;
import com.talrilio.weather360.mapper.WeatherViewModelMapper;
import com.talrilio.weather360.presentation.mapper.WeatherViewModelMapper_Factory;
import com.talrilio.weather360.mapper.WidgetWeatherMapper;
import com.talrilio.weather360.presentation.mapper.WidgetWeatherMapper_Factory;
import com.talrilio.weather360.service.ServiceModule;
import com.talrilio.weather360.service.ServiceModule_ProvideJobActionFactory;
import com.talrilio.weather360.service.ServiceModule_ProvideJobCreatorFactory;
import com.talrilio.weather360.service.ServiceModule_ProvideJobManagerFactory;
import com.talrilio.weather360.service.ServiceModule_ProvidePreferenceStoreFactory;
import com.talrilio.weather360.service.ServiceModule_ProvideUpdateCheckFactory;
import com.talrilio.weather360.service.ServiceModule_ProvideUpdateJobIdSourceFactory;
import com.talrilio.weather360.service.Job.JobAction;
import com.talrilio.weather360.service.Job.KeepCronJobAliveService;
import com.talrilio.weather360.service.Job.KeepCronJobAliveService_MembersInjector;
import com.talrilio.weather360.service.Job.RepositoryUpdateService;
import com.talrilio.weather360.service.Job.RepositoryUpdateService_MembersInjector;
import com.talrilio.weather360.service.Job.UpdateCheck;
import com.talrilio.weather360.service.Job.UpdateJobIdSource;
import com.talrilio.weather360.service.autolocate.AutoLocateService;
import com.talrilio.weather360.service.autolocate.AutoLocateService_MembersInjector;
import com.talrilio.weather360.service.autolocate.di.AutoLocateComponent;
import com.talrilio.weather360.service.autolocate.di.AutoLocateModule;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.service.notif.NotificationService;
import com.talrilio.weather360.service.notif.NotificationService_MembersInjector;
import com.talrilio.weather360.service.notif.di.NotificationComponent;
import com.talrilio.weather360.service.notif.di.NotificationModule;
import com.talrilio.weather360.service.notif.di.NotificationModule_ProvideNotificationRendererFactory;
import com.talrilio.weather360.ui.animation.AnimationFragment;
import com.talrilio.weather360.ui.animation.AnimationFragment_MembersInjector;
import com.talrilio.weather360.ui.configs.CustomizeNotificationActivity;
import com.talrilio.weather360.ui.configs.CustomizeNotificationActivity_MembersInjector;
import com.talrilio.weather360.ui.configs.CustomizeNotificationPresenter;
import com.talrilio.weather360.ui.configs.CustomizeNotificationPresenter_Factory;
import com.talrilio.weather360.ui.configs.NotificationRenderer;
import com.talrilio.weather360.ui.configs.di.ConfigComponent;
import com.talrilio.weather360.ui.configs.di.ConfigModule;
import com.talrilio.weather360.ui.configs.di.ConfigModule_ProvideNotificationRendererFactory;
import com.talrilio.weather360.ui.configs.di.ConfigModule_ProvideWidgetLocationAdapterFactory;
import com.talrilio.weather360.ui.configs.selectlocation.SelectLocationFragment;
import com.talrilio.weather360.ui.configs.selectlocation.SelectLocationFragment_MembersInjector;
import com.talrilio.weather360.ui.configs.selectlocation.SelectLocationPresenter;
import com.talrilio.weather360.ui.configs.selectlocation.SelectLocationPresenter_Factory;
import com.talrilio.weather360.ui.configs.selectlocation.WidgetLocationAdapter;
import com.talrilio.weather360.ui.configs.selectskin.SelectSkinFragment;
import com.talrilio.weather360.ui.configs.selectskin.SelectSkinFragment_MembersInjector;
import com.talrilio.weather360.ui.configs.selectskin.SelectSkinPresenter;
import com.talrilio.weather360.ui.configs.selectskin.SelectSkinPresenter_Factory;
import com.talrilio.weather360.ui.configs.selectskin.WidgetSkinAdapter;
import com.talrilio.weather360.ui.configs.selectskin.WidgetSkinAdapter_Factory;
import com.talrilio.weather360.ui.customviews.chart.hourly.WeatherHourlyChartView;
import com.talrilio.weather360.ui.customviews.chart.hourly.WeatherHourlyChartView_MembersInjector;
import com.talrilio.weather360.ui.drawer.di.FontComponent;
import com.talrilio.weather360.ui.drawer.di.FontModule;
import com.talrilio.weather360.ui.drawer.views.ButtonNormal;
import com.talrilio.weather360.ui.drawer.views.ButtonNormal_MembersInjector;
import com.talrilio.weather360.ui.drawer.views.InjectableView;
import com.talrilio.weather360.ui.drawer.views.InjectableView_MembersInjector;
import com.talrilio.weather360.ui.drawer.views.LocationWidget;
import com.talrilio.weather360.ui.drawer.views.LocationWidgetComponent;
import com.talrilio.weather360.ui.drawer.views.LocationWidgetModule;
import com.talrilio.weather360.ui.drawer.views.LocationWidgetPresenter;
import com.talrilio.weather360.ui.drawer.views.LocationWidgetPresenter_Factory;
import com.talrilio.weather360.ui.drawer.views.LocationWidget_MembersInjector;
import com.talrilio.weather360.ui.drawer.views.TextViewBold;
import com.talrilio.weather360.ui.drawer.views.TextViewBold_MembersInjector;
import com.talrilio.weather360.ui.drawer.views.TextViewLight;
import com.talrilio.weather360.ui.drawer.views.TextViewLight_MembersInjector;
import com.talrilio.weather360.ui.drawer.views.TextViewNormal;
import com.talrilio.weather360.ui.drawer.views.TextViewNormal_MembersInjector;
import com.talrilio.weather360.ui.drawer.views.TextViewThin;
import com.talrilio.weather360.ui.drawer.views.TextViewThin_MembersInjector;
import com.talrilio.weather360.ui.intro.IntroActivity;
import com.talrilio.weather360.ui.intro.IntroActivity_MembersInjector;
import com.talrilio.weather360.ui.intro.IntroComponent;
import com.talrilio.weather360.ui.intro.IntroFirstFragment;
import com.talrilio.weather360.ui.intro.IntroFirstFragment_MembersInjector;
import com.talrilio.weather360.ui.intro.IntroFirstPresenter;
import com.talrilio.weather360.ui.intro.IntroFirstPresenter_Factory;
import com.talrilio.weather360.ui.intro.IntroModule;
import com.talrilio.weather360.ui.intro.second.IntroSecondFragment;
import com.talrilio.weather360.ui.intro.second.IntroSecondFragment_MembersInjector;
import com.talrilio.weather360.ui.intro.second.IntroSecondPresenter;
import com.talrilio.weather360.ui.intro.second.IntroSecondPresenter_Factory;
import com.talrilio.weather360.ui.intro.third.IntroThirdFragment;
import com.talrilio.weather360.ui.intro.third.IntroThirdFragment_MembersInjector;
import com.talrilio.weather360.ui.intro.third.IntroThirdPresenter;
import com.talrilio.weather360.ui.intro.third.IntroThirdPresenter_Factory;
import com.talrilio.weather360.ui.locations.LocationsFragment;
import com.talrilio.weather360.ui.locations.LocationsFragment_MembersInjector;
import com.talrilio.weather360.ui.locations.LocationsModule;
import com.talrilio.weather360.ui.locations.LocationsPresenter;
import com.talrilio.weather360.ui.locations.LocationsPresenter_Factory;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocatePresenter;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocatePresenter_Factory;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocationComponent;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocationDialog;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocationDialog_MembersInjector;
import com.talrilio.weather360.ui.locations.autolocate.AutoLocationModule;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weather360.ui.main.MainActivity_MembersInjector;
import com.talrilio.weather360.ui.main.MainComponent;
import com.talrilio.weather360.ui.main.MainModule;
import com.talrilio.weather360.ui.main.MainPresenter;
import com.talrilio.weather360.ui.main.MainPresenter_Factory;
import com.talrilio.weather360.ui.radar.RadarModule;
import com.talrilio.weather360.ui.radar.RadarPresenter;
import com.talrilio.weather360.ui.radar.RadarPresenter_Factory;
import com.talrilio.weather360.ui.radar.WindytyRadarFragment;
import com.talrilio.weather360.ui.radar.WindytyRadarFragment_MembersInjector;
import com.talrilio.weather360.ui.search.SearchModule;
import com.talrilio.weather360.ui.search.SearchPlaceActivity;
import com.talrilio.weather360.ui.search.SearchPlaceActivity_MembersInjector;
import com.talrilio.weather360.ui.search.SearchPlacePresenter;
import com.talrilio.weather360.ui.search.SearchPlacePresenter_Factory;
import com.talrilio.weather360.ui.settings.GpsLocationReceiver;
import com.talrilio.weather360.ui.settings.GpsLocationReceiver_MembersInjector;
import com.talrilio.weather360.ui.settings.SettingsActivity;
import com.talrilio.weather360.ui.settings.SettingsActivity_MembersInjector;
import com.talrilio.weather360.ui.settings.di.SettingsComponent;
import com.talrilio.weather360.ui.settings.di.SettingsModule;
import com.talrilio.weather360.ui.store.BuyThemeActivity;
import com.talrilio.weather360.ui.store.BuyThemeActivity_MembersInjector;
import com.talrilio.weather360.ui.store.StoreFragment;
import com.talrilio.weather360.ui.store.StoreFragment_MembersInjector;
import com.talrilio.weather360.ui.store.billing.BillingHelper;
import com.talrilio.weather360.ui.store.billing.BillingHelper_Factory;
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
import com.talrilio.weather360.ui.weatherforecast.di.WeatherForecastModule;
import com.talrilio.weather360.di2.DateFormatter;
import com.talrilio.weather360.utils.DateFormatter_Factory;
import com.talrilio.weather360.di2.FontProvider;
import com.talrilio.weather360.utils.FontProvider_Factory;
import com.talrilio.weather360.di2.UnitFormatter;
import com.talrilio.weather360.utils.UnitFormatter_Factory;
import com.talrilio.weather360.relativetime.RelativeTimeFormatter;
import com.talrilio.weather360.utils.time.RelativeTimeFormatter_Factory;
import com.talrilio.weather360.widgets.WidgetPreviewRenderer;
import com.talrilio.weather360.widgets.WidgetPreviewRenderer_Factory;
import com.talrilio.weather360.widgets.WidgetProvider;
import com.talrilio.weather360.widgets.WidgetProvider_MembersInjector;
import com.talrilio.weather360.widgets.WidgetService;
import com.talrilio.weather360.widgets.WidgetService_MembersInjector;
import com.talrilio.weather360.widgets.WidgetUpdateReceiver;
import com.talrilio.weather360.widgets.WidgetUpdateReceiver_MembersInjector;
import com.talrilio.weather360.widgets.WidgetUpdater;
import com.talrilio.weather360.widgets.WidgetUpdater_Factory;
import com.talrilio.weather360.widgets.WidgetViewFactory;
import com.talrilio.weather360.widgets.config.WidgetConfig2x1;
import com.talrilio.weather360.widgets.config.WidgetConfig2x1Presenter;
import com.talrilio.weather360.widgets.config.WidgetConfig2x1Presenter_Factory;
import com.talrilio.weather360.widgets.config.WidgetConfig2x1_MembersInjector;
import com.talrilio.weather360.widgets.config.WidgetConfig4x1;
import com.talrilio.weather360.widgets.config.WidgetConfig4x1Presenter;
import com.talrilio.weather360.widgets.config.WidgetConfig4x1Presenter_Factory;
import com.talrilio.weather360.widgets.config.WidgetConfig4x1_MembersInjector;
import com.talrilio.weather360.widgets.config.WidgetConfig4x2;
import com.talrilio.weather360.widgets.config.WidgetConfig4x2Presenter;
import com.talrilio.weather360.widgets.config.WidgetConfig4x2Presenter_Factory;
import com.talrilio.weather360.widgets.config.WidgetConfig4x2_MembersInjector;
import com.talrilio.weather360.widgets.config.selectlocation.HomeWidgetLocationAdapter;
import com.talrilio.weather360.widgets.config.selectlocation.WidgetLocationFragment;
import com.talrilio.weather360.widgets.config.selectlocation.WidgetLocationFragment_MembersInjector;
import com.talrilio.weather360.widgets.config.selectlocation.WidgetLocationPresenter;
import com.talrilio.weather360.widgets.config.selectlocation.WidgetLocationPresenter_Factory;
import com.talrilio.weather360.widgets.config.selectskin.WidgetSkinFragment;
import com.talrilio.weather360.widgets.config.selectskin.WidgetSkinFragment_MembersInjector;
import com.talrilio.weather360.widgets.config.selectskin.WidgetSkinPresenter;
import com.talrilio.weather360.widgets.config.selectskin.WidgetSkinPresenter_Factory;
import com.talrilio.weather360.widgets.di.WidgetComponent;
import com.talrilio.weather360.widgets.di.WidgetModule;
import com.talrilio.weather360.widgets.di.WidgetModule_ProvideHomeWidgetLocationAdapterFactory;
import com.talrilio.weather360.widgets.di.WidgetModule_ProvideWidgetViewFactoryFactory;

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
   * Field declaration order carries no meaning. Only the assignment order inside initialize
   * matters.
   */
  private Provider<ImportThemeUseCase> importThemeUseCase;

  private Provider<OkHttpClient> okHttpClient;

  private Provider<Retrofit> retrofit;

  private Provider<ForecastApi> forecastApi;

  private Provider<WeatherDatabase> weatherDatabase;

  private Provider<ReactiveLocationProvider> reactiveLocationProvider;

  private Provider<LruCache<String, Weather>> weatherMemoryCache;

  private Provider<WidgetWeatherRepository> widgetWeatherRepository;

  private Provider<WeatherRepository> weatherRepository;

  private Provider<WeatherForCityUseCase> weatherForCityUseCase;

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

  private Provider<SavedWeatherRepository> savedWeatherRepository;

  private Provider<AstronomyRepository> astronomyRepository;

  private Provider<CityWeatherSingleUseCase> cityWeatherSingleUseCase;

  private Provider<StoreThemeMapper> storeThemeMapper;

  private Provider<ThemeMapper> themeMapper;

  private Provider<GetThemesUseCase> getThemesUseCase;

  private Provider<GetThemeUseCase> getThemeUseCase;

  private Provider<StoreThemeImageMapper> storeThemeImageMapper;

  private Provider<com.anjlab.android.iab.v3.d_2> inAppBilling;

  private Provider<CitySubscriber> citySubscriber;

  private Provider<IntArraySubscriber> intArraySubscriber;

  private Provider<StatusLightColorUseCase> statusLightColorUseCase;

  private Provider<StatusDarkColorUseCase> statusDarkColorUseCase;

  private Provider<WidgetTextFormatter> widgetTextFormatter;

  private Provider<WeatherIconUseCase> weatherIconUseCase;

  private Provider<RxPreferences> rxPreferences;

  private Provider<WeatherListUseCase> weatherListUseCase;

  private Provider<UpdateCheck> updateCheck;

  private Provider<WeatherForecastMapper> weatherForecastMapper;

  private Provider<DailyForecastMapper> dailyForecastMapper;

  private Provider<WeatherListMapper> weatherListMapper;

  private Provider<WeatherSubject> weatherSubject;

  private Provider<PlacePredictionMapper> placePredictionMapper;

  private Provider<NameWeatherUseCase> nameWeatherUseCase;

  private Provider<WeatherViewModelMapper> weatherViewModelMapper;

  private Provider<ThemeWidgetRenderer> themeWidgetRenderer;

  private Provider<CityWeatherUseCase> cityWeatherUseCase;

  private Provider<BillingService> billingService;

  private Provider<NotificationForecastMapper> notificationForecastMapper;

  private Provider<OkHttpClient> cachedOkHttpClient;

  private Provider<Retrofit> themeRetrofit;

  private Provider<ThemeService> themeService;

  private Provider<ConnectivityChecker> connectivityChecker;

  private Provider<StoreThemeRepository> storeThemeRepository;

  private Provider<Context> context;

  private Provider<com.evernote.android.job.e_2> jobManager;

  private Provider<com.evernote.android.job.b_2> jobCreator;

  private Provider<JobAction> jobAction;

  private Provider<SystemConfig> systemConfig;

  private Provider<Gson> gson;

  private Provider<RxPreferenceStoreImpl> rxPreferenceStore;

  private Provider<Application> application;

  private Provider<ReleaseLogger> releaseLogger;

  private Provider<DebugLogger> debugLogger;

  private Provider<CrashLogger> crashLogger;

  private Provider<FileLogger> fileLogger;

  private Provider<NullLogger> nullLogger;

  private Provider<PreferenceStore> preferenceStore;

  private Provider<UpdateJobIdSource> updateJobIdSource;

  private Provider<ThemeFileStorage> themeFileStorage;

  private Provider<ThemeImporter> themeImporter;

  private Provider<PreferenceStoreImpl> preferenceStoreImpl;

  private Provider<ThemeRepository> themeRepository;

  private Provider<IntegerSubject> integerSubject;

  private Provider<ThemeManager> themeManager;

  private Provider<LocationListener> locationListener;

  private MembersInjector<WeatherApplication> weatherApplicationInjector;

  private Provider<ThreadExecutor> subscribeScheduler;

  private Provider<PostExecutionThread> observeScheduler;

  /**
   * Only the service module is kept past construction, because WidgetComponentImpl builds new
   * providers from it whenever plus(WidgetModule) is called. The other modules are reached only
   * through builder inside initialize and are not retained.
   */
  private final ServiceModule serviceModule;

  private AppComponentImpl(Builder builder) {
    // This check only runs when assertions are enabled. The constructor is private and its only
    // caller, build(), always passes itself.
    assert builder != null;
    initialize(builder);
    // This field is assigned only after initialize returns, so initialize must read the module
    // from builder.serviceModule; reading this.serviceModule there would see null.
    // WidgetComponentImpl reads this field later, which works because a subcomponent can only be
    // created through plus() on a fully constructed component.
    this.serviceModule = builder.serviceModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates every app-level provider once, in dependency order. A factory's create() receives the
   * current value of each Provider field, not the field itself, so a field must be assigned before
   * any line that passes it on. Moving an assignment below its first use hands that factory null.
   * Providers wrapped in DoubleCheck.provider build their object on the first get() and return
   * that same object for the life of this component. Bare factories build a new object on every
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This is assigned first because nearly every later provider takes a Context, and a factory
    // created before this line would receive null.
    this.context = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // This is the only provider among its neighbours that is not wrapped in DoubleCheck. It does
    // not cache: every get() runs the module method again. jobAction is memoized, so it keeps
    // whatever it obtained when it was first built.
    this.jobManager = ServiceModule_ProvideJobManagerFactory.create(builder.serviceModule, context);
    this.jobCreator =
        DoubleCheck.provider(ServiceModule_ProvideJobCreatorFactory.create(builder.serviceModule));
    this.jobAction =
        DoubleCheck.provider(
            ServiceModule_ProvideJobActionFactory.create(builder.serviceModule, jobManager, jobCreator));
    this.systemConfig =
        DoubleCheck.provider(AppModule_ProvideSystemConfigFactory.create(builder.appModule, context));
    this.gson = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    // This takes the same memoized gson as preferenceStore, themeImporter, themeRepository,
    // rxPreferences and AnimationFragment, so all of them share one Gson object.
    this.rxPreferenceStore =
        DoubleCheck.provider(RxPreferenceStoreImpl_Factory.create(systemConfig, context, gson));
    this.application =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    this.releaseLogger =
        DoubleCheck.provider(
            LoggingModule_ProvideReleaseLoggerFactory.create(builder.loggingModule, application));
    this.debugLogger =
        DoubleCheck.provider(
            LoggingModule_ProvideDebugLoggerFactory.create(builder.loggingModule, application));
    this.crashLogger =
        DoubleCheck.provider(LoggingModule_ProvideCrashLoggerFactory.create(builder.loggingModule));
    this.fileLogger =
        DoubleCheck.provider(LoggingModule_ProvideFileLoggerFactory.create(builder.loggingModule));
    this.nullLogger =
        DoubleCheck.provider(LoggingModule_ProvideNullLoggerFactory.create(builder.loggingModule));
    // preferenceStore, preferenceStoreImpl, rxPreferenceStore and rxPreferences are all built from
    // the same systemConfig, context and gson. Each has its own memo, so they are separate
    // objects. Code that receives one type does not receive any of the others.
    this.preferenceStore =
        DoubleCheck.provider(
            ServiceModule_ProvidePreferenceStoreFactory.create(
                builder.serviceModule, systemConfig, context, gson));
    // This reads from the app-level preferenceStore, not from preferenceStoreImpl, which most
    // other consumers use.
    this.updateJobIdSource =
        DoubleCheck.provider(
            ServiceModule_ProvideUpdateJobIdSourceFactory.create(builder.serviceModule, preferenceStore));
    this.themeFileStorage =
        DoubleCheck.provider(
            NetworkModule_ProvideThemeFileStorageFactory.create(builder.networkModule, context));
    this.themeImporter =
        DoubleCheck.provider(
            NetworkModule_ProvideThemeImporterFactory.create(
                builder.networkModule, context, gson, themeFileStorage));
    // preferenceStoreImpl is passed to more consumers than any other provider. It must be assigned
    // before themeRepository, fontProvider, unitFormatter, widgetWeatherRepository and the other
    // factories that take it.
    this.preferenceStoreImpl =
        DoubleCheck.provider(PreferenceStoreImpl_Factory.create(systemConfig, context, gson));
    this.themeRepository =
        DoubleCheck.provider(
            NetworkModule_ProvideThemeRepositoryFactory.create(
                builder.networkModule, gson, themeFileStorage, preferenceStoreImpl));
    // One IntegerSubject instance is shared by themeManager and by every StoreThemePresenter that
    // BuyThemeComponentImpl creates.
    this.integerSubject =
        DoubleCheck.provider(IntegerSubject_Factory.create(MembersInjectors.noOp()));
    this.themeManager =
        DoubleCheck.provider(
            NetworkModule_ProvideThemeManagerFactory.create(
                builder.networkModule,
                context,
                themeImporter,
                themeRepository,
                integerSubject));
    this.locationListener =
        DoubleCheck.provider(
            NetworkModule_ProvideLocationListenerFactory.create(builder.networkModule, context));
    // Nothing is built here. The injector holds the providers, and the memoized objects behind
    // them are first created when inject(WeatherApplication) runs, unless another consumer
    // requests them earlier.
    this.weatherApplicationInjector =
        WeatherApplication_MembersInjector.create(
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
    this.subscribeScheduler =
        DoubleCheck.provider(AppModule_ProvideThreadExecutorFactory.create(builder.appModule));
    this.observeScheduler =
        DoubleCheck.provider(AppModule_ProvidePostExecutionThreadFactory.create(builder.appModule));
    // This is not memoized, so each IntroActivity injection receives a new ImportThemeUseCase. Its
    // themeImporter and themeRepository are still the shared instances.
    this.importThemeUseCase =
        ImportThemeUseCase_Factory.create(
            MembersInjectors.noOp(),
            themeImporter,
            themeRepository,
            subscribeScheduler,
            observeScheduler);
    // This client backs retrofit and forecastApi and is also passed directly to
    // widgetWeatherRepository. Theme downloads use the separate cachedOkHttpClient below.
    this.okHttpClient =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(builder.networkModule));
    this.retrofit =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, okHttpClient, context));
    this.forecastApi =
        DoubleCheck.provider(
            NetworkModule_ProvideForecastApiFactory.create(builder.networkModule, retrofit));
    this.weatherDatabase =
        DoubleCheck.provider(NetworkModule_ProvideWeatherDatabaseFactory.create(builder.networkModule));
    this.reactiveLocationProvider =
        DoubleCheck.provider(
            LocationModule_ProvideReactiveLocationProviderFactory.create(
                builder.locationModule, context));
    // One LruCache instance is shared by widgetWeatherRepository and savedWeatherRepository.
    // Entries put in by one are visible to the other, and the cache's capacity is shared between
    // them.
    this.weatherMemoryCache =
        DoubleCheck.provider(
            NetworkModule_ProvideWeatherMemoryCacheFactory.create(builder.networkModule));
    // This must be assigned before weatherRepository, savedWeatherRepository and
    // RefreshWeatherUseCase, all of which take it as an input.
    this.widgetWeatherRepository =
        DoubleCheck.provider(
            NetworkModule_ProvideWidgetWeatherRepositoryFactory.create(
                builder.networkModule,
                context,
                weatherDatabase,
                preferenceStoreImpl,
                weatherMemoryCache,
                okHttpClient));
    // The widget weather repository is an input here, so both repositories see the same memoized
    // widgetWeatherRepository instance.
    this.weatherRepository =
        DoubleCheck.provider(
            NetworkModule_ProvideWeatherRepositoryFactory.create(
                builder.networkModule,
                context,
                forecastApi,
                locationListener,
                weatherDatabase,
                reactiveLocationProvider,
                widgetWeatherRepository));
    // This is memoized, so a single WeatherForCityUseCase is shared by IntroActivity and by the
    // Intro, AutoLocation, Locations and Main presenters.
    this.weatherForCityUseCase =
        DoubleCheck.provider(
            WeatherForCityUseCase_Factory.create(
                MembersInjectors.noOp(),
                weatherRepository,
                subscribeScheduler,
                observeScheduler));
    this.introActivityInjector =
        IntroActivity_MembersInjector.create(
            preferenceStoreImpl, importThemeUseCase, weatherForCityUseCase);
    this.animationPathRepository =
        DoubleCheck.provider(
            NetworkModule_ProvideAnimationPathRepositoryFactory.create(
                builder.networkModule, themeRepository, themeFileStorage));
    this.animationFragmentInjector =
        AnimationFragment_MembersInjector.create(animationPathRepository, gson);
    this.keepCronJobAliveServiceInjector =
        KeepCronJobAliveService_MembersInjector.create(updateJobIdSource);
    this.fontProvider = DoubleCheck.provider(FontProvider_Factory.create(preferenceStoreImpl));
    this.weatherHourlyChartViewInjector =
        WeatherHourlyChartView_MembersInjector.create(fontProvider, preferenceStoreImpl);
    this.repositoryUpdateServiceInjector =
        RepositoryUpdateService_MembersInjector.create(widgetWeatherRepository, preferenceStoreImpl);
    this.placeSearchRepository =
        DoubleCheck.provider(
            NetworkModule_ProvidePlaceSearchRepositoryFactory.create(
                builder.networkModule, reactiveLocationProvider));
    this.citySearchUseCase =
        DoubleCheck.provider(
            CitySearchUseCase_Factory.create(
                MembersInjectors.noOp(),
                placeSearchRepository,
                subscribeScheduler,
                observeScheduler));
    // One WeatherSubscriber is shared by the Main, Locations, AutoLocate and WeatherForecast
    // presenters. Each of those subcomponents reaches it through this enclosing component.
    this.weatherSubscriber =
        DoubleCheck.provider(WeatherSubscriber_Factory.create(MembersInjectors.noOp()));
    // One NavigationSubject is shared by WeatherForecastFragment and by the Radar, Locations and
    // Main presenters.
    this.navigationSubject =
        DoubleCheck.provider(NavigationSubject_Factory.create(MembersInjectors.noOp()));
    // Both the unit and font formatters read preferenceStoreImpl, so they must follow its
    // assignment at the top of the dependency chain.
    this.unitFormatter = DoubleCheck.provider(UnitFormatter_Factory.create(preferenceStoreImpl));
    this.weatherCurrentConditionMapper =
        DoubleCheck.provider(
            WeatherCurrentConditionMapper_Factory.create(
                MembersInjectors.noOp(), context, unitFormatter));
    this.savedWeatherRepository =
        DoubleCheck.provider(
            NetworkModule_ProvideSavedWeatherRepositoryFactory.create(
                builder.networkModule,
                weatherDatabase,
                widgetWeatherRepository,
                preferenceStoreImpl,
                weatherMemoryCache));
    this.astronomyRepository =
        DoubleCheck.provider(
            NetworkModule_ProvideAstronomyRepositoryFactory.create(builder.networkModule));
    this.cityWeatherSingleUseCase =
        DoubleCheck.provider(
            CityWeatherSingleUseCase_Factory.create(
                MembersInjectors.noOp(),
                weatherRepository,
                subscribeScheduler,
                observeScheduler));
    this.citySubscriber =
        DoubleCheck.provider(CitySubscriber_Factory.create(MembersInjectors.noOp()));
    this.intArraySubscriber =
        DoubleCheck.provider(IntArraySubscriber_Factory.create(MembersInjectors.noOp()));
    this.statusLightColorUseCase =
        DoubleCheck.provider(
            StatusLightColorUseCase_Factory.create(
                MembersInjectors.noOp(), subscribeScheduler, observeScheduler));
    this.statusDarkColorUseCase =
        DoubleCheck.provider(
            StatusDarkColorUseCase_Factory.create(
                MembersInjectors.noOp(), subscribeScheduler, observeScheduler));
    this.widgetTextFormatter =
        DoubleCheck.provider(
            NetworkModule_ProvideWidgetTextFormatterFactory.create(
                builder.networkModule, themeRepository, themeFileStorage));
    this.weatherIconUseCase =
        DoubleCheck.provider(
            WeatherIconUseCase_Factory.create(
                MembersInjectors.noOp(), widgetTextFormatter, subscribeScheduler, observeScheduler));
    this.rxPreferences =
        DoubleCheck.provider(
            NetworkModule_ProvideRxPreferencesFactory.create(
                builder.networkModule, systemConfig, context, gson));
    // This is memoized and shared by the widget location, select location, location widget and
    // weather forecast presenters. It must follow savedWeatherRepository.
    this.weatherListUseCase =
        DoubleCheck.provider(
            WeatherListUseCase_Factory.create(
                MembersInjectors.noOp(),
                savedWeatherRepository,
                subscribeScheduler,
                observeScheduler));
    // This uses the app-level updateJobIdSource and is the instance that WeatherForecastPresenter
    // receives. WidgetComponentImpl builds its own UpdateCheck instead of using this one.
    this.updateCheck =
        DoubleCheck.provider(
            ServiceModule_ProvideUpdateCheckFactory.create(
                builder.serviceModule, context, preferenceStoreImpl, updateJobIdSource));
    this.weatherForecastMapper =
        DoubleCheck.provider(
            WeatherForecastMapper_Factory.create(
                MembersInjectors.noOp(), context, unitFormatter, preferenceStoreImpl));
    this.dailyForecastMapper =
        DoubleCheck.provider(
            DailyForecastMapper_Factory.create(
                MembersInjectors.noOp(), unitFormatter, preferenceStoreImpl, context));
    // This takes weatherForecastMapper and dailyForecastMapper as inputs, so those two must be
    // assigned first.
    this.weatherListMapper =
        DoubleCheck.provider(
            WeatherListMapper_Factory.create(
                MembersInjectors.noOp(),
                context,
                unitFormatter,
                astronomyRepository,
                preferenceStoreImpl,
                widgetTextFormatter,
                weatherForecastMapper,
                dailyForecastMapper));
    // One WeatherSubject is shared by AutoLocateService, WeatherForecastPresenter and
    // LocationWidgetPresenter.
    this.weatherSubject =
        DoubleCheck.provider(WeatherSubject_Factory.create(MembersInjectors.noOp()));
    this.placePredictionMapper =
        DoubleCheck.provider(PlacePredictionMapper_Factory.create(MembersInjectors.noOp()));
    this.nameWeatherUseCase =
        DoubleCheck.provider(
            NameWeatherUseCase_Factory.create(
                MembersInjectors.noOp(), savedWeatherRepository, subscribeScheduler, observeScheduler));
    this.weatherViewModelMapper =
        DoubleCheck.provider(
            WeatherViewModelMapper_Factory.create(
                MembersInjectors.noOp(), context, unitFormatter, astronomyRepository));
    this.themeWidgetRenderer =
        DoubleCheck.provider(
            NetworkModule_ProvideThemeWidgetRendererFactory.create(
                builder.networkModule, context, widgetTextFormatter, astronomyRepository));
    this.cityWeatherUseCase =
        DoubleCheck.provider(
            CityWeatherUseCase_Factory.create(
                MembersInjectors.noOp(), savedWeatherRepository, subscribeScheduler, observeScheduler));
    this.billingService =
        DoubleCheck.provider(AppModule_ProvideBillingServiceFactory.create(builder.appModule, context));
    this.notificationForecastMapper =
        DoubleCheck.provider(
            NotificationForecastMapper_Factory.create(
                MembersInjectors.noOp(), unitFormatter, preferenceStoreImpl, context));
    // This is a second, independent OkHttpClient. Only themeRetrofit uses it, so settings made on
    // one client do not affect the other.
    this.cachedOkHttpClient =
        DoubleCheck.provider(
            NetworkModule_ProvideCachedOkHttpClientFactory.create(
                builder.networkModule, context, preferenceStoreImpl));
    // Built from cachedOkHttpClient, this is a different Retrofit instance from retrofit.
    // ForecastApi and ThemeService therefore never share a client.
    this.themeRetrofit =
        DoubleCheck.provider(
            NetworkModule_ProvideThemeRetrofitFactory.create(
                builder.networkModule, cachedOkHttpClient, context));
    this.themeService =
        DoubleCheck.provider(
            NetworkModule_ProvideThemeServiceFactory.create(builder.networkModule, themeRetrofit));
    this.connectivityChecker =
        DoubleCheck.provider(
            NetworkModule_ProvideConnectivityCheckerFactory.create(builder.networkModule, context));
    this.storeThemeRepository =
        DoubleCheck.provider(
            NetworkModule_ProvideStoreThemeRepositoryFactory.create(
                builder.networkModule,
                themeService,
                context,
                preferenceStoreImpl,
                connectivityChecker));
    this.storeThemeMapper =
        DoubleCheck.provider(StoreThemeMapper_Factory.create(MembersInjectors.noOp()));
    this.themeMapper =
        DoubleCheck.provider(ThemeMapper_Factory.create(MembersInjectors.noOp(), themeRepository));
    this.getThemesUseCase =
        DoubleCheck.provider(
            GetThemesUseCase_Factory.create(
                MembersInjectors.noOp(), themeRepository, subscribeScheduler, observeScheduler));
    this.getThemeUseCase =
        DoubleCheck.provider(
            GetThemeUseCase_Factory.create(
                MembersInjectors.noOp(), themeRepository, subscribeScheduler, observeScheduler));
    this.storeThemeImageMapper =
        DoubleCheck.provider(StoreThemeImageMapper_Factory.create(MembersInjectors.noOp()));
    // This provider is consumed only by BillingHelper in BuyThemeComponentImpl. Being memoized, it
    // holds a single instance across all BuyThemeComponentImpl instances.
    this.inAppBilling =
        DoubleCheck.provider(BillingModule_ProvideInAppBillingFactory.create(builder.billingModule));
  }

  /**
   * Each plus() call returns a new subcomponent. Objects memoized inside a subcomponent live only
   * as long as that instance. App-level providers are read from the enclosing component, so their
   * instances are shared by every subcomponent.
   */
  @Override
  public AppComponent.BuyThemeComponent plus(BuyThemeModule buyThemeModule) {
    return new BuyThemeComponentImpl(buyThemeModule);
  }

  @Override
  public AppComponent.WeatherForecastComponent plus(WeatherForecastModule weatherForecastModule) {
    return new WeatherForecastComponentImpl(weatherForecastModule);
  }

  @Override
  public AppComponent.LocationsComponent plus(LocationsModule locationsModule) {
    return new LocationsComponentImpl(locationsModule);
  }

  @Override
  public AppComponent.RadarComponent plus(RadarModule radarModule) {
    return new RadarComponentImpl(radarModule);
  }

  @Override
  public AppComponent.SearchComponent plus(SearchModule searchModule) {
    return new SearchComponentImpl(searchModule);
  }

  @Override
  public AppComponent.StoreComponent plus(StoreModule storeModule) {
    return new StoreComponentImpl(storeModule);
  }

  @Override
  public AutoLocateComponent plus(AutoLocateModule autoLocateModule) {
    return new AutoLocateComponentImpl(autoLocateModule);
  }

  @Override
  public NotificationComponent plus(NotificationModule notificationModule) {
    return new NotificationComponentImpl(notificationModule);
  }

  @Override
  public ConfigComponent plus(ConfigModule configModule) {
    return new ConfigComponentImpl(configModule);
  }

  @Override
  public FontComponent plus(FontModule fontModule) {
    return new FontComponentImpl(fontModule);
  }

  @Override
  public LocationWidgetComponent plus(LocationWidgetModule locationWidgetModule) {
    return new LocationWidgetComponentImpl(locationWidgetModule);
  }

  @Override
  public IntroComponent plus(IntroModule introModule) {
    return new IntroComponentImpl(introModule);
  }

  @Override
  public AutoLocationComponent plus(AutoLocationModule autoLocationModule) {
    return new AutoLocationComponentImpl(autoLocationModule);
  }

  @Override
  public MainComponent plus(MainModule mainModule) {
    return new MainComponentImpl(mainModule);
  }

  @Override
  public SettingsComponent plus(SettingsModule settingsModule) {
    return new SettingsComponentImpl(settingsModule);
  }

  @Override
  public WidgetComponent plus(WidgetModule widgetModule) {
    return new WidgetComponentImpl(widgetModule);
  }

  /**
   * Each inject method forwards to an injector built once in initialize. Injecting the same object
   * twice sets its fields again from the same providers, and memoized ones return the same
   * instances.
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
   * Nothing here is memoized. Each BuyThemeActivity injection gets a new presenter, new use cases
   * and a new BillingHelper. storeThemeRepository, themeManager, integerSubject and inAppBilling
   * still come from the shared app-level providers.
   */
  private final class BuyThemeComponentImpl implements AppComponent.BuyThemeComponent {
    private Provider<StoreThemeImageUseCase> storeThemeImageUseCase;

    private Provider<StoreThemeDetailUseCase> storeThemeDetailUseCase;

    private Provider<StoreThemePresenter> storeThemePresenter;

    private Provider<BillingHelper> billingHelper;

    private MembersInjector<BuyThemeActivity> buyThemeActivityInjector;

    private final BuyThemeModule buyThemeModule;

    private BuyThemeComponentImpl(BuyThemeModule buyThemeModule) {
      // A null module fails here with NullPointerException, at the plus() call, rather than later
      // during injection.
      this.buyThemeModule = Preconditions.checkNotNull(buyThemeModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.storeThemeImageUseCase =
          StoreThemeImageUseCase_Factory.create(
              MembersInjectors.noOp(), storeThemeRepository, subscribeScheduler, observeScheduler);
      this.storeThemeDetailUseCase =
          StoreThemeDetailUseCase_Factory.create(
              MembersInjectors.noOp(), storeThemeRepository, subscribeScheduler, observeScheduler);
      this.storeThemePresenter =
          StoreThemePresenter_Factory.create(
              MembersInjectors.noOp(),
              storeThemeImageUseCase,
              storeThemeDetailUseCase,
              themeManager,
              storeThemeImageMapper,
              getThemeUseCase,
              integerSubject);
      // A new BillingHelper is created on each get(), but every one of them wraps the single
      // app-level inAppBilling instance.
      this.billingHelper = BillingHelper_Factory.create(context, inAppBilling);
      this.buyThemeActivityInjector =
          BuyThemeActivity_MembersInjector.create(storeThemePresenter, billingHelper, fontProvider);
    }

    @Override
    public void inject(BuyThemeActivity buyThemeActivity) {
      buyThemeActivityInjector.injectMembers(buyThemeActivity);
    }
  }

  /**
   * The store list presenter and its use case are rebuilt on each injection. The mappers and theme
   * use cases come from the app-level memoized providers.
   */
  private final class StoreComponentImpl implements AppComponent.StoreComponent {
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
      this.storeThemeListUseCase =
          StoreThemeListUseCase_Factory.create(
              MembersInjectors.noOp(),
              storeThemeRepository,
              themeRepository,
              subscribeScheduler,
              observeScheduler);
      this.storeListPresenter =
          StoreListPresenter_Factory.create(
              MembersInjectors.noOp(),
              storeThemeListUseCase,
              storeThemeMapper,
              themeMapper,
              getThemesUseCase,
              getThemeUseCase);
      this.storeFragmentInjector = StoreFragment_MembersInjector.create(storeListPresenter);
    }

    @Override
    public void inject(StoreFragment storeFragment) {
      storeFragmentInjector.injectMembers(storeFragment);
    }
  }

  /**
   * The injector captures app-level providers only, so every AutoLocateService shares
   * weatherRepository, rxPreferenceStore and weatherSubject with the rest of the app.
   */
  private final class AutoLocateComponentImpl implements AutoLocateComponent {
    private MembersInjector<AutoLocateService> autoLocateServiceInjector;

    private final AutoLocateModule autoLocateModule;

    private AutoLocateComponentImpl(AutoLocateModule autoLocateModule) {
      this.autoLocateModule = Preconditions.checkNotNull(autoLocateModule);
      initialize();
    }

    private void initialize() {
      this.autoLocateServiceInjector =
          AutoLocateService_MembersInjector.create(
              weatherRepository, rxPreferenceStore, weatherSubject);
    }

    @Override
    public void inject(AutoLocateService service) {
      autoLocateServiceInjector.injectMembers(service);
    }
  }

  /**
   * This is the only subcomponent that memoizes its own copies of a preference store, a job-id
   * source and an update check. Two WidgetComponentImpl instances never share those copies, the
   * view factory or the updater.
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

    private Provider<WidgetPreviewRenderer> widgetPreviewRenderer;

    private Provider<WidgetThemeUseCase> widgetThemeUseCase;

    private Provider<WidgetConfig2x1Presenter> widgetConfig2x1Presenter;

    private MembersInjector<WidgetConfig2x1> widgetConfig2x1Injector;

    private Provider<WidgetConfig4x1Presenter> widgetConfig4x1Presenter;

    private MembersInjector<WidgetConfig4x1> widgetConfig4x1Injector;

    private Provider<WidgetConfig4x2Presenter> widgetConfig4x2Presenter;

    private MembersInjector<WidgetConfig4x2> widgetConfig4x2Injector;

    private Provider<WidgetSkinPresenter> widgetSkinPresenter;

    private MembersInjector<WidgetSkinFragment> widgetSkinFragmentInjector;

    private Provider<WidgetLocationPresenter> widgetLocationPresenter;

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
      // This uses the same factory and module as the app-level preferenceStore, but under a
      // separate DoubleCheck. Each WidgetComponentImpl therefore holds its own PreferenceStore
      // instance, distinct from the app-level one and from that of any other WidgetComponentImpl.
      this.widgetPreferenceStore =
          DoubleCheck.provider(
              ServiceModule_ProvidePreferenceStoreFactory.create(
                  serviceModule, systemConfig, context, gson));
      // This is not memoized: each get() yields a new AstronomyUseCase. widgetViewFactory builds
      // its instance once, while widgetPreviewRenderer gets a new one each time it is built.
      this.astronomyUseCase =
          AstronomyUseCase_Factory.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler);
      this.widgetWeatherMapper =
          DoubleCheck.provider(WidgetWeatherMapper_Factory.create(MembersInjectors.noOp()));
      this.dateFormatter = DoubleCheck.provider(DateFormatter_Factory.create(preferenceStoreImpl));
      // This is memoized per WidgetComponentImpl. widgetUpdater and widgetProviderInjector both
      // receive this same instance.
      this.widgetViewFactory =
          DoubleCheck.provider(
              WidgetModule_ProvideWidgetViewFactoryFactory.create(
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
      // This is memoized per WidgetComponentImpl. The update receiver, the service and all three
      // config activities injected by one component share a single WidgetUpdater. It must be
      // assigned after widgetViewFactory, which it takes as an input.
      this.widgetUpdater =
          DoubleCheck.provider(
              WidgetUpdater_Factory.create(
                  context, nameWeatherUseCase, preferenceStoreImpl, widgetViewFactory));
      // This is built from the component-local widgetPreferenceStore, not the app-level
      // preferenceStore. It is a different UpdateJobIdSource from the one given to
      // KeepCronJobAliveService and to the app-level updateCheck.
      this.widgetUpdateJobIdSource =
          DoubleCheck.provider(
              ServiceModule_ProvideUpdateJobIdSourceFactory.create(
                  serviceModule, widgetPreferenceStore));
      // This is memoized per WidgetComponentImpl and fed by widgetUpdateJobIdSource. The
      // WidgetUpdateReceiver sees this instance, not the app-level updateCheck that
      // WeatherForecastPresenter receives.
      this.widgetUpdateCheck =
          DoubleCheck.provider(
              ServiceModule_ProvideUpdateCheckFactory.create(
                  serviceModule, context, preferenceStoreImpl, widgetUpdateJobIdSource));
      this.widgetUpdateReceiverInjector =
          WidgetUpdateReceiver_MembersInjector.create(
              widgetUpdater, rxPreferences, widgetUpdateCheck);
      this.widgetProviderInjector =
          WidgetProvider_MembersInjector.create(widgetViewFactory, preferenceStoreImpl);
      // This is not memoized, so each config-activity injection builds a new preview renderer. It
      // takes the same inputs as widgetViewFactory, with widgetWeatherMapper and
      // weatherIconUseCase in swapped positions.
      this.widgetPreviewRenderer =
          WidgetPreviewRenderer_Factory.create(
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
      // This is memoized, so the 2x1, 4x1 and 4x2 config presenters share one WidgetThemeUseCase.
      // The presenters themselves are created anew on each injection.
      this.widgetThemeUseCase =
          DoubleCheck.provider(
              WidgetThemeUseCase_Factory.create(
                  MembersInjectors.noOp(), subscribeScheduler, observeScheduler, themeRepository));
      this.widgetConfig2x1Presenter =
          WidgetConfig2x1Presenter_Factory.create(MembersInjectors.noOp(), widgetThemeUseCase);
      this.widgetConfig2x1Injector =
          WidgetConfig2x1_MembersInjector.create(
              widgetPreviewRenderer, preferenceStoreImpl, widgetUpdater, widgetConfig2x1Presenter);
      this.widgetConfig4x1Presenter =
          WidgetConfig4x1Presenter_Factory.create(MembersInjectors.noOp(), widgetThemeUseCase);
      this.widgetConfig4x1Injector =
          WidgetConfig4x1_MembersInjector.create(
              widgetPreviewRenderer, preferenceStoreImpl, widgetUpdater, widgetConfig4x1Presenter);
      this.widgetConfig4x2Presenter =
          WidgetConfig4x2Presenter_Factory.create(MembersInjectors.noOp(), widgetThemeUseCase);
      this.widgetConfig4x2Injector =
          WidgetConfig4x2_MembersInjector.create(
              widgetPreviewRenderer, preferenceStoreImpl, widgetUpdater, widgetConfig4x2Presenter);
      this.widgetSkinPresenter =
          WidgetSkinPresenter_Factory.create(
              MembersInjectors.noOp(), cityWeatherUseCase, rxPreferences);
      this.widgetSkinFragmentInjector =
          WidgetSkinFragment_MembersInjector.create(widgetSkinPresenter, preferenceStoreImpl);
      this.widgetLocationPresenter =
          WidgetLocationPresenter_Factory.create(MembersInjectors.noOp(), weatherListUseCase);
      // This is memoized per WidgetComponentImpl. Every WidgetLocationFragment injected by the
      // same component receives the same adapter instance.
      this.homeWidgetLocationAdapter =
          DoubleCheck.provider(
              WidgetModule_ProvideHomeWidgetLocationAdapterFactory.create(
                  widgetModule,
                  statusLightColorUseCase,
                  statusDarkColorUseCase,
                  weatherIconUseCase,
                  rxPreferences));
      this.widgetLocationFragmentInjector =
          WidgetLocationFragment_MembersInjector.create(
              widgetLocationPresenter, homeWidgetLocationAdapter, preferenceStoreImpl);
      this.widgetServiceInjector =
          WidgetService_MembersInjector.create(widgetUpdater, rxPreferenceStore);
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
   * The receiver gets the app-level preferenceStoreImpl. Nothing is created per component here
   * beyond the injector.
   */
  private final class SettingsComponentImpl implements SettingsComponent {
    private MembersInjector<GpsLocationReceiver> gpsLocationReceiverInjector;

    private final SettingsModule settingsModule;

    private SettingsComponentImpl(SettingsModule settingsModule) {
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
   * All injectors in this component share the single app-level fontProvider, so every injected
   * view receives the same FontProvider instance.
   */
  private final class FontComponentImpl implements FontComponent {
    private MembersInjector<TextViewNormal> textViewNormalInjector;

    private MembersInjector<TextViewThin> textViewThinInjector;

    private MembersInjector<TextViewLight> textViewLightInjector;

    private MembersInjector<TextViewBold> textViewBoldInjector;

    private MembersInjector<ButtonNormal> buttonNormalInjector;

    private MembersInjector<InjectableView> injectableViewInjector;

    private final FontModule fontModule;

    private FontComponentImpl(FontModule fontModule) {
      this.fontModule = Preconditions.checkNotNull(fontModule);
      initialize();
    }

    private void initialize() {
      this.textViewNormalInjector = TextViewNormal_MembersInjector.create(fontProvider);
      this.textViewThinInjector = TextViewThin_MembersInjector.create(fontProvider);
      this.textViewLightInjector = TextViewLight_MembersInjector.create(fontProvider);
      this.textViewBoldInjector = TextViewBold_MembersInjector.create(fontProvider);
      this.buttonNormalInjector = ButtonNormal_MembersInjector.create(fontProvider);
      this.injectableViewInjector = InjectableView_MembersInjector.create(fontProvider);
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
   * This component mixes memoized per-instance objects (notificationRenderer,
   * widgetLocationAdapter) with ones created on every get(): presenters, astronomyUseCase and
   * widgetSkinAdapter.
   */
  private final class ConfigComponentImpl implements ConfigComponent {
    private Provider<CustomizeNotificationPresenter> customizeNotificationPresenter;

    private Provider<AstronomyUseCase> astronomyUseCase;

    private Provider<NotificationRenderer> notificationRenderer;

    private MembersInjector<CustomizeNotificationActivity> customizeNotificationActivityInjector;

    private Provider<SelectLocationPresenter> selectLocationPresenter;

    private Provider<WidgetLocationAdapter> widgetLocationAdapter;

    private MembersInjector<SelectLocationFragment> selectLocationFragmentInjector;

    private Provider<SelectSkinPresenter> selectSkinPresenter;

    private Provider<WidgetSkinAdapter> widgetSkinAdapter;

    private MembersInjector<SelectSkinFragment> selectSkinFragmentInjector;

    private final ConfigModule configModule;

    private ConfigComponentImpl(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.customizeNotificationPresenter =
          CustomizeNotificationPresenter_Factory.create(
              MembersInjectors.noOp(), cityWeatherUseCase, rxPreferences);
      // This is not memoized; notificationRenderer obtains its AstronomyUseCase from this
      // provider.
      this.astronomyUseCase =
          AstronomyUseCase_Factory.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler);
      // This renderer is memoized per ConfigComponentImpl. The renderer passed to
      // CustomizeNotificationActivity is the same instance the renderer provider returns within
      // this component. It takes the app-level preferenceStore, not preferenceStoreImpl.
      this.notificationRenderer =
          DoubleCheck.provider(
              ConfigModule_ProvideNotificationRendererFactory.create(
                  configModule,
                  context,
                  billingService,
                  themeWidgetRenderer,
                  preferenceStore,
                  astronomyUseCase,
                  weatherCurrentConditionMapper,
                  weatherViewModelMapper,
                  notificationForecastMapper));
      this.customizeNotificationActivityInjector =
          CustomizeNotificationActivity_MembersInjector.create(
              customizeNotificationPresenter,
              themeWidgetRenderer,
              preferenceStore,
              notificationRenderer);
      this.selectLocationPresenter =
          SelectLocationPresenter_Factory.create(MembersInjectors.noOp(), weatherListUseCase);
      // This is memoized per ConfigComponentImpl. Every SelectLocationFragment injected by the
      // same component receives the same adapter instance.
      this.widgetLocationAdapter =
          DoubleCheck.provider(
              ConfigModule_ProvideWidgetLocationAdapterFactory.create(
                  configModule,
                  statusLightColorUseCase,
                  statusDarkColorUseCase,
                  weatherIconUseCase,
                  rxPreferences));
      this.selectLocationFragmentInjector =
          SelectLocationFragment_MembersInjector.create(
              selectLocationPresenter, widgetLocationAdapter);
      this.selectSkinPresenter =
          SelectSkinPresenter_Factory.create(
              MembersInjectors.noOp(), cityWeatherUseCase, rxPreferences);
      // This is not memoized, so each SelectSkinFragment injection gets its own WidgetSkinAdapter.
      this.widgetSkinAdapter =
          WidgetSkinAdapter_Factory.create(MembersInjectors.noOp(), rxPreferences);
      this.selectSkinFragmentInjector =
          SelectSkinFragment_MembersInjector.create(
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
   * Nothing here is memoized, so each NotificationService injection builds a new AstronomyUseCase
   * and NotificationRenderer.
   */
  private final class NotificationComponentImpl implements NotificationComponent {
    private Provider<AstronomyUseCase> astronomyUseCase;

    private Provider<NotificationRenderer> notificationRenderer;

    private MembersInjector<NotificationService> notificationServiceInjector;

    private final NotificationModule notificationModule;

    private NotificationComponentImpl(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.astronomyUseCase =
          AstronomyUseCase_Factory.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler);
      // Unlike the ConfigComponentImpl version, this renderer is not memoized. Each get() from
      // NotificationService_MembersInjector builds a new NotificationRenderer.
      this.notificationRenderer =
          NotificationModule_ProvideNotificationRendererFactory.create(
              notificationModule,
              context,
              billingService,
              themeWidgetRenderer,
              preferenceStore,
              astronomyUseCase,
              weatherCurrentConditionMapper,
              weatherViewModelMapper,
              notificationForecastMapper);
      this.notificationServiceInjector =
          NotificationService_MembersInjector.create(
              themeWidgetRenderer,
              cityWeatherUseCase,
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
   * The presenter and the astronomy use case are rebuilt on each LocationWidget injection. All
   * subscribers and subjects are the shared app-level instances.
   */
  private final class LocationWidgetComponentImpl implements LocationWidgetComponent {
    private Provider<LocationWidgetPresenter> locationWidgetPresenter;

    private Provider<LocationAstronomyUseCase> locationAstronomyUseCase;

    private MembersInjector<LocationWidget> locationWidgetInjector;

    private final LocationWidgetModule locationWidgetModule;

    private LocationWidgetComponentImpl(LocationWidgetModule locationWidgetModule) {
      this.locationWidgetModule = Preconditions.checkNotNull(locationWidgetModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.locationWidgetPresenter =
          LocationWidgetPresenter_Factory.create(
              MembersInjectors.noOp(),
              weatherListUseCase,
              nameWeatherUseCase,
              weatherSubscriber,
              citySubscriber,
              intArraySubscriber,
              weatherSubject);
      // LocationAstronomyUseCase takes astronomyRepository as its last argument, after the two
      // schedulers, unlike AstronomyUseCase, which takes no repository.
      this.locationAstronomyUseCase =
          LocationAstronomyUseCase_Factory.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler, astronomyRepository);
      this.locationWidgetInjector =
          LocationWidget_MembersInjector.create(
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
   * The presenter shares weatherForCityUseCase and weatherSubscriber with the rest of the app.
   * Only currentWeatherUseCase is rebuilt per get().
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
      // CurrentWeatherUseCase is built from the shared weatherRepository. IntroComponentImpl
      // creates its own provider for the same type, so the two never share an instance.
      this.currentWeatherUseCase =
          CurrentWeatherUseCase_Factory.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler, weatherRepository);
      this.autoLocatePresenter =
          AutoLocatePresenter_Factory.create(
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
   * Each injection gets a new presenter and use case. placeSearchRepository and
   * placePredictionMapper remain the shared app-level instances.
   */
  private final class SearchComponentImpl implements AppComponent.SearchComponent {
    private Provider<PlacePredictionUseCase> placePredictionUseCase;

    private Provider<SearchPlacePresenter> searchPlacePresenter;

    private MembersInjector<SearchPlaceActivity> searchPlaceActivityInjector;

    private final SearchModule searchModule;

    private SearchComponentImpl(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.placePredictionUseCase =
          PlacePredictionUseCase_Factory.create(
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
   * The presenter is rebuilt on each WeatherForecastFragment injection. It receives the app-level
   * updateCheck and the shared weatherSubscriber and weatherSubject.
   */
  private final class WeatherForecastComponentImpl
      implements AppComponent.WeatherForecastComponent {
    private Provider<RelativeTimeFormatter> relativeTimeFormatter;

    private Provider<RefreshWeatherUseCase> refreshWeatherUseCase;

    private Provider<WeatherForecastPresenter> weatherForecastPresenter;

    private Provider<AstronomyUseCase> astronomyUseCase;

    private MembersInjector<WeatherForecastFragment> weatherForecastFragmentInjector;

    private final WeatherForecastModule weatherForecastModule;

    private WeatherForecastComponentImpl(WeatherForecastModule weatherForecastModule) {
      this.weatherForecastModule = Preconditions.checkNotNull(weatherForecastModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // This is not memoized, so each presenter gets its own RelativeTimeFormatter built from the
      // shared context.
      this.relativeTimeFormatter = RelativeTimeFormatter_Factory.create(context);
      // This reads from widgetWeatherRepository directly rather than through weatherRepository or
      // savedWeatherRepository.
      this.refreshWeatherUseCase =
          RefreshWeatherUseCase_Factory.create(
              MembersInjectors.noOp(), widgetWeatherRepository, subscribeScheduler, observeScheduler);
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
          AstronomyUseCase_Factory.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler);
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
   * Each intro fragment injection gets a new presenter. IntroSecondPresenter shares the app-level
   * weatherForCityUseCase with IntroActivity.
   */
  private final class IntroComponentImpl implements IntroComponent {
    private Provider<IntroFirstPresenter> introFirstPresenter;

    private MembersInjector<IntroFirstFragment> introFirstFragmentInjector;

    private Provider<CurrentWeatherUseCase> currentWeatherUseCase;

    private Provider<IntroSecondPresenter> introSecondPresenter;

    private MembersInjector<IntroSecondFragment> introSecondFragmentInjector;

    private Provider<IntroThirdPresenter> introThirdPresenter;

    private MembersInjector<IntroThirdFragment> introThirdFragmentInjector;

    private final IntroModule introModule;

    private IntroComponentImpl(IntroModule introModule) {
      this.introModule = Preconditions.checkNotNull(introModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.introFirstPresenter = IntroFirstPresenter_Factory.create(MembersInjectors.noOp());
      this.introFirstFragmentInjector =
          IntroFirstFragment_MembersInjector.create(introFirstPresenter);
      this.currentWeatherUseCase =
          CurrentWeatherUseCase_Factory.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler, weatherRepository);
      this.introSecondPresenter =
          IntroSecondPresenter_Factory.create(
              MembersInjectors.noOp(), currentWeatherUseCase, weatherForCityUseCase);
      this.introSecondFragmentInjector =
          IntroSecondFragment_MembersInjector.create(introSecondPresenter, rxPreferences);
      this.introThirdPresenter = IntroThirdPresenter_Factory.create(MembersInjectors.noOp());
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
   * The presenter is rebuilt per injection but reads both preference stores and navigationSubject
   * from the app level.
   */
  private final class RadarComponentImpl implements AppComponent.RadarComponent {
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
          RadarPresenter_Factory.create(
              MembersInjectors.noOp(), rxPreferenceStore, preferenceStoreImpl, navigationSubject);
      this.windytyRadarFragmentInjector =
          WindytyRadarFragment_MembersInjector.create(radarPresenter);
    }

    @Override
    public void inject(WindytyRadarFragment fragment) {
      windytyRadarFragmentInjector.injectMembers(fragment);
    }
  }

  /**
   * LocationsPresenter receives preferenceStoreImpl, while LocationsFragment receives the
   * app-level preferenceStore, which is a different object.
   */
  private final class LocationsComponentImpl implements AppComponent.LocationsComponent {
    private Provider<WeatherWithAstronomyUseCase> weatherWithAstronomyUseCase;

    private Provider<LocationWeatherUseCase> locationWeatherUseCase;

    private Provider<AstronomyUseCase> astronomyUseCase;

    private Provider<LocationsPresenter> locationsPresenter;

    private MembersInjector<LocationsFragment> locationsFragmentInjector;

    private final LocationsModule locationsModule;

    private LocationsComponentImpl(LocationsModule locationsModule) {
      this.locationsModule = Preconditions.checkNotNull(locationsModule);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Unlike the other use cases here, this one takes two repositories: savedWeatherRepository
      // for weather and astronomyRepository for astronomy data, around the scheduler arguments.
      this.weatherWithAstronomyUseCase =
          WeatherWithAstronomyUseCase_Factory.create(
              MembersInjectors.noOp(),
              savedWeatherRepository,
              subscribeScheduler,
              observeScheduler,
              astronomyRepository);
      this.locationWeatherUseCase =
          LocationWeatherUseCase_Factory.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler, weatherRepository);
      this.astronomyUseCase =
          AstronomyUseCase_Factory.create(
              MembersInjectors.noOp(), subscribeScheduler, observeScheduler);
      this.locationsPresenter =
          LocationsPresenter_Factory.create(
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
      this.locationsFragmentInjector =
          LocationsFragment_MembersInjector.create(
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
   * MainActivity gets the same memoized jobAction as WeatherApplication, so both act on one
   * JobAction instance.
   */
  private final class MainComponentImpl implements MainComponent {
    private Provider<MainPresenter> mainPresenter;

    private MembersInjector<MainActivity> mainActivityInjector;

    private MembersInjector<SettingsActivity> settingsActivityInjector;

    private final MainModule mainModule;

    private MainComponentImpl(MainModule mainModule) {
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
   * build() may be called more than once. Each call yields a new component with its own memoized
   * instances. Modules defaulted by the first call are stored back in this builder and reused by
   * later calls.
   */
  public static final class Builder {
    private AppModule appModule;

    private ServiceModule serviceModule;

    private NetworkModule networkModule;

    private LoggingModule loggingModule;

    private LocationModule locationModule;

    private BillingModule billingModule;

    private Builder() {}

    /**
     * Only appModule is required, because it supplies the context and application that almost
     * every provider depends on. Each other module falls back to a new no-argument instance when
     * unset.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (loggingModule == null) {
        this.loggingModule = new LoggingModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (billingModule == null) {
        this.billingModule = new BillingModule();
      }
      return new AppComponentImpl(this);
    }

    /**
     * The setters reject null immediately with NullPointerException. Calling a setter again
     * replaces the earlier module.
     */
    public Builder loggingModule(LoggingModule loggingModule) {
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

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
  }
}
