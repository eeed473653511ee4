/*
 * Presenter that fills a location list. When a view is attached it asks the injected
 * WeatherListUseCase for its list with no parameters, maps the Weather list to Locations through
 * LocationsMapper, and gets the result as its own Observer. The last list is kept in locations.
 * showLocations pushes it at once if a view is attached, and attachView replays it to a view that
 * attaches later. Errors are only printed, and the view is not told.
 */
package com.talrilio.weather360.ui.configs.selectlocation;

import android.util.Log;

import com.talrilio.weather360.usecase.UseCaseFactory;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherConditionCurrent;
import com.talrilio.weather360.domain.repository.weather.WeatherListUseCase;
import com.talrilio.weather360.ui.base.BaseRxPresenter;
import com.talrilio.weather360.ui.configs.model.Location;

import java.util.ArrayList;
import java.util.List;

public class LocationPresenter extends BaseRxPresenter<LocationPresenter.LocationView> implements rx.Observer {

    private final WeatherListUseCase weatherRepository;
    /**
     * Null until the first onNext, so attachView shows nothing before the first load finishes.
     */
    private List<Location> locations;
    private boolean autoRefresh = true;

    /**
     * Stores the list before the attached check, so a list that arrives while no view is attached
     * is still shown by the next attachView.
     */
    public void showLocations(List<Location> locations) {
        this.locations = locations;
        if (isViewAttached()) {
            getView().showLocations(this.locations);
        }
    }

    public LocationPresenter(WeatherListUseCase GetWeatherByLocationUseCase) {
        this.weatherRepository = GetWeatherByLocationUseCase;
    }

    @Override
    protected void onViewAttached(LocationView v) {
        bindView(v);
    }

    /**
     * Replays the cached list after super.attachView, which is why a reattached view gets data
     * without waiting on loadLocations.
     */
    @Override
    public void attachView(LocationView v) {
        super.attachView(v);
        if (locations != null) {
            getView().showLocations(locations);
        }
    }

    protected void bindView(LocationView v) {
        loadLocations();
    }

    /**
     * Starts a new subscription on each call: use case without params, then LocationsMapper (which
     * calls toLocations), then this presenter as Observer, with the subscription handed to
     * addSubscription.
     */
    public void loadLocations() {
        addSubscription(UseCaseFactory.wrapWithParams(weatherRepository)
                .withNoParams().asObservable().getObservable()
                .map(LocationsMapper.create(this)).subscribe(this));
    }

    /**
     * Keeps input order and size, so n weathers give n Locations. Each one is built from the
     * city's id, name and state name, the current temperature in its String form, and the weather
     * status.
     */
    List<Location> toLocations(List<Weather> weathers) {
        ArrayList<Location> locations = new ArrayList<>(weathers.size());

        for (Weather w : weathers) {
            City c = w.city();
            WeatherConditionCurrent wc = w.currentCondition();
            locations.add(Location.a(c.id(),
                    c.name(), c.stateName(),
                    wc.currentTemperature() + "",
                    wc.weatherStatus()));
        }

        return locations;
    }

    @Override
    public void onCompleted() {
        Log.d("GifHeaderParser", "onCompleted() called");
    }

    /**
     * Only prints the trace; under the Rx contract the stream ends here, and locations keeps its
     * last value.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * The unchecked cast holds because LocationsMapper turns each emitted list into a List of
     * Location before it reaches here.
     */
    @Override
    public void onNext(Object o) {
        showLocations((List<Location>) o);
    }

    public interface LocationView {

        void showLocations(List<Location> locations);
    }
}
