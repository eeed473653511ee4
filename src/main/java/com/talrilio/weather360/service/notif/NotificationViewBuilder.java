/*
 * Combines two RemoteViews into one root RemoteViews whose layout is chosen by the subclass
 * through getLayoutId.
 */
package com.talrilio.weather360.service.notif;

import android.content.Context;
import android.widget.RemoteViews;

import com.talrilio.weatherwiz.R;

public abstract class NotificationViewBuilder {
    private final Context context;
    private final RemoteViews primaryViews;
    private final RemoteViews secondaryViews;
    private String tag = getClass().getSimpleName();

    public NotificationViewBuilder(Context context, RemoteViews primaryViews, RemoteViews
            secondaryViews) {
        // Keeps the application context so the builder does not retain the caller's context; only
        // the package name is read from it.
        this.context = context.getApplicationContext();
        this.primaryViews = primaryViews;
        this.secondaryViews = secondaryViews;
    }

    public RemoteViews build() {
        int layoutId = getLayoutId();
        RemoteViews rootViews = new RemoteViews(context.getPackageName(), layoutId);
        // Clears any children the layout declares under notification_root, so the primary view
        // comes first, followed by the secondary.
        rootViews.removeAllViews(R.id.notification_root);
        rootViews.addView(R.id.notification_root, primaryViews);
        rootViews.addView(R.id.notification_root, secondaryViews);

        return rootViews;
    }

    protected abstract int getLayoutId();
}
