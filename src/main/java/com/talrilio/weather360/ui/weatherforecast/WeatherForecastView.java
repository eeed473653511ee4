/*
 * Contract through which WeatherForecastPresenter renders the forecast screen and shows or hides
 * loading. getSelectedLocation is its only read, and returns null when nothing is selected.
 */
package com.talrilio.weather360.ui.weatherforecast;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.ui.locations.model.Location;
import com.talrilio.weather360.ui.weatherforecast.model.WeatherForecastViewModel;

import java.util.List;

interface WeatherForecastView {
    void showLoading();

    Location getSelectedLocation();

    void hideLoading();

    void showForecastItem(WeatherForecastViewModel viewModel);

    void setSelectedIndex(int pos);

    void showTemperature(String temperature);

    void showLocalTime(String localTime);

    void showCities(List<City> cities);
}
