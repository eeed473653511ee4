/*
 * Declares an empty class in the locations package, with no members.
 */
package com.talrilio.weather360.ui.locations;

public class LocationsPlaceholder {
}
