package com.talrilio.weather360.data.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talrilio.weather360.domain.connectivity.ConnectivityChecker;

/**
 * Connected when the active network is connected.
 */
public class ReminderStoreImpl implements ConnectivityChecker {

    private final Context context;

    public ReminderStoreImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isConnected() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
