/*
 * Builds a new ReactiveLocationProvider from the given Context on every call, with no caching.
 */
package com.talrilio.weather360;

import android.content.Context;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public class LocationModule {
    public ReactiveLocationProvider provideReactiveLocation(Context context) {
        return new ReactiveLocationProvider(context);
    }
}
