/*
 * Logs a device restart for each broadcast it is given and asks ServiceLauncher to update the
 * background services, passing false.
 */
package com.talrilio.weather360.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrilio.weather360.di2.ServiceLauncher;

public class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        timber.log.Timber.d("Device restarted");
        ServiceLauncher.updateServices(context, false);
    }
}
