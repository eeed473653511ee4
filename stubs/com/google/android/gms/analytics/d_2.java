// Stand-in for Google Analytics' HitBuilders (d_2), with ScreenViewBuilder (c_2, build a()).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {

    private d_2() {
    }

    public static class c_2 {

        public Map<String, String> a() {
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
