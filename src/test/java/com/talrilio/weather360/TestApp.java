package com.talrilio.weather360;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import localserver.LocalServers;

/**
 * Shared by the job tests: the local server replacements, and waiting for work that the app hands
 * to background schedulers and back to the main thread.
 */
public final class TestApp {

    private TestApp() {
    }

    /** Starts the local server replacements (once per JVM). */
    public static void startServers() throws java.io.IOException {
        LocalServers.start();
    }

    /** Runs the main looper until the condition holds, or fails after the timeout. */
    public static void waitUntil(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for a while, letting background work post its results. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
