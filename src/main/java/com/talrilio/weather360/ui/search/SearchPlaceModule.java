/*
 * Empty module object passed when the search subcomponent is created.
 */
package com.talrilio.weather360.ui.search;

public class SearchPlaceModule {
}
