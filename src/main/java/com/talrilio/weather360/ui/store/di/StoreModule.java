package com.talrilio.weather360.ui.store.di;

/**
 * Has no members. An instance is passed to getStoreSubcomponent when StoreFragment injects.
 */
public class StoreModule {
}
