/*
 * Resolves the device's place into an auto-located City, stores cities in the weather database and
 * returns their weather from the widget weather source. getCurrentWeather takes the top place
 * likelihood, names it via reverseGeocodeCity (device geocoder first, then the Google geocoding
 * API), then deletes and re-adds that city. getWeather saves a city blocking before asking for its
 * weather, and onAddCityError removes the row again when the chain fails with anything but a
 * constraint error. The package-private methods are targets of the small Func and Action classes
 * that adapt them to untyped RxJava operators.
 */
package com.talrilio.weather360.data.repository2;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.location.Address;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.maps.model.LatLng;
import com.talrilio.forecastapi.GeocodeService;
import com.talrilio.forecastapi.models.googlemap.AddressComponent;
import com.talrilio.forecastapi.models.googlemap.GoogleMapResult;
import com.talrilio.weather.database.WeatherDao;
import com.talrilio.weather.database.currentcondition.LocationEntity;
import com.talrilio.weather360.domain.location.LocationListener;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.repository2.WidgetWeatherRepository;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * {@link com.talrilio.weather360.data.repository2.LocationRepository} implementation.
 */
public class LocationRepository implements com.talrilio.weather360.domain.repository2.WeatherRepository {

    private final WeatherDao weatherDatabase;
    /**
     * Supplies the Weather returned after a city is saved.
     */
    private final WidgetWeatherRepository cityWeatherSource;
    private final ReactiveLocationProvider reactiveLocation;
    /**
     * Told about every new fix in onLocationChanged.
     */
    private final LocationListener locationStore;
    private final Context context;
    private final GeocodeService googleMapsApi;


    public LocationRepository(
            Context context,
            GeocodeService googleMapsApi,
            LocationListener locationStore,
            WeatherDao weatherDatabase,
            ReactiveLocationProvider reactiveLocation,
            WidgetWeatherRepository cityWeatherSource) {

        this.weatherDatabase = weatherDatabase;
        this.reactiveLocation = reactiveLocation;
        this.cityWeatherSource = cityWeatherSource;
        this.locationStore = locationStore;
        this.context = context;
        this.googleMapsApi = googleMapsApi;
    }

    /**
     * Returns a name for the coordinates, or null. The location provider is tried first; any
     * exception there is printed and ignored so the Google lookup still runs. Both lookups block
     * the calling thread.
     */
    private String reverseGeocodeCity(double latitude, double longitude) {
        // Try to get city name from location provider.
        try {
            List<Address> addresses = reactiveLocation.a(latitude, longitude, 1)
                    .toBlocking()
                    .first();

            // A null or empty list falls through to the Google lookup; otherwise the first
            // address's locality is returned as is.
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0).getLocality();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Try to get city name from google api.
        String location = String.format(Locale.US, "%f,%f", latitude, longitude);
        // The coordinates are sent as "lat,lng" formatted with Locale.US, so the decimal separator
        // is a dot on any device, e.g. "48.856600,2.352200"; the call blocks until the first
        // result.
        GoogleMapResult googleMapResult = googleMapsApi.geocode(location).toBlocking().first();

        // Any missing level of the response ends the lookup with null.
        if (googleMapResult == null ||
                googleMapResult.results == null ||
                googleMapResult.results.size() <= 0 ||
                googleMapResult.results.get(0).addressComponents == null) {
            return null;
        }

        List<AddressComponent> addressComponents = googleMapResult.results.get(0).addressComponents;

        // Each pass scans all components for one type and returns the first non-null long name, so
        // type priority beats component order: locality, then administrative levels 1 to 3, then
        // sublocality_level_1, then country.
        for (AddressComponent addressComponent : addressComponents) {
            for (String type : addressComponent.types) {
                if (type.equals("locality")) {
                    if (addressComponent.longName != null) {
                        return addressComponent.longName;
                    }
                }
            }
        }

        for (AddressComponent addressComponent : addressComponents) {
            for (String type : addressComponent.types) {
                if (type.equals("administrative_area_level_1")) {
                    if (addressComponent.longName != null) {
                        return addressComponent.longName;
                    }
                }
            }
        }

        for (AddressComponent addressComponent : addressComponents) {
            for (String type : addressComponent.types) {
                if (type.equals("administrative_area_level_2")) {
                    if (addressComponent.longName != null) {
                        return addressComponent.longName;
                    }
                }
            }
        }

        for (AddressComponent addressComponent : addressComponents) {
            for (String type : addressComponent.types) {
                if (type.equals("administrative_area_level_3")) {
                    if (addressComponent.longName != null) {
                        return addressComponent.longName;
                    }
                }
            }
        }

        for (AddressComponent addressComponent : addressComponents) {
            for (String type : addressComponent.types) {
                if (type.equals("sublocality_level_1")) {
                    if (addressComponent.longName != null) {
                        return addressComponent.longName;
                    }
                }
            }
        }

        for (AddressComponent addressComponent : addressComponents) {
            for (String type : addressComponent.types) {
                if (type.equals("sublocality_level_1")) {
                    if (addressComponent.longName != null) {
                        return addressComponent.longName;
                    }
                }
            }
        }

        for (AddressComponent addressComponent : addressComponents) {
            for (String type : addressComponent.types) {
                if (type.equals("sublocality_level_1")) {
                    if (addressComponent.longName != null) {
                        return addressComponent.longName;
                    }
                }
            }
        }

        for (AddressComponent addressComponent : addressComponents) {
            for (String type : addressComponent.types) {
                if (type.equals("country")) {
                    if (addressComponent.longName != null) {
                        return addressComponent.longName;
                    }
                }
            }
        }

        // No component of a wanted type had a long name.
        return null;
    }

    /**
     * Emits the auto-located City for the most likely current place; the name comes from
     * reverseGeocodeCity, then the place's d() value, and an error Observable results if both are
     * null.
     */
    private Observable<City> lookupPlaceCity() {

        // One-element array so the lambda can assign the coordinates, since lambdas capture only
        // effectively final locals.
        final LatLng[] location = new LatLng[1];

        // The cast selects the PlaceFilter overload of a, with no filter.
        return reactiveLocation.a((PlaceFilter) null)
                .asObservable()
                .observeOn(Schedulers.io())
                .flatMap(placeLikelihoods -> {
                    if (placeLikelihoods == null || placeLikelihoods.b() <= 0 || placeLikelihoods.b(0).b() == null) {
                        return null;
                    }

                    timber.log.Timber.d("getLocation - address: %s", placeLikelihoods.b(0).b().c());
                    location[0] = placeLikelihoods.b(0).b().e();

                    // Named from the coordinates of the first likelihood's place.
                    String cityName = reverseGeocodeCity(location[0].a, location[0].b);
                    // Without a geocoded name the place's own d() value is used, and with neither
                    // the stream fails.
                    if (cityName == null) {
                        if (placeLikelihoods.b(0).b().d() == null) {
                            return Observable.error(new Throwable("can not find city name"));
                        }
                        cityName = placeLikelihoods.b(0).b().d().toString();
                    }
                    // The same name fills both name and state; id AUTO_LOCATED, auto-located flag
                    // and order 0 match AutoLocateFunc.
                    City city = City.create(
                            "AUTO_LOCATED",
                            cityName,
                            cityName,
                            (float) location[0].a,
                            (float) location[0].b,
                            true,
                            0);
                    return Observable.just(city);

                });
    }

    /**
     * Each located City goes through deleteAndLoadWeather: its row is removed, re-saved and its
     * weather fetched, on the io scheduler so the blocking save stays off the caller's thread.
     */
    @Override
    public Observable<Weather> getCurrentWeather() {

        return lookupPlaceCity()
                .observeOn(Schedulers.io())
                .flatMap(LoadWeatherFunc.create(this));
    }

    /**
     * Listens for fixes using distance and locationInterval, the interval being given to both a
     * and b; each fix is reverse geocoded in onLocationChanged and turned into an auto-located
     * City by AutoLocateFunc.
     */
    @Override
    public Observable<City> findCityByLocation(long locationInterval, float distance) {

        LocationRequest mLocationRequest = LocationRequest.a()
                .a(102)
                .a(distance)
                .a(locationInterval)
                .b(locationInterval);
        // One array per call, shared by the two steps below: LocationChangeFunc writes each fix
        // into it before AutoLocateFunc reads it.
        float[] latlng = new float[2];
        return reactiveLocation.a(mLocationRequest)
                .flatMap(LocationChangeFunc.create(this, latlng))
                .flatMap(AutoLocateFunc.create(latlng));
    }

    /**
     * Saves the city, then returns its widget weather. If any step errors, CityErrorAction runs
     * onAddCityError before the error reaches the subscriber, so a non-constraint failure removes
     * the row just inserted.
     */
    @Override
    public Observable<Weather> getWeather(City city) {

        return Observable.just(city)
                .flatMap(AddCityFunc.create(this))
                .doOnError(CityErrorAction.create(this, city));
    }

    /**
     * Target of FetchWeatherFunc; the Void from removeCity carries nothing and is ignored.
     */
    Observable weatherAfterSave(City city, Void __) {
        return getWeather(city);
    }

    @Override
    public Observable<Void> renameCity(String cityId, String newName) {

        return weatherDatabase.swapCityPositions(cityId, newName);
    }

    /**
     * Writes the fix into latlng first because AutoLocateFunc reads that array when the result
     * emitted here arrives; then notifies locationStore and returns the provider's a lookup for
     * one result at these coordinates, which AutoLocateFunc treats as a List of Address.
     */
    Observable onLocationChanged(float[] latlng, Location location) {

        latlng[0] = (float) location.getLatitude();
        latlng[1] = (float) location.getLongitude();

        timber.log.Timber.d("Data mining using listenForLocationChange");
        locationStore.onLocationChanged(latlng[0], latlng[1]);
        return reactiveLocation.a(location.getLatitude(), location.getLongitude(), 1);
    }

    /**
     * A SQLiteConstraintException leaves the stored row in place; any other error deletes the
     * city's row by id. subscribe() starts the removal without waiting for it.
     */
    void onAddCityError(City city, Throwable error) {
        if (!(error instanceof SQLiteConstraintException)) {
            // we didn't add it because of a different error. Undo inserting in the db
            removeCity(city)
                    .subscribe();
        }
    }

    /**
     * Deletes by City id only; the other City fields are not consulted.
     */
    @Override
    public Observable<Void> removeCity(City city) {
        return weatherDatabase.removeCity(city.id());
    }

    /**
     * Target of ReloadWeatherFunc after the removal in deleteAndLoadWeather; same result as
     * weatherAfterSave.
     */
    Observable weatherAfterDelete(City city, Void __) {
        return getWeather(city);
    }

    /**
     * Removal runs first and only its emitted Void triggers FetchWeatherFunc and so getWeather; if
     * removeCity completes without emitting, no weather is produced.
     */
    @Override
    public Observable<Weather> refreshWeather(City city) {

        return removeCity(city)
                .flatMap(FetchWeatherFunc.create(this, city));
    }

    /**
     * Target of AddCityFunc. The auto-located flag is stored with the row, which getAllWeather in
     * WeatherRepository uses to move that city to the front.
     */
    Observable addCityToDatabase(City city) {
        LocationEntity placeEntity =
                new LocationEntity(city.name(),
                        city.stateName(),
                        city.id(),
                        city.longitude(),
                        city.latitude(),
                        city.isAutoLocated());
        timber.log.Timber.d("timezone -- add new city -- SQLiteLocation:%s", placeEntity.toString());
        // toBlocking().subscribe() waits for the save and rethrows its error, so a failed save
        // such as a constraint violation reaches the getWeather chain as an error and the weather
        // request below is not made.
        weatherDatabase.saveCity(placeEntity).toBlocking().subscribe();
        return cityWeatherSource.getWidgetWeatherFor(city);
    }

    /**
     * Target of LoadWeatherFunc: removal first, then ReloadWeatherFunc re-adds the city through
     * getWeather.
     */
    Observable deleteAndLoadWeather(City city) {
        return removeCity(city).flatMap(ReloadWeatherFunc.create(this, city));
    }

}
