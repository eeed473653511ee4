/*
 * Wraps the RemoteViews tree from a NotificationViewBuilder into a Notification, using the same
 * tree for both the collapsed and the expanded layout.
 */
package com.talrilio.weather360.service.notif;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.talrilio.weatherwiz.R;

public class NotificationBuilder {
    private final Context context;
    private final NotificationViewBuilder views;

    public NotificationBuilder(Context context, NotificationViewBuilder views) {
        this.context = context;
        this.views = views;
    }

    /**
     * The level goes with the small icon resource and picks the icon image by level;
     * NotificationService passes a non-negative temperature-based value here.
     */
    public Notification build(int smallIconLevel) {
        RemoteViews rv = views.build();
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.notif_temp, smallIconLevel)
                .setCustomContentView(rv)
                .setCustomBigContentView(rv)
                .build();
    }
}
