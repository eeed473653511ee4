/*
 * Checked exception that getCity signals through onError when no city exists.
 */
package com.talrilio.weather.database;

public class CityNotFoundException extends Exception {
  public CityNotFoundException() {
    super("City is not in database");
  }
}
