package com.talrilio.weather360.relativetime;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Turns the time of the last weather update into text such as "5 minutes ago".
 */
public class RelativeTimeFormatter {

    public RelativeTimeFormatter(Context context) {
    }

    public String relativeTime(long millis) {
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
