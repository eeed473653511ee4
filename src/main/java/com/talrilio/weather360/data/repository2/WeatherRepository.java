/*
 * Reads saved cities and their stored forecasts from the weather database and assembles them into
 * Weather objects, keeping each built Weather in an LruCache keyed by city id. getSavedWeather
 * answers from the cache when it can; otherwise it zips the daily, hourly and current queries
 * through WeatherZipFunc into buildWeather, which caches only when all three parts are present and
 * otherwise falls back to the widget weather source. getAllWeather runs getSavedWeather blocking
 * for each stored city and puts the auto-located one first. The to* methods turn database rows
 * into domain entities, with null descriptions becoming empty strings and null lists empty lists.
 */
package com.talrilio.weather360.data.repository2;

import android.util.LruCache;

import com.talrilio.weather.database.WeatherDao;
import com.talrilio.weather.database.currentcondition.CurrentCondition2;
import com.talrilio.weather.database.currentcondition.CurrentWeather;
import com.talrilio.weather.database.currentcondition.DailyWeatherBase;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherConditionCurrent;
import com.talrilio.weather360.domain.entity.WeatherConditionDaily;
import com.talrilio.weather360.domain.entity.WeatherConditionHourly;
import com.talrilio.weather360.domain.repository2.SavedWeatherRepository;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * {@link SavedWeatherRepository} implementation.
 *
 **/
public class WeatherRepository implements SavedWeatherRepository {

    private final WidgetWeatherRepository cityWeatherSource;
    private final WeatherDao database;
    /**
     * Passed in by the caller; written only by buildWeather and read by getSavedWeather and
     * getSavedWeatherById. Nothing here removes entries, so a cached Weather is returned until the
     * LruCache evicts it.
     */
    private final LruCache<String, Weather> cache;
    /**
     * Read only by getDayCount.
     */
    private final PreferenceStoreImpl settings;

    public WeatherRepository(WeatherDao database,
                             WidgetWeatherRepository cityWeatherSource,
                             PreferenceStoreImpl settings,
                             LruCache<String, Weather> cache) {
        this.cityWeatherSource = cityWeatherSource;
        this.database = database;
        this.settings = settings;
        this.cache = cache;
    }

    /**
     * The places id becomes the City id; name, state, coordinates, auto-located flag and order are
     * copied.
     */
    City toCity(LocationEntity locationEntity) {
        return City.create(locationEntity.getPlacesId(),
                locationEntity.getName(),
                locationEntity.getStateName(),
                locationEntity.getLatitude(),
                locationEntity.getLongitude(),
                locationEntity.isAutoLocated(),
                locationEntity.getOrder());
    }

    /**
     * Null in, null out; a null long description becomes "".
     */
    private WeatherConditionCurrent toCurrentCondition(CurrentWeather currentWeather) {
        if (currentWeather == null) {
            return null;
        }
        return WeatherConditionCurrent.create(
                currentWeather.getTimestamp(),
                currentWeather.getPressure(),
                currentWeather.getSunset(),
                currentWeather.getWindSpeed(),
                currentWeather.getWindDirection(),
                currentWeather.getUvIndex(),
                currentWeather.getVisibility(),
                currentWeather.getPrecipitation(),
                currentWeather.getShortDescription(),
                currentWeather.getDewPoint(),
                currentWeather.getHumidity(),
                currentWeather.getAqi(),
                currentWeather.getSunrise(),
                currentWeather.getCondition(),
                currentWeather.getFeelsLike(),
                currentWeather.getLastUpdated(),
                currentWeather.getLongDescription() == null ? "" : currentWeather.getLongDescription());
    }

    /**
     * Each CurrentCondition2 row becomes one daily entry; a null long description becomes "".
     */
    private WeatherConditionDaily toDailyCondition(CurrentCondition2 currentCondition) {
        return WeatherConditionDaily.create(
                currentCondition.getDateMillis(),
                currentCondition.getTempMax(),
                currentCondition.getTempMin(),
                currentCondition.getWindSpeed(),
                currentCondition.getHumidityPercentage(),
                currentCondition.getPrecipitation(),
                currentCondition.getPrecipitationType(),
                currentCondition.getRainChancePercentage(),
                currentCondition.getDewPointTemp(),
                currentCondition.getCloudCover(),
                currentCondition.getUvIndex(),
                currentCondition.getVisibility(),
                currentCondition.getWindDirection(),
                currentCondition.getWeatherStatus(),
                currentCondition.getPressure(),
                currentCondition.getLongWeatherDescription() == null ? "" : currentCondition.getLongWeatherDescription());
    }

    /**
     * Each DailyWeatherBase row becomes one hourly entry, with the same empty-string rule for the
     * long description.
     */
    private WeatherConditionHourly toHourlyCondition(DailyWeatherBase hourlyWeatherEntity) {
        return WeatherConditionHourly.create(
                hourlyWeatherEntity.getDateMillis(),
                hourlyWeatherEntity.getTempMax(),
                hourlyWeatherEntity.getWindDirection(),
                hourlyWeatherEntity.getTempMin(),
                hourlyWeatherEntity.getWindSpeed(),
                hourlyWeatherEntity.getPrecipitation(),
                hourlyWeatherEntity.getPrecipitationType(),
                hourlyWeatherEntity.getHumidityPercentage(),
                hourlyWeatherEntity.getRainChancePercentage(),
                hourlyWeatherEntity.getDewPointTemp(),
                hourlyWeatherEntity.getCloudCover(),
                hourlyWeatherEntity.getUvIndex(),
                hourlyWeatherEntity.getVisibility(),
                hourlyWeatherEntity.getWeatherCondition(),
                hourlyWeatherEntity.getLongWeatherDescription() == null ? "" : hourlyWeatherEntity.getLongWeatherDescription());
    }

    /**
     * A null list gives an empty list and order is kept, so the result is never null.
     */
    private List<WeatherConditionHourly> toHourlyConditions(List<DailyWeatherBase> hourlyWeatherEntities) {
        List<WeatherConditionHourly> weekHourlies = new ArrayList<>();
        if (hourlyWeatherEntities != null) {
            for (DailyWeatherBase hourlyWeatherEntity : hourlyWeatherEntities) {
                weekHourlies.add(toHourlyCondition(hourlyWeatherEntity));
            }
        }
        return weekHourlies;
    }

    /**
     * Reads the id of the weather provider selected in settings; getSavedWeather passes this value
     * as the last argument of all three forecast queries.
     */
    private int getDayCount() {
        return settings.getWeatherProvider()
                .getId();
    }

    private List<WeatherConditionDaily> toDailyConditions(List<CurrentCondition2> currentConditions) {
        List<WeatherConditionDaily> weekDailies = new ArrayList<>();
        if (currentConditions != null) {
            for (CurrentCondition2 currentCondition : currentConditions) {
                weekDailies.add(toDailyCondition(currentCondition));
            }
        }
        return weekDailies;
    }

    /**
     * Called by WeatherZipFunc with the three zipped results. Only when all three are non-null is
     * a Weather built and cached under city.id(); empty lists still count. Otherwise the widget
     * weather is fetched blocking and returned uncached, so the next call queries again.
     */
    Weather buildWeather(City city,
                         List<CurrentCondition2> currentConditions,
                         List<DailyWeatherBase> hourlyForecasts,
                         CurrentWeather currentWeather) {
        final Weather weather;
        if (currentConditions != null && hourlyForecasts != null && currentWeather != null) {
            weather = Weather.create(
                    city,
                    toCurrentCondition(currentWeather),
                    toHourlyConditions(hourlyForecasts),
                    toDailyConditions(currentConditions));

            cache.put(city.id(), weather);
        } else {
            weather = cityWeatherSource.getWidgetWeatherFor(city).toBlocking().first();
        }
        return weather;
    }

    /**
     * Work happens at subscription and blocks the subscribing thread: the city list is read once,
     * then getSavedWeather is awaited for each city in list order; one list is emitted, then
     * completion.
     */
    @Override
    public Observable<List<Weather>> getAllWeather() {
        return Observable.create(new Observable.OnSubscribe<List<Weather>>() {
            @Override
            public void call(Subscriber<? super List<Weather>> subscriber) {


                List<LocationEntity> cities = database.getCities().toBlocking().first();
                List<Weather> weathers = new ArrayList<>();
                LocationEntity myLocation = null;

                // Auto-located rows are held back; if more than one exists, only the last is kept.
                for (LocationEntity city : cities) {
                    if (city.isAutoLocated()) {
                        myLocation = city;
                    } else {
                        weathers.add(getSavedWeather(toCity(city)).toBlocking().first());
                    }
                }

                // have myLocation as 1st city
                if (myLocation != null) {
                    // Inserted at index 0 after the loop so it leads whatever its stored position;
                    // rows [A, auto, B] give [auto, A, B].
                    weathers.add(0, getSavedWeather(toCity(myLocation)).toBlocking().first());
                }

                subscriber.onNext(weathers);
                subscriber.onCompleted();
            }

        });
    }

    /**
     * A null city yields an error Observable rather than a thrown exception.
     */
    @Override
    public Observable<Weather> getSavedWeather(City city) {

        Observable<Weather> result;

        if (city == null) {
            result = Observable.error(new Throwable("City cannot be null"));
        } else {

            final Weather cached = cache.get(city.id());
            if (cached != null) {
                timber.log.Timber.i("using cache for " + city.name() + " weather data.");
                // Each subscriber receives the same cached instance, then completion.
                result = Observable.create(new Observable.OnSubscribe<Weather>() {
                    @Override
                    public void call(Subscriber<? super Weather> subscriber) {
                        subscriber.onNext(cached);
                        subscriber.onCompleted();
                    }
                });
            } else {
                timber.log.Timber.i("weather data cache for " + city.name() + " is empty.");
                // zip pairs the first item of each query and first() keeps only that Weather, so
                // later database emissions are ignored; if any query completes without emitting,
                // first() signals NoSuchElementException.
                result = Observable.zip(
                        this.database.getDailyForecasts(city.longitude(), city.latitude(), getDayCount()),
                        this.database.getHourlyForecasts(city.latitude(), city.longitude(), getDayCount()),
                        this.database.getCurrentWeather(city.latitude(), city.longitude(), getDayCount()),
                        WeatherZipFunc.create(this, city))
                        .first();
            }
        }
        return result;
    }


    @Override
    public Observable<Weather> getSavedWeatherById(String cityId) {
        // Looked up by the raw id, the same key buildWeather stores under.
        final Weather cached = cache.get(cityId);
        if (cached != null) {
            return Observable.create(new Observable.OnSubscribe<Weather>() {
                @Override
                public void call(Subscriber<? super Weather> subscriber) {
                    subscriber.onNext(cached);
                    subscriber.onCompleted();
                }
            });
        }
        // On a miss the row is loaded, mapped to a City by CityEntityMapFunc, and passed to the
        // CityLookupFunction created with this repository.
        return database.getCity(cityId)
                .map(CityEntityMapFunc.create(this))
                .flatMap(CityLookupFunction.create(this));
    }

}
