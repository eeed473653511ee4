/*
 * Empty module object passed when building the auto-location subcomponent.
 */
package com.talrilio.weather360.ui.locations.autolocate;

public class AutoLocationModule {
}
