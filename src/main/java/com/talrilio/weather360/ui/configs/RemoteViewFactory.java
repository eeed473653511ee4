/*
 * Creates the notification view for a style, given a second style that some views also use.
 */
package com.talrilio.weather360.ui.configs;

import com.talrilio.weather360.data.repository.NotificationStyle;
import com.talrilio.weather360.service.notif.views.NotifRemoteView;

public interface RemoteViewFactory {

  NotifRemoteView createView(NotificationStyle mType, NotificationStyle otherType);
}
