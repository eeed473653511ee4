// Stand-in for Google Analytics' Tracker (setScreenName a(String), send a(Map)): records nothing outside the app.
package com.google.android.gms.analytics;

import java.util.Map;

public final class Tracker {

    Tracker() {
    }

    public void a(String screenName) {
    }

    public void a(Map<String, String> hit) {
    }
}
