/*
 * Turns place searches and place lookups from a ReactiveLocationProvider into domain objects for
 * PlaceSearchRepository. Both public methods follow the same path. DataBufferUtils.a copies the
 * provider's buffer into an ArrayList. The args.a().f() check then decides whether that list is
 * emitted or the stream fails with GooglePlacesUnsuccessfulException. A final map builds the
 * domain result: searchPlaces yields one PlacePrediction per prediction tagged with the query, and
 * getPlaceCity builds a City from the first place only, through toCity and parseRegion.
 */
package com.talrilio.weather360.data.repository2;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.talrilio.weather360.data.exception.GooglePlacesUnsuccessfulException;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.PlacePrediction;
import com.talrilio.weather360.domain.repository2.PlaceSearchRepository;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;
import rx.Observable;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public class GooglePlacesRepository implements PlaceSearchRepository {

    private ReactiveLocationProvider placesClient;

    public GooglePlacesRepository(ReactiveLocationProvider placesClient) {
        this.placesClient = placesClient;
    }

    /**
     * Builds a City from values read off the place, with the coordinates narrowed to float and the
     * region taken from parseRegion. The order argument is always 0 here.
     */
    private City toCity(Place place, boolean isLocated) {
        return City.create(place.b(), String.valueOf(place.d()), parseRegion(place),
                (float) place.e().a,
                (float) place.e().b,
                isLocated, 0
        );
    }

    /**
     * Takes the last space-separated token of place.c() as the region. For example, "12 Main St
     * Springfield" gives "Springfield". When place.c() is null, place.d() is used as text instead.
     */
    private String parseRegion(Place place) {
        String address = String.valueOf(place.c());
        String region = null;
        if (place.c() != null) {
            // Starts as "" so that a swallowed failure returns an empty region. An address of only
            // spaces splits into zero tokens, index -1 throws, and "" is kept.
            region = "";
            try {
                String[] tokens = address.split(" ");
                region = tokens[tokens.length - 1];
            } catch (Exception e) {
            }
        } else {
            region = String.valueOf(place.d());
        }
        return region;
    }

    City firstCity(boolean isAutoLocated, ArrayList<Place> places) {
        // Returns null for an empty list, so getPlaceCity then emits null instead of a City. Only
        // the first place is ever used.
        return places.size() > 0 ? toCity(places.get(0), isAutoLocated) : null;
    }

    @Override
    public Observable<List<PlacePrediction>> searchPlaces(final String s) {
        return placesClient.a(s, null, null)
                .flatMap(new Func1<AutocompletePredictionBuffer, Observable<ArrayList<AutocompletePrediction>>>() {
                    @Override
                    public Observable<ArrayList<AutocompletePrediction>> call(AutocompletePredictionBuffer args) {
                        ArrayList<AutocompletePrediction> places = DataBufferUtils.a(args);
                        // When args.a().f() is false, the copied list is discarded and the stream
                        // fails with GooglePlacesUnsuccessfulException. Otherwise the list is
                        // emitted once.
                        return !args.a().f() ?
                                Observable.<ArrayList<AutocompletePrediction>>error(
                                        new GooglePlacesUnsuccessfulException("Unsuccessful status!")) :
                                Observable.just(places);
                    }
                })
                .map(new Func1<ArrayList<AutocompletePrediction>, List<PlacePrediction>>() {
                    @Override
                    public List<PlacePrediction> call(ArrayList<AutocompletePrediction> args) {
                        List<PlacePrediction> items = new ArrayList<>();

                        for (AutocompletePrediction item : args) {
                            // The original query s is stored in each prediction next to the values
                            // read from the item, in the same order as the input.
                            items.add(PlacePrediction.create(item.b(),
                                            item.a(null).toString(),
                                            item.b(null).toString(),
                                            s)
                            );
                        }

                        timber.log.Timber.d("Suggested cities for Google Places API= " + items.toString());

                        return items;
                    }
                });

    }

    @Override
    public Observable<City> getPlaceCity(final String placeId, final boolean isAutoLocated) {
        return placesClient.a(placeId)
                .flatMap(new Func1<PlaceBuffer, Observable<ArrayList<Place>>>() {
                    @Override
                    public Observable<ArrayList<Place>> call(PlaceBuffer args) {
                        ArrayList<Place> places =
                                DataBufferUtils.a(args);
                        return !args.a().f() ?
                                Observable.<ArrayList<Place>>error(
                                        new GooglePlacesUnsuccessfulException("Unsuccessful status!")) :
                                Observable.just(places);
                    }
                })
                .map(new Func1<ArrayList<Place>, City>() {
                    @Override
                    public City call(ArrayList<Place> args) {
                        return firstCity(isAutoLocated, args);
                    }
                });
    }
}
