package com.talrilio.weather360.ui.store.di;

/**
 * Has no members. An instance is passed to getBuyThemeSubcomponent when BuyThemeActivity injects.
 */
public class BuyThemeModule {
}
