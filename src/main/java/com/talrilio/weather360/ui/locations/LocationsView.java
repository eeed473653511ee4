/*
 * Contract that a locations screen implements for its presenter: switching between loading, empty
 * and error states, setting the temperature unit, showing a city, and adding, replacing, removing
 * or opening location entries.
 */
package com.talrilio.weather360.ui.locations;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.ui.locations.model.LocationViewBase;

import java.util.List;

public interface LocationsView {

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void showError();

    void setFahrenheit(Boolean fahrenheit);

    void showCity(City city);

    void replaceLocation(LocationViewBase old, LocationViewBase newLoc);

    void showLocations(List<LocationViewBase> locations);

    void removeLocation(LocationViewBase toRemove);

    void openLocation(LocationViewBase location);

}
