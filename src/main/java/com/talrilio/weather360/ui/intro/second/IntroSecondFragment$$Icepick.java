/*
 * Saves six fields of an IntroSecondFragment into a Bundle and restores them, each under a key
 * equal to its field name. On save the superclass writes first, and on restore the fields are set
 * before the superclass restore runs.
 */
package com.talrilio.weather360.ui.intro.second;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class IntroSecondFragment$$Icepick<T extends IntroSecondFragment> extends d.b_2.b_3<T> {
    private static final Map<String, Object> BUNDLERS = new HashMap<>();
    private static final d.b_2.a_2 HELPER = new d.b_2.a_2(
            "com.talrilio.weather360.ui.intro.second.IntroSecondFragment$$Icepick.", BUNDLERS);

    @Override
    public void restore(T target, Bundle state) {
        // A null Bundle means there is no saved state. The fields keep their initial values, and
        // the superclass restore is skipped as well.
        if (state == null) {
            return;
        }
        target.loadingVisibility = HELPER.b(state, "loadingVisibility");
        target.circleText = HELPER.c(state, "circleText");
        target.iconRes = HELPER.b(state, "iconRes");
        target.isViewUp = HELPER.a(state, "isViewUp");
        target.locatingDone = HELPER.a(state, "locatingDone");
        target.manualSearch = HELPER.a(state, "manualSearch");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        // These are the same six keys that restore reads. A field added to one method without the
        // other would be lost, or read back from a missing key, after recreation.
        HELPER.a(state, "loadingVisibility", target.loadingVisibility);
        HELPER.a(state, "circleText", target.circleText);
        HELPER.a(state, "iconRes", target.iconRes);
        HELPER.a(state, "isViewUp", target.isViewUp);
        HELPER.a(state, "locatingDone", target.locatingDone);
        HELPER.a(state, "manualSearch", target.manualSearch);
    }
}
