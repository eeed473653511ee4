/*
 * Declares the hook that injects dependencies into a NotificationService.
 */
package com.talrilio.weather360.service.notif.injection;

import com.talrilio.weather360.service.notif.NotificationService;

public interface NotificationServiceInjector {
    void inject(NotificationService notifService);
}
