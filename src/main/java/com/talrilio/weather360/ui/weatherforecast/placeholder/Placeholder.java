/*
 * Empty class with no members or behaviour.
 */
package com.talrilio.weather360.ui.weatherforecast.placeholder;

public class Placeholder {

}
