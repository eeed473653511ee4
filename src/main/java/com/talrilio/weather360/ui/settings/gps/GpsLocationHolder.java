/*
 * Empty class with no fields or methods, holding no state.
 */
package com.talrilio.weather360.ui.settings.gps;

public class GpsLocationHolder
{
}
