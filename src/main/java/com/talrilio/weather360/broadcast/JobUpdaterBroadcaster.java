/*
 * Sends an implicit broadcast with a fixed job-updater action and no extras, from the context the
 * caller passes.
 */
package com.talrilio.weather360.broadcast;

import android.content.Context;
import android.content.Intent;

public class JobUpdaterBroadcaster {

    public static void sendJobUpdate(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.talrilio.weather360.bcr_job_updater");
        context.sendBroadcast(intent);
    }
}
