/*
 * Maps each notification style to a color integer parsed from a hex string, with a separate fixed
 * default color for callers that have no style.
 */
package com.talrilio.weather360.service.notif;

import android.graphics.Color;

import com.talrilio.weather360.data.repository.NotificationStyle;

public class NotificationColors {
    public static int defaultColor() {
        return Color.parseColor("#FFFFFF");
    }

    public static int colorForStyle(NotificationStyle style) {
        int color;
        // Weekly2, SunMoon and any other style share one color; a null style throws
        // NullPointerException at the switch.
        switch (style) {
            case Hourly1:
                color = Color.parseColor("#546E7A");
                break;
            case Weekly1:
                color = Color.parseColor("#00ACC1");
                break;
            case Weekly2:
                color = Color.parseColor("#29B6F6");
                break;
            case SunMoon:
                color = Color.parseColor("#29B6F6");
                break;
            default:
                color = Color.parseColor("#29B6F6");
                break;
        }
        return color;
    }
}
