// Stand-in for pl.charmas ReactiveLocationProvider 0.10 (RxJava 1): locations and settings from the platform LocationManager, addresses and places from the local place list (localserver.Places).
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.PlaceFilter;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import localserver.Places;
import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class ReactiveLocationProvider {

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** getReverseGeocodeObservable: the listed place nearest to the point, as one address. */
    public Observable<List<Address>> a(final double latitude, final double longitude, final int maxResults) {
        return Observable.fromCallable(() -> {
            Places.Place place = Places.nearest(latitude, longitude);
            Address address = new Address(Locale.getDefault());
            address.setLocality(place.name);
            address.setAdminArea(place.region);
            address.setCountryName(place.country);
            address.setLatitude(place.latitude);
            address.setLongitude(place.longitude);
            return maxResults > 0 ? Collections.singletonList(address) : Collections.<Address>emptyList();
        });
    }

    /** getCurrentPlace: the listed place nearest to the newest last known location, if any. */
    public Observable<PlaceLikelihoodBuffer> a(PlaceFilter filter) {
        // The filter is ignored, and at most one place comes back, at likelihood 1; the Places API
        // can list several candidates with lower likelihoods.
        return Observable.fromCallable(() -> {
            LocationManager manager = locationManager();
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            List<PlaceLikelihood> likelihoods = new ArrayList<>();
            if (newest != null) {
                likelihoods.add(new PlaceLikelihood(
                        toPlace(Places.nearest(newest.getLatitude(), newest.getLongitude())), 1f));
            }
            return new PlaceLikelihoodBuffer(likelihoods, new Status(CommonStatusCodes.SUCCESS));
        });
    }

    /** getUpdatedLocation: platform location updates until unsubscribed. */
    public Observable<Location> a(final LocationRequest request) {
        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(final Subscriber<? super Location> subscriber) {
                final LocationManager manager = locationManager();
                final LocationListener listener = location -> {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(location);
                    }
                };
                try {
                    // Only the priority, interval and smallest displacement are used. The fastest
                    // interval, expiration and number of updates are ignored, so unlike the fused
                    // provider this stream never completes. PRIORITY_NO_POWER still asks the
                    // network or GPS provider for updates.
                    manager.requestLocationUpdates(provider(manager, request.getPriority()), request.getInterval(),
                            request.getSmallestDisplacement(), listener, Looper.getMainLooper());
                    subscriber.add(Subscriptions.create(() -> manager.removeUpdates(listener)));
                } catch (RuntimeException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    private static String provider(LocationManager manager, int priority) {
        List<String> order = priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                : Arrays.asList(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER);
        for (String provider : order) {
            if (manager.isProviderEnabled(provider)) {
                return provider;
            }
        }
        return LocationManager.PASSIVE_PROVIDER;
    }

    /**
     * Settings allow the requests when GPS is on (high accuracy) or any of GPS and network is on;
     * otherwise the platform's location settings screen is the resolution.
     */
    public Observable<LocationSettingsResult> checkLocationSettings(final LocationSettingsRequest request) {
        return Observable.fromCallable(() -> {
            LocationManager manager = locationManager();
            boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean satisfied = true;
            for (LocationRequest locationRequest : request.getLocationRequests()) {
                satisfied &= locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY ? gps : gps || network;
            }
            return new LocationSettingsResult(satisfied ? new Status(CommonStatusCodes.SUCCESS)
                    : new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        });
    }

    /** getPlaceAutocompletePredictions over the local place list; bounds and filter narrow nothing there. */
    public Observable<AutocompletePredictionBuffer> a(final String query, LatLngBounds bounds,
                                                      AutocompleteFilter filter) {
        return Observable.fromCallable(() -> {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (Places.Place place : Places.autocomplete(query)) {
                predictions.add(new AutocompletePrediction(place.id, place.name, place.region + ", " + place.country));
            }
            return new AutocompletePredictionBuffer(predictions, new Status(CommonStatusCodes.SUCCESS));
        });
    }

    /** getPlaceById: an unknown id is an unsuccessful status. */
    public Observable<PlaceBuffer> a(final String placeId) {
        return Observable.fromCallable(() -> {
            Places.Place place = Places.byId(placeId);
            return place == null
                    ? new PlaceBuffer(Collections.<Place>emptyList(), new Status(CommonStatusCodes.ERROR))
                    : new PlaceBuffer(Collections.singletonList(toPlace(place)), new Status(CommonStatusCodes.SUCCESS));
        });
    }

    private static Place toPlace(Places.Place place) {
        return new Place(place.id, place.name, place.address(), new LatLng(place.latitude, place.longitude));
    }
}
