/*
 * Constructs the app's data and network objects: JSON handling, two Retrofit clients over OkHttp,
 * theme storage and import, icon and widget rendering, weather, location and place repositories,
 * notifications, connectivity and data collection. Most methods only call a constructor with their
 * parameters, so the dependency graph lives in the parameter lists. For example, a Retrofit is
 * built from an OkHttpClient and a Context, and the API interfaces are created from a Retrofit.
 * The module has no fields, so nothing is cached between calls.
 */
package com.talrilio.weather360.di;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.LruCache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talrilio.forecastapi.GeocodeService;
import com.talrilio.forecastapi.ThemeService;
import com.talrilio.weather.database.WeatherDao;
import com.talrilio.weather.database.WeatherDaoImpl;
import com.talrilio.weather360.data.datamining.DataCollector;
import com.talrilio.weather360.data.datamining.DataMiningManager;
import com.talrilio.weather360.data.datamining.DataReporter;
import com.talrilio.weather360.data.network.ReminderStoreImpl;
import com.talrilio.weather360.data.notification.NotificationHelperImpl;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.data.repository2.GooglePlacesRepository;
import com.talrilio.weather360.data.repository2.LocationRepository;
import com.talrilio.weather360.data.repository2.WeatherRepositoryImpl;
import com.talrilio.weather360.data.icon.IconBitmapLoader;
import com.talrilio.weather360.data.icon.ThemeArchiveRepository;
import com.talrilio.weather360.data.icon.ThemeFileStorage;
import com.talrilio.weather360.data.icon.LocalThemeRepository;
import com.talrilio.weather360.data.icon.ThemeWidgetRenderer;
import com.talrilio.weather360.data.icon.ThemedIconPaths;
import com.talrilio.weather360.domain.location.LocationListener;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.connectivity.ConnectivityChecker;
import com.talrilio.weather360.domain.repository2.AnimationPathRepository;
import com.talrilio.weather360.domain.repository2.ThemeImporter;
import com.talrilio.weather360.domain.repository2.AstronomyRepository;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.repository2.PlaceSearchRepository;
import com.talrilio.weather360.domain.repository2.StoreThemeRepository;
import com.talrilio.weather360.domain.repository2.ThemeRepository;
import com.talrilio.weather360.domain.repository2.WeatherRepository;
import com.talrilio.weather360.domain.repository2.WidgetTextFormatter;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;
import com.talrilio.weather360.domain.cache.IntegerSubject;
import com.talrilio.weather360.ui.main.MainActivity;
import com.talrilio.weatherwiz.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceModule {
    /**
     * Builds a new NotificationCompat.Builder with only the small icon set, so each notification
     * helper gets its own builder.
     */
    private NotificationCompat.Builder createNotificationBuilder(Context context) {
        return new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_action_store_my_themes);
    }

    public Gson provideGson() {
        // setVersion(1.0) makes Gson skip fields marked @Since with a version above 1.0 and fields
        // marked @Until with 1.0 or lower.
        return new GsonBuilder().setVersion(1.0).create();
    }

    /**
     * retrofit.create turns the ThemeService interface into a proxy whose calls go to the supplied
     * Retrofit's base URL.
     */
    public ThemeService provideStoreApi(Retrofit retrofit) {
        return retrofit.create(ThemeService.class);
    }

    /**
     * Builds an RxPreferenceStoreImpl from the SystemConfig, context and Gson, typed as
     * RxPreferences.
     */
    public RxPreferences provideWeatherService(SystemConfig systemConfig, Context context, Gson gson) {
        return new RxPreferenceStoreImpl(systemConfig, context, gson);
    }

    public ThemeFileStorage provideThemeFileStorage(Context context) {
        return new ThemeFileStorage(context);
    }

    public ThemeImporter provideGeocodeAddressSource(Context context, Gson gson,
                                        ThemeFileStorage responseParser) {
        // The ThemeFileStorage parameter, named responseParser here, is the same type that
        // provideThemeFileStorage builds.
        return new ThemeArchiveRepository(context, gson, responseParser);
    }

    public ThemeWidgetRenderer provideCachedWeatherSource(Context context, WidgetTextFormatter weatherRepository, AstronomyRepository locationRepository) {
        // Returns a new IconBitmapLoader that combines a context, the widget text formatter and
        // the astronomy repository.
        return new IconBitmapLoader(context, weatherRepository, locationRepository);
    }

    /**
     * The return type is the fully qualified domain.theme.ThemeRepository, a different type from
     * the imported repository2 ThemeRepository parameter.
     */
    public com.talrilio.weather360.domain.theme.ThemeRepository provideNotificationHelper(Context context, ThemeImporter archiveRepository,
                                                        ThemeRepository themeRepository,
                                                        IntegerSubject notificationSettings) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The final flags are CLEAR_TOP | SINGLE_TOP. If MainActivity is already in the task, the
        // activities above it are finished and it receives the intent through onNewIntent instead
        // of a new instance starting.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Each helper gets its own intent and a fresh builder from createNotificationBuilder.
        return new NotificationHelperImpl(context, archiveRepository, themeRepository, intent,
                createNotificationBuilder(context), notificationSettings);
    }

    public AnimationPathRepository provideForecastRepository(ThemeRepository themeRepository,
                                                             ThemeFileStorage themeFileStorage) {
        // Builds the data.icon implementation of the domain AnimationPathRepository from the theme
        // repository and the theme file storage.
        return new com.talrilio.weather360.data.icon.AnimationPathRepository(themeRepository, themeFileStorage);
    }

    public WeatherRepository provideWeatherCache(Context context, GeocodeService service,
                                         LocationListener dataStore, WeatherDao weatherDao,
                                         ReactiveLocationProvider locationProvider, WidgetWeatherRepository widgetWeatherRepository) {
        // Returns a LocationRepository typed as WeatherRepository, with all six collaborators
        // passed through unchanged and in the same order.
        return new LocationRepository(context, service, dataStore, weatherDao, locationProvider, widgetWeatherRepository);
    }

    public SavedWeatherRepository provideCachedWeatherRepository(WeatherDao weatherDao,
                                                                  WidgetWeatherRepository widgetWeatherRepository,
                                                                  PreferenceStoreImpl preferenceStore,
                                                                  LruCache<String, Weather> buffer) {
        // Constructs the fully qualified data.repository2.WeatherRepository class, distinct from
        // the domain WeatherRepository that provideWeatherCache returns.
        return new com.talrilio.weather360.data.repository2.WeatherRepository(weatherDao, widgetWeatherRepository, preferenceStore, buffer);
    }

    public PlaceSearchRepository provideDeviceLocationRepository(ReactiveLocationProvider locationProvider) {
        // Place search wraps the ReactiveLocationProvider in a GooglePlacesRepository.
        return new GooglePlacesRepository(locationProvider);
    }

    public StoreThemeRepository provideStoreRepository(ThemeService storeApi, Context context,
                                                  PreferenceStoreImpl preferenceStore,
                                                  ConnectivityChecker reminderStore) {
        // The constructor takes context first and the API second, the reverse of this method's
        // parameter order.
        return new com.talrilio.weather360.data.remotetheme.StoreThemeRepository(context, storeApi, preferenceStore, reminderStore);
    }

    public ThemeRepository provideThemeRepository(Gson gson, ThemeFileStorage themeFileStorage,
                                                  PreferenceStoreImpl preferenceStore) {
        // LocalThemeRepository takes preferences first, then Gson and file storage, so the
        // arguments are reordered from the parameter list.
        return new LocalThemeRepository(preferenceStore, gson, themeFileStorage);
    }

    public WidgetWeatherRepository provideSearchSource(Context context, WeatherDao weatherDao,
                                                PreferenceStoreImpl rxPreferences, LruCache<String, Weather> buffer,
                                                OkHttpClient okHttpClient) {
        // Two base addresses are read from string resources, weather_address then
        // weather_address2, and passed as one array in that order.
        String[] addresses = new String[]{
                context.getResources().getString(R.string.weather_address),
                context.getResources().getString(R.string.weather_address2)
        };

        return new WeatherRepositoryImpl(weatherDao, rxPreferences, buffer,
                addresses, okHttpClient);
    }

    public OkHttpClient provideCachingHttpClient(Context context,
                                          PreferenceStoreImpl preferenceStore) {
        // The response cache lives in a store-cache folder under the app cache directory, capped
        // at 5 * 1024 * 1024 = 5,242,880 bytes. OkHttp evicts older entries once that size is
        // exceeded.
        Cache cache = new Cache(new File(context.getCacheDir(), "store-cache"), 5 * 1024 * 1024);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and bodies of every request and response through this
        // client.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Timeouts are 30 s to connect and write and 10 s to read, while createHttpClient reads
        // for 30 s and connects within 10 s.
        return new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();
    }

    public Retrofit provideStoreRetrofit(OkHttpClient client,
                                  Context context) {
        // Retrofit rejects a base URL whose path does not end in '/', so the store_address string
        // must keep its trailing slash. RxJavaCallAdapterFactory lets interface methods return Rx
        // Observables. GsonConverterFactory.create() uses its own default Gson, not the versioned
        // one from provideGson.
        return new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.store_address))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    public LruCache<String, Weather> provideWeatherMemoryCache() {
        // LruCache counts size with sizeOf, which returns 1 per entry unless overridden, so 4 *
        // 1024 * 1024 = 4,194,304 caps the number of Weather entries, not bytes.
        return new LruCache<>(4 * 1024 * 1024);
    }

    public GeocodeService provideGeocodeApi(Retrofit retrofit) {
        // The GeocodeService proxy's relative paths resolve against the base URL of whichever
        // Retrofit is supplied.
        return retrofit.create(GeocodeService.class);
    }

    public ConnectivityChecker provideReminderStore(Context context) {
        // Builds a ReminderStoreImpl around the context, typed as ConnectivityChecker.
        return new ReminderStoreImpl(context);
    }

    public WidgetTextFormatter provideWeatherRepository(ThemeRepository themeRepository,
                                                        ThemeFileStorage themeFileStorage) {
        // Returns ThemedIconPaths, typed as WidgetTextFormatter, built from the theme repository
        // and the file storage.
        return new ThemedIconPaths(themeRepository, themeFileStorage);
    }

    /**
     * Uses the same call adapter and converter as provideStoreRetrofit and differs only in its
     * base URL resource.
     */
    public Retrofit provideGeocodeRetrofit(OkHttpClient client,
                                           Context context) {
        // The geocode_address setting ends in "/", so relative paths in GeocodeApi are appended to it.
        return new Retrofit.Builder()
                .baseUrl(context.getResources().getString(R.string.geocode_address))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    public OkHttpClient createHttpClient() {
        // Unlike provideCachingHttpClient, this client has no disk cache, and its timeouts are 30
        // s for read and write and 10 s for connect.
        OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level records the headers and bodies of each request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okClientBuilder.addInterceptor(loggingInterceptor);
        return okClientBuilder.build();
    }

    public WeatherDao provideDatabase() {
        // The DAO takes no arguments here, and each call builds a new WeatherDaoImpl.
        return new WeatherDaoImpl();
    }

    public LocationListener provideDataMining(Context context) {
        // Each manager gets its own newly constructed collector and reporter.
        return new DataMiningManager(context, new DataCollector(), new DataReporter());
    }

    public AstronomyRepository provideLocationRepository() {
        // Builds the data.repository2 AstronomyRepository with no dependencies.
        return new com.talrilio.weather360.data.repository2.AstronomyRepository();
    }
}
