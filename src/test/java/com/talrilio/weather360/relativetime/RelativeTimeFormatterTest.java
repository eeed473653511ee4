/*
 * Checks that RelativeTimeFormatter phrases a past epoch-millisecond time relative to the current
 * clock, in minutes and in hours.
 */
package com.talrilio.weather360.relativetime;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelativeTimeFormatterTest {

    @Test
    public void lastUpdateIsToldRelativeToNow() {
        RelativeTimeFormatter formatter = new RelativeTimeFormatter(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // The extra 500 ms keeps the elapsed time just past the whole amount, so 300,500 ms plus
        // the short delay before the call still reads as 5 minutes.
        assertEquals("5 minutes ago", formatter.relativeTime(now - 5 * 60 * 1000 - 500));
        assertEquals("2 hours ago", formatter.relativeTime(now - 2 * 60 * 60 * 1000 - 500));
    }
}
