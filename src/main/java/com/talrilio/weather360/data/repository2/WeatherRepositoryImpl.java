/*
 * Fetches weather for cities through a Retrofit WeatherService, writes each response to the local
 * database and an LruCache keyed by city id, and returns it as a domain Weather. A request runs
 * getWidgetWeatherFor, then api.getWeather, then fetchFallback on error, then saveWeather.
 * saveWeather looks up the stored location and provider and passes them to buildWeather.
 * buildWeather runs saveCity, saveTimeZone and saveConditions in that order, then maps the
 * response with the to* helpers. The api field and both cyclers are shared mutable state: every
 * fallback advances them, and a server switch replaces api for all later requests.
 */
package com.talrilio.weather360.data.repository2;

import android.util.LruCache;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.talrilio.forecastapi.WeatherService;
import com.talrilio.forecastapi.cycle.ProviderCycler;
import com.talrilio.forecastapi.cycle.StringCycler;
import com.talrilio.forecastapi.models.CurrentCondition;
import com.talrilio.forecastapi.models.Daily;
import com.talrilio.forecastapi.models.Hourly;
import com.talrilio.forecastapi.models.WeatherResponse;
import com.talrilio.weather.database.WeatherDao;
import com.talrilio.weather.database.currentcondition.CurrentCondition2;
import com.talrilio.weather.database.currentcondition.CurrentWeather;
import com.talrilio.weather.database.currentcondition.DailyWeatherBase;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather.database.currentcondition.SQLiteProvider;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherConditionCurrent;
import com.talrilio.weather360.domain.entity.WeatherConditionDaily;
import com.talrilio.weather360.domain.entity.WeatherConditionHourly;
import com.talrilio.weather360.domain.entity.WindDirection;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * A class which standardizes all responses from API classes and store in a database if needed.
 * Also cycles API providers and servers.
 */
public class WeatherRepositoryImpl implements WidgetWeatherRepository {

    private final WeatherDao database;
    private final PreferenceStoreImpl preferences;
    /**
     * Filled by buildWeather with each freshly built Weather, keyed by City.id().
     */
    private final LruCache<String, Weather> cache;
    private final okhttp3.OkHttpClient httpClient;
    /**
     * Advanced only by fetchFallback, after the provider list gives out. A null from next() is
     * treated as no server left.
     */
    private StringCycler serverPicker;
    /**
     * Seeded with the currently preferred provider id. fetchFallback tries its next() before
     * moving to another server.
     */
    private ProviderCycler providerPicker;
    /**
     * Not final because fetchFallback replaces it when switching servers. After that, every later
     * request, for any city, goes to the new server.
     */
    private WeatherService api;

    public WeatherRepositoryImpl(WeatherDao database, PreferenceStoreImpl preferences, LruCache<String
            , Weather> cache, String[] servers, okhttp3.OkHttpClient httpClient) {
        this.database = database;
        this.preferences = preferences;
        this.cache = cache;
        this.httpClient = httpClient;
        this.serverPicker = new StringCycler(servers);
        this.providerPicker = new ProviderCycler(preferences.getWeatherProvider().getId());
        // The first client uses serverPicker.next(). If that is null, createApi falls back to
        // serverPicker.first().
        api = createApi(serverPicker.next());
    }

    /**
     * Maps a missing value to Integer.MIN_VALUE rather than 0, so a real zero reading stays
     * distinguishable. For example, null gives -2147483648 and a Short of 23 gives 23.
     */
    private int toInt(Short val) {
        return val != null ? val.shortValue() : Integer.MIN_VALUE;
    }

    private WeatherService createApi(String server) {

        // A null server, from an exhausted or empty cycler, falls back to the first configured
        // server.
        if (server == null)
            server = serverPicker.first();

        return new Retrofit.Builder()
                .baseUrl(server)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(httpClient).build()
                .create(WeatherService.class);
    }

    /**
     * Converts the current condition into a database row linked to the location and provider. A
     * missing status defaults to CLEAR, a missing wind direction to E, a missing description to
     * "", and missing numbers become Integer.MIN_VALUE through toInt. Both literal 0 arguments are
     * always written as 0.
     */
    private CurrentWeather toCurrentEntity(CurrentCondition i, LocationEntity l, SQLiteProvider
            p) {
        return new CurrentWeather(
                l, p,
                i.getTime(),
                toInt(i.getTemp()),
                i.getWeatherStatus() == null ? WeatherCondition.CLEAR : i.getWeatherStatus(),
                i.getWindDirection() == null ? WindDirection.E : i.getWindDirection(),
                toInt(i.getWindSpeed()),
                toInt(i.getCloudCover()),
                toInt(i.getUvIndex()),
                toInt(i.getRainChance()),
                0,
                i.getPrecipitationType(),
                toInt(i.getHumidity()),
                toInt(i.getDewPoint()),
                0,
                toInt(i.getFeelsLike()),
                toInt(i.getVisibility()),
                i.getWeatherDescription() == null ? "" : i.getWeatherDescription()
        );
    }

    /**
     * Copies the stored order into the City. The same mapping as toCityModel, used here for cities
     * read by getWidgetWeather.
     */
    private City toCity(LocationEntity l) {
        return City.create(l.getPlacesId(), l.getName(), l.getStateName(), l.getLatitude(), l.getLongitude(),
                l.isAutoLocated(), l.getOrder());
    }

    /**
     * Uses the same defaults as toCurrentEntity. It also stamps the result with
     * System.currentTimeMillis() at mapping time, not with a time taken from the response.
     */
    private WeatherConditionCurrent toCurrentCondition(CurrentCondition i) {
        return WeatherConditionCurrent.create(
                i.getTime(),
                toInt(i.getTemp()),
                toInt(i.getFeelsLike()),
                toInt(i.getWindSpeed()),
                i.getWindDirection() == null ? WindDirection.E : i.getWindDirection(),
                toInt(i.getHumidity()),
                toInt(i.getRainChance()),
                0f,
                i.getPrecipitationType(),
                toInt(i.getDewPoint()),
                toInt(i.getCloudCover()),
                toInt(i.getUvIndex()),
                toInt(i.getVisibility()),
                i.getWeatherStatus() == null ? WeatherCondition.CLEAR : i.getWeatherStatus(),
                0, System.currentTimeMillis(), i.getWeatherDescription() == null ? "" : i.getWeatherDescription()
        );
    }

    /**
     * Produces one WeatherConditionDaily per Daily item, in input order; an empty list gives an
     * empty result. The precipitation type is passed through as is, so it may be null.
     */
    private List<WeatherConditionDaily> toDailyConditions(List<Daily> items) {
        List<WeatherConditionDaily> result = new ArrayList<>();

        for (Daily item : items) {
            result.add(WeatherConditionDaily.create(
                            item.getTime(),
                            toInt(item.getTempMax()),
                            toInt(item.getTempMin()),
                            toInt(item.getWindSpeed()),
                            toInt(item.getHumidity()),
                            0f,
                            item.getPrecipitationType(),
                            toInt(item.getRainChance()),
                            toInt(item.getDewPoint()),
                            toInt(item.getCloudCover()),
                            toInt(item.getUvIndex()),
                            toInt(item.getVisibility()),
                            item.getWindDirection() == null ? WindDirection.E : item.getWindDirection(),
                            item.getWeatherStatus() == null ? WeatherCondition.CLEAR : item
                                    .getWeatherStatus(),
                            0, item.getWeatherDescription() == null ? "" : item
                                    .getWeatherDescription()
                    )
            );
        }

        return result;
    }

    /**
     * Database counterpart of toDailyConditions with the same defaults, except that each row is
     * linked to the location and provider for saveConditions.
     */
    private List<CurrentCondition2> toDailyEntities(List<Daily> items, LocationEntity l, SQLiteProvider p) {
        List<CurrentCondition2> result = new ArrayList<>();

        for (Daily item : items) {
            result.add(new CurrentCondition2(
                    l, p,
                    item.getTime(),
                    toInt(item.getTempMax()),
                    toInt(item.getTempMin()),
                    item.getWindDirection() == null ? WindDirection.E : item.getWindDirection(),
                    toInt(item.getWindSpeed()),
                    toInt(item.getHumidity()),
                    0,
                    item.getPrecipitationType(),
                    toInt(item.getRainChance()),
                    toInt(item.getDewPoint()),
                    toInt(item.getCloudCover()),
                    toInt(item.getUvIndex()),
                    toInt(item.getVisibility()),
                    item.getWeatherStatus() == null ? WeatherCondition.CLEAR : item
                            .getWeatherStatus(),
                    0,
                    item.getWeatherDescription() == null ? "" : item
                            .getWeatherDescription())
            );
        }
        return result;
    }

    /**
     * The parameters come in the order (items, provider, location), the reverse of
     * toDailyEntities. This matches the DailyWeatherBase constructor, which takes the provider
     * first.
     */
    private List<DailyWeatherBase> toHourlyEntities(List<Hourly> items, SQLiteProvider p, LocationEntity l) {
        List<DailyWeatherBase> hourlies = new ArrayList<>();

        for (Hourly item : items) {
            hourlies.add(new DailyWeatherBase(
                    p, l,
                    item.getTime(),
                    toInt(item.getTemp()),
                    item.getWeatherStatus() == null ? WeatherCondition.CLEAR : item.getWeatherStatus(),
                    item.getWindDirection() == null ? WindDirection.E : item.getWindDirection(),
                    toInt(item.getWindSpeed()),
                    toInt(item.getRainChance()),
                    0,
                    item.getPrecipitationType(),
                    toInt(item.getHumidity()),
                    toInt(item.getDewPoint()),
                    0,
                    toInt(item.getFeelsLike()),
                    toInt(item.getVisibility()),
                    toInt(item.getCloudCover()),
                    item.getWeatherDescription() == null ? "" : item.getWeatherDescription())
            );
        }

        return hourlies;
    }

    /**
     * Zips the stored location for city.id() with the stored provider named in the response.
     * buildWeather runs only after both lookups have emitted, so if either completes empty, no
     * Weather is produced.
     */
    private synchronized Observable<Weather> saveWeather(final WeatherResponse response, final City city) {

        return database.getCity(city.id()).zipWith(
                database.getProvider(response.getProvider().getName()),
                new Func2<LocationEntity, SQLiteProvider, Weather>() {

                    @Override
                    public Weather call(LocationEntity location, SQLiteProvider provider) {
                        return buildWeather(response, city, location, provider);
                    }
                }
        );
    }

    /**
     * Same mapping as toCity. buildWeather calls it after saveTimeZone has written the time zone
     * offset into the location's order.
     */
    private City toCityModel(LocationEntity l) {
        return City.create(l.getPlacesId(), l.getName(), l.getStateName(), l.getLatitude(), l.getLongitude(),
                l.isAutoLocated(), l.getOrder());
    }

    /**
     * Unlike the other daily and hourly mappers, this one turns a null precipitation type into "".
     */
    private List<WeatherConditionHourly> toHourlyConditions(List<Hourly> items) {
        List<WeatherConditionHourly> result = new ArrayList<>();

        for (Hourly item : items) {
            result.add(WeatherConditionHourly.create(
                            item.getTime(),
                            toInt(item.getTemp()),
                            item.getWindDirection() == null ? WindDirection.E : item.getWindDirection(),
                            toInt(item.getWindSpeed()),
                            toInt(item.getRainChance()),
                            0f,
                            item.getPrecipitationType() == null ? "" : item.getPrecipitationType(),
                            toInt(item.getHumidity()),
                            toInt(item.getDewPoint()),
                            0,
                            toInt(item.getFeelsLike()),
                            toInt(item.getVisibility()),
                            toInt(item.getCloudCover()),
                            item.getWeatherStatus() == null ? WeatherCondition.CLEAR : item
                                    .getWeatherStatus(),
                            item.getWeatherDescription() == null ? "" : item
                                    .getWeatherDescription()
                    )
            );
        }
        return result;
    }

    /**
     * Writes the response to the database, then builds and caches the Weather from the response
     * itself, not from the stored rows.
     */
    Weather buildWeather(WeatherResponse response, City city, LocationEntity location, SQLiteProvider
            provider) {

        DatabaseWrapper wrapper = FlowManager.a("weather_db").f();
        // The three save steps run between wrapper.a() and wrapper.b(). Any exception is only
        // logged, so a failed write still yields and caches a Weather, and wrapper.c() runs in
        // every case.
        try {
            wrapper.a();

            // The order of these steps matters. removeWeatherData runs before saveConditions
            // writes new rows, and the offset written by saveTimeZone is already on the location
            // when saveConditions and toCityModel read it.
            saveCity(location, provider);
            saveTimeZone(location, response);
            saveConditions(location, provider, response);

            wrapper.b();
        } catch (Exception e) {
            timber.log.Timber.e("database error:" + e.getMessage());
        } finally {
            wrapper.c();
        }

        // Because toCityModel reads the updated location, a response with time zone offset -5
        // returns a City whose order is -5.
        Weather result = Weather.create(
                toCityModel(location),
                toCurrentCondition(response.getCurrentCondition()),
                toHourlyConditions(response.getHourly()),
                toDailyConditions(response.getDaily())
        );

        timber.log.Timber.d("timezone -- update weather in database:%s", result.toString());
        // Overwrites any earlier entry for the same city id, so the cache holds only the latest
        // fetch.
        this.cache.put(city.id(), result);
        return result;
    }

    @Override
    public Observable<Weather> getWidgetWeather() {
        // Emits one Weather per saved city. The list is flattened, each LocationEntity is mapped
        // to a City, and each City is fetched through getWidgetWeatherFor. Because flatMap merges
        // the inner streams, results arrive in completion order, and an error for one city ends
        // the whole stream.
        return database.getCities()
                .flatMap(new Func1<List<LocationEntity>, Observable<LocationEntity>>() {
                    @Override
                    public Observable<LocationEntity> call(List<LocationEntity> args) {
                        return Observable.from(args);
                    }
                })
                .map(new Func1<LocationEntity, City>() {
                    @Override
                    public City call(LocationEntity args) {
                        return toCity(args);
                    }
                })
                .flatMap(new Func1<City, Observable<? extends Weather>>() {
                    @Override
                    public Observable<? extends Weather> call(City args) {
                        return getWidgetWeatherFor(args);
                    }
                });
    }

    @Override
    public Observable<Weather> getWidgetWeatherFor(final City city) {
        // Reads the api field and the preferred provider as they are at call time. The raw cast
        // lets fetchFallback return an untyped Observable. Only one fallback is tried per call: an
        // error from the fallback request is not caught again and reaches the subscriber.
        return api.getWeather(preferences.getWeatherProvider(), city.longitude(),
                city.latitude())
                .onErrorResumeNext((Func1) new Func1<Throwable, Observable>() {
                    @Override
                    public Observable call(Throwable throwable) {
                        return fetchFallback(city, throwable);
                    }
                })
                .flatMap(new Func1<WeatherResponse, Observable<Weather>>() {
                    @Override
                    public Observable<Weather> call(WeatherResponse response) {
                        return saveWeather(response, city);
                    }
                });
    }

    /**
     * Picks the next source after a failure. It first tries the next provider on the current
     * server. When providerPicker.next() is null, it moves to the next server and resets to
     * providerPicker.first(). When both are null, it re-emits the original error.
     */
    Observable fetchFallback(City city, final Throwable throwable) {

        Observable<WeatherResponse> fallback = null;

        String provider = providerPicker.next();
        if (provider != null) {
            timber.log.Timber.i("get weather data from provider: %s", provider);
            // The choice is written under "pref_weather_provider" and read back through
            // getWeatherProvider(), so it persists for all later requests too.
            preferences.putString("pref_weather_provider", provider);
            fallback = api.getWeather(preferences.getWeatherProvider(), city.longitude(),
                    city.latitude());
        } else {
            String server = serverPicker.next();
            if (server != null) {
                timber.log.Timber.i("get weather data from server: %s", server);

                String firstProvider = providerPicker.first();
                preferences.putString("pref_weather_provider", firstProvider);

                // Replaces the shared client, so later requests for other cities also go to this
                // server.
                api = createApi(server);
                fallback = api.getWeather(preferences.getWeatherProvider(), city.longitude(),
                        city.latitude());
            } else {
                //If there is no provider and server to select anymore, pass the error on.
                fallback = Observable.error(throwable);
            }
        }

        return fallback;
    }

    /**
     * Stores the response's time zone offset in the location's order field, and a null offset
     * stores 0. For example, an offset of 3 gives an order of 3.
     */
    void saveTimeZone(LocationEntity locationEntity, WeatherResponse response) {
        Short timeZoneOffset = response.getTimeZone().getTimeZonOffset();
        locationEntity.setOrder(
                timeZoneOffset == null ? 0 : timeZoneOffset.shortValue()
        );
    }

    /**
     * Calls removeWeatherData for this location and provider and blocks until it completes, so it
     * finishes before saveConditions writes.
     */
    void saveCity(LocationEntity location, SQLiteProvider provider) {
        database.removeWeatherData(location, provider)
                .toBlocking()
                .subscribe();
    }

    /**
     * Each write blocks until done, so the current, hourly and daily saves run one after another
     * inside buildWeather's bracket. An exception from any of them skips the remaining writes and
     * is caught in buildWeather.
     */
    void saveConditions(LocationEntity locationEntity, SQLiteProvider provider, WeatherResponse
            weatherResponse) {
        locationEntity.a();

        database.saveCurrentWeather(toCurrentEntity(weatherResponse
                .getCurrentCondition(), locationEntity, provider))
                .toBlocking()
                .subscribe();

        database.saveHourlyForecasts(toHourlyEntities(weatherResponse.getHourly(), provider,
                locationEntity))
                .toBlocking()
                .subscribe();

        database.saveDailyForecasts(toDailyEntities(weatherResponse.getDaily(), locationEntity,
                provider))
                .toBlocking()
                .subscribe();
    }
}
