/*
 * Serves the WeatherDao calls through RxJava 1 Observables over city, provider, current-condition
 * and forecast entities. Reads join each weather entity to LocationEntity on its location id
 * column, narrow by provider id, and bound latitude and longitude within a small window, so rows
 * are found by coordinates rather than by a city row id. Writes and deletes emit a single null and
 * then complete, so a subscriber sees exactly one onNext. getCity falls back to getDefaultCity,
 * and swapCityPositions looks both cities up through findCity before writing.
 */
package com.talrilio.weather.database;

import com.raizlabs.android.dbflow.e.a.a.c_2;
import com.raizlabs.android.dbflow.e.a.n;
import com.raizlabs.android.dbflow.e.a.o;
import com.talrilio.weather.database.currentcondition.CurrentCondition2;
import com.talrilio.weather.database.currentcondition.CurrentConditionProperties;
import com.talrilio.weather.database.currentcondition.CurrentWeather;
import com.talrilio.weather.database.currentcondition.DailyWeatherBase;
import com.talrilio.weather.database.currentcondition.DailyWeatherProperties;
import com.talrilio.weather.database.currentcondition.HourlyWeatherColumns;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather.database.currentcondition.SQLiteLocationProperties;
import com.talrilio.weather.database.currentcondition.SQLiteProvider;
import com.talrilio.weather.database.currentcondition.SQLiteProviderProperties;

import java.util.List;

import rx.Observable;
import rx.Observable.OnSubscribe;
import rx.Subscriber;

/**
 * Each method does its database work inside the anonymous OnSubscribe callback rather than in the method
 * body, so nothing is read or written when the method itself is called.
 */
public class WeatherDaoImpl implements WeatherDao {

  /**
   * Fallback lookup for getCity, which treats a null result here as an empty city table and fails
   * with CityNotFoundException.
   */
  private LocationEntity getDefaultCity() {
    return o.a(new c_2[0]).a(LocationEntity.class).a(1).c();
  }

  @Override
  public Observable<List<LocationEntity>> getCities() {
    return Observable.create(new Observable.OnSubscribe<List<LocationEntity>>() {
      @Override
      public void call(Subscriber<? super List<LocationEntity>> subscriber) {
        // Ordered on positionColumn, the same column that swapCityPositions rewrites, so a swap
        // changes the order emitted here.
        subscriber.onNext(o.a(new c_2[0]).a(LocationEntity.class)
            .a(SQLiteLocationProperties.positionColumn, true)
            .b());
        subscriber.onCompleted();
      }
    });
  }

  /**
   * Takes longitude before latitude, the reverse of getCurrentWeather and getHourlyForecasts, so
   * callers must not reuse one argument order across them.
   */
  @Override
  public Observable<List<CurrentCondition2>> getDailyForecasts(final float longitude, final float latitude,
                                                        final int providerId) {
    return Observable.create(new OnSubscribe<List<CurrentCondition2>>() {
      @Override
      public void call(Subscriber<? super List<CurrentCondition2>> sub) {
        // Joins on the location id, filters by provider id, then bounds each coordinate between
        // the value minus and plus 0.0001f; for example, longitude 13.405 gives 13.4049 to
        // 13.4051, so a stored float need not equal the argument exactly. The list comes back
        // ordered on the forecast id column.
        sub.onNext(o.a(new c_2[0])
            .a(CurrentCondition2.class)
            .a(LocationEntity.class)
            .a(SQLiteLocationProperties.idColumn.d()
                .b(DailyWeatherProperties.locationIdColumn.d()))
            .a(new n[]{DailyWeatherProperties.providerIdColumn.a(providerId)})
            .a(SQLiteLocationProperties.longitudeColumn.a((longitude - 0.0001f))
                .a(longitude + 0.0001f))
            .a(SQLiteLocationProperties.latitudeColumn.a((latitude - 0.0001f))
                .a(latitude + 0.0001f))
            .a(DailyWeatherProperties.idColumn, true)
            .b());
        sub.onCompleted();
      }
    });
  }

  @Override
  public Observable<Void> saveCurrentWeather(final CurrentWeather store) {
    return Observable.create(new OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> sub) {
        // For CurrentWeather, a() stamps lastUpdated with the current time before running the base
        // a(), so the stamp is taken at subscription, not when saveCurrentWeather is called.
        store.a();
        // Observable<Void> can only carry null, so one null onNext marks the write as done.
        sub.onNext(null);
        sub.onCompleted();
      }
    });
  }

  @Override
  public Observable<Void> saveCity(final LocationEntity city) {
    return Observable.create(new OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> sub) {
        city.a();
        sub.onNext(null);
        sub.onCompleted();
      }
    });
  }

  @Override
  public Observable<Void> removeWeatherData(final LocationEntity city, final SQLiteProvider provider) {
    return Observable.create(new OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> sub) {
        // Runs three separate statements, one per weather entity type, each keyed on the city's id
        // and the provider's id and each using its own type's column class. If an earlier
        // statement throws, the later ones are not reached. Both city and provider must be
        // non-null when the Observable is subscribed.
        o.a().a(CurrentCondition2.class)
            .a(new n[]{DailyWeatherProperties.locationIdColumn.a(city.getId())})
            .a(DailyWeatherProperties.providerIdColumn.a(provider.getId()))
            .f();
        o.a().a(DailyWeatherBase.class)
            .a(new n[]{HourlyWeatherColumns.locationIdColumn.a(city.getId())})
            .a(HourlyWeatherColumns.providerIdColumn.a(provider.getId()))
            .f();
        o.a().a(CurrentWeather.class)
            .a(new n[]{CurrentConditionProperties.LOCATION_ID.a(city.getId())})
            .a(CurrentConditionProperties.PROVIDER_ID.a(provider.getId()))
            .f();
        sub.onNext(null);
        sub.onCompleted();
      }
    });
  }

  @Override
  public Observable<SQLiteProvider> getProvider(final String providerName) {

    return Observable.create(new OnSubscribe<SQLiteProvider>() {
      @Override
      public void call(Subscriber<? super SQLiteProvider> sub) {
        // getCity checks this kind of single-row lookup for null, but here the result goes
        // straight to onNext without a check.
        sub.onNext(o.a(new c_2[0])
            .a(SQLiteProvider.class)
            .a(new n[]{SQLiteProviderProperties.nameColumn.a(providerName)})
            .c());
        sub.onCompleted();
      }
    });
  }

  @Override
  public Observable<Void> swapCityPositions(final String firstPlaceId, final String secondPlaceId) {
    return Observable.create(new OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> sub) {
        // Both cities are read before either update, so the second update uses the first city's
        // original position even after the first update has changed a row; for example, first at 0
        // and second at 3 ends with second at 0 and first at 3.
        final LocationEntity firstCity = findCity(firstPlaceId);
        final LocationEntity secondCity = findCity(secondPlaceId);

        // give the second city the position of the first city
        o.a(LocationEntity.class)
            .a(SQLiteLocationProperties.positionColumn.a(
                firstCity.getPosition()))
            .b(SQLiteLocationProperties.placesIdColumn.a(
                secondCity.getPlacesId()))
            .f();

        // give the first city the position of the second city
        o.a(LocationEntity.class)
            .a(SQLiteLocationProperties.positionColumn.a(
                secondCity.getPosition()))
            .b(SQLiteLocationProperties.placesIdColumn.a(
                firstCity.getPlacesId()))
            .f();

        sub.onNext(null);
        sub.onCompleted();
      }
    });

  }

  @Override
  public Observable<Void> saveDailyForecasts(final List<CurrentCondition2> forecasts) {
    return Observable.create(new OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> sub) {
        // Items are handled one at a time in list order. An empty list just emits the null. A
        // throw partway leaves the earlier items handled, skips the later ones and sends no
        // onNext.
        for (CurrentCondition2 dailyWeathers : forecasts) {
          dailyWeathers.a();
        }
        sub.onNext(null);
        sub.onCompleted();
      }
    });
  }

  @Override
  public Observable<CurrentWeather> getCurrentWeather(final float latitude, final float longitude,
                                               final int providerId) {
    return Observable.create(new OnSubscribe<CurrentWeather>() {
      @Override
      public void call(Subscriber<? super CurrentWeather> sub) {
        // Uses the same join and coordinate window as getDailyForecasts but has no ordering step.
        // It ends in c(), whose result the types show is a single CurrentWeather, whereas the list
        // queries end in b().
        sub.onNext(o.a(new c_2[0]).a(CurrentWeather.class)
            .a(LocationEntity.class)
            .a(SQLiteLocationProperties.idColumn.d()
                .b(CurrentConditionProperties.LOCATION_ID.d()))
            .a(new n[]{CurrentConditionProperties.PROVIDER_ID.a(providerId)})
            .a(SQLiteLocationProperties.longitudeColumn.a(longitude - 0.0001f)
                .a(longitude + 0.0001f))
            .a(SQLiteLocationProperties.latitudeColumn.a(latitude - 0.0001f)
                .a(latitude + 0.0001f))
            .c());
        sub.onCompleted();
      }
    });
  }

  @Override
  public Observable<LocationEntity> getCity(String placesId) {

    // A one-element array lets the anonymous callback replace the id it was given. The array is
    // created once per getCity call, so a second subscription to the same Observable starts from
    // whatever id the first subscription left in it.
    final String[] placesIdHolder = {placesId};
    return Observable.create(new OnSubscribe<LocationEntity>() {
      @Override
      public void call(Subscriber<? super LocationEntity> sub) {
        // The literal "first_setup" is a marker, not a real places ID. It is swapped for the
        // default city's places ID before the lookup, and an empty table fails at once.
        if (placesIdHolder[0].equals("first_setup")) {
          LocationEntity defaultCity = getDefaultCity();
          if (defaultCity == null) {
            sub.onError(new CityNotFoundException());
            return;
          }
          placesIdHolder[0] = defaultCity.getPlacesId();
        }

        LocationEntity city =
            o.a(new c_2[0]).a(LocationEntity.class)
                .a(new n[]{SQLiteLocationProperties.placesIdColumn.a(placesIdHolder[0])})
                .c();
        // An unknown places ID falls back to the default city, which is then fetched again by its
        // own places ID. If there is no default city, city stays null and the check below raises
        // the error.
        if (city == null) {
          LocationEntity defaultCity = getDefaultCity();
          if (defaultCity != null) {
            placesIdHolder[0] = defaultCity.getPlacesId();
            city = o.a(new c_2[0]).a(LocationEntity.class)
                .a(new n[]{SQLiteLocationProperties.placesIdColumn.a(placesIdHolder[0])})
                .c();
          }
        }

        // City is null here only when nothing matched and no default city exists, so the
        // subscriber gets onError and never onNext or onCompleted.
        if (city == null) {
          sub.onError(new CityNotFoundException());
          return;
        }

        sub.onNext(city);
        sub.onCompleted();
      }
    });
  }

  @Override
  public Observable<Void> saveHourlyForecasts(final List<DailyWeatherBase> forecasts) {
    return Observable.create(new OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> sub) {
        // Follows the same per-item pattern as saveDailyForecasts, for the hourly entity type.
        for (DailyWeatherBase dailyWeathers : forecasts) {
          dailyWeathers.a();
        }
        sub.onNext(null);
        sub.onCompleted();
      }
    });
  }

  @Override
  public Observable<List<DailyWeatherBase>> getHourlyForecasts(final float latitude, final float longitude,
                                                        final int providerId) {
    return Observable.create(new OnSubscribe<List<DailyWeatherBase>>() {
      @Override
      public void call(Subscriber<? super List<DailyWeatherBase>> sub) {
        // Uses the same join and coordinate window as getCurrentWeather, over DailyWeatherBase
        // with HourlyWeatherColumns. It ends in b(), so it emits a list, and unlike
        // getDailyForecasts it has no ordering step.
        sub.onNext(o.a(new c_2[0]).a(DailyWeatherBase.class)
            .a(LocationEntity.class)
            .a(SQLiteLocationProperties.idColumn.d()
                .b(HourlyWeatherColumns.locationIdColumn.d()))
            .a(new n[]{HourlyWeatherColumns.providerIdColumn.a(providerId)})
            .a(SQLiteLocationProperties.longitudeColumn.a(longitude - 0.0001f)
                .a(longitude + 0.0001f))
            .a(SQLiteLocationProperties.latitudeColumn.a(latitude - 0.0001f)
                .a(latitude + 0.0001f))
            .b());
        sub.onCompleted();
      }
    });
  }

  @Override
  public Observable<Void> removeCity(final String name) {
    return Observable.create(new OnSubscribe<Void>() {
      @Override
      public void call(Subscriber<? super Void> sub) {
        // The parameter, though called name, is matched against placesIdColumn, the same key that
        // getCity and findCity use.
        o.a().a(LocationEntity.class)
            .a(new n[]{SQLiteLocationProperties.placesIdColumn.a(name)})
            .f();
        sub.onNext(null);
        sub.onCompleted();
      }
    });
  }

  /**
   * Runs its query at once on the calling thread, outside any Observable, and swapCityPositions
   * calls it from inside its callback. It is the same single-row lookup that getCity makes, but
   * without the default-city fallback, so its result may be null.
   */
  public LocationEntity findCity(String placesId) {
    return o.a(new c_2[0]).a(LocationEntity.class)
        .a(new n[]{SQLiteLocationProperties.placesIdColumn.a(placesId)})
        .c();
  }


}
