package com.talrilio.weather360.ui.drawer.views;

/**
 * Module handed over when the injector of {@link LocationWidget} is created
 */
public class LocationWidgetModule {
}
