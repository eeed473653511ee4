/*
 * Screen contract: show a city, report a location error, and store or return a
 * LocationServiceHolder.
 */
package com.talrilio.weather360.ui.intro.second;

import com.talrilio.weather360.domain.entity.City;

public interface IntroSecondView {

  void showCity(City city);

  void setLocationService(LocationServiceHolder locationService);

  void showLocationError();

  LocationServiceHolder getLocationService();
}
