// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics, logException a(Throwable)): logs locally, reports nothing.
package com.b.a;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class a_2 extends Kit {

    public static void a(Throwable throwable) {
        Log.w("Crashlytics", "logException", throwable);
    }
}
