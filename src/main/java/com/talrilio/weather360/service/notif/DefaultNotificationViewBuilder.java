/*
 * Supplies the concrete root layout to NotificationViewBuilder, which inflates it and stacks the
 * primary and secondary views inside it.
 */
package com.talrilio.weather360.service.notif;

import android.content.Context;
import android.widget.RemoteViews;

import com.talrilio.weatherwiz.R;

public class DefaultNotificationViewBuilder extends NotificationViewBuilder {
  public DefaultNotificationViewBuilder(Context context, RemoteViews primary, RemoteViews secondary) {
    super(context, primary, secondary);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.notification_layout;
  }
}
