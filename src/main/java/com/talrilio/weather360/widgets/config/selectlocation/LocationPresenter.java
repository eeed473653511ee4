/*
 * Loads weather through WeatherListUseCase, turns each Weather into a Location row and pushes the
 * rows to the attached LocationView. onViewAttached starts a load. The Rx chain runs the use case,
 * maps each result through LocationListMapper into toLocations, and delivers the rows back to this
 * presenter, which is also the Observer. The last delivered list is cached in locations, so
 * attachView can show it at once to a view that attaches later.
 */
package com.talrilio.weather360.widgets.config.selectlocation;

import android.util.Log;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherConditionCurrent;
import com.talrilio.weather360.domain.repository.weather.WeatherListUseCase;
import com.talrilio.weather360.ui.base.BaseRxPresenter;
import com.talrilio.weather360.ui.configs.model.Location;
import com.talrilio.weather360.usecase.UseCaseFactory;

import java.util.ArrayList;
import java.util.List;

public class LocationPresenter extends BaseRxPresenter<LocationPresenter.LocationView>
        implements rx.Observer<List<Location>> {
    private final WeatherListUseCase weatherUseCase;
    private List<Location> locations;
    private List<Weather> weathers;

    public LocationPresenter(WeatherListUseCase weatherListUseCase) {
        this.weatherUseCase = weatherListUseCase;
    }

    /**
     * Convert Weather to Location
     */
    List<Location> toLocations(List<Weather> weatherList) {
        // Replaced on every mapping, so getWeathers returns the list behind the rows shown most
        // recently.
        weathers = weatherList;
        // Sized to the input, and one Location is added per Weather in the same order.
        List<Location> locations = new ArrayList<>(weatherList.size());
        for (Weather weather : weatherList) {
            City city = weather.city();
            WeatherConditionCurrent currentCondition = weather.currentCondition();
            locations.add(Location.a(
                    city.id(),
                    city.name(),
                    city.stateName(),
                    currentCondition.currentTemperature() + "",
                    currentCondition.weatherStatus()));
        }
        return locations;
    }

    @Override public void onCompleted() {
        Log.d("GifHeaderParser", "onCompleted() called");
    }

    @Override protected void onViewAttached(LocationView view) {
        loadLocations();
    }

    @Override public void onError(Throwable e) {
        timber.log.Timber.e(e.getMessage());
    }

    @Override public void onNext(List<Location> locationList) {
        showLocations(locationList);
    }

    public void showLocations(List<Location> locationList) {
        // Cached even when no view is attached, so attachView can replay it.
        locations = locationList;
        if (isViewAttached()) {
            getView().showLocations(locations);
        }
    }

    @Override public void attachView(LocationView view) {
        super.attachView(view);
        // A null cache means no list has been delivered yet, so nothing is replayed.
        if (locations != null) {
            getView().showLocations(locations);
        }
    }

    public void loadLocations() {

        // Each call subscribes again and registers the new subscription with the base presenter
        // through addSubscription. Repeated view attaches therefore run the use case again.
        addSubscription(UseCaseFactory.wrapWithParams(weatherUseCase).withNoParams()
                .asObservable()
                .getObservable()
                .map(LocationListMapper.create(this))
                .subscribe(this));
    }

    public List<Weather> getWeathers() {
        return weathers;
    }

    public interface LocationView {
        void showLocations(List<Location> locationList);
    }
}
