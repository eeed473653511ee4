/*
 * Checks that a boot-completed broadcast starts four of the app's services. The test clears
 * Robolectric's record of started services, sends the broadcast and lets pending work run. It then
 * drains the started-service queue into a list of class names and asserts that each expected
 * service appears in it.
 */
package com.talrilio.weather360.broadcast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talrilio.weather360.TestApp;
import com.talrilio.weather360.service.Job.KeepCronJobAliveService;
import com.talrilio.weather360.service.autolocate.AutoLocateService;
import com.talrilio.weather360.service.notif.NotificationService;
import com.talrilio.weather360.widgets.WidgetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 33: after a reboot the app's long-running services start again. */
@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {

    @Test
    public void bootStartsTheNotificationWidgetAutoLocateAndKeepAliveServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Services started while the application was being set up are dropped here, so only starts
        // caused by the broadcast are counted.
        shadowOf(app).clearStartedServices();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestApp.settle(100);

        List<String> started = new ArrayList<>();
        // getNextStartedService removes and returns the oldest recorded start and returns null
        // once none remain, which ends the loop.
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null;
                intent = shadowOf(app).getNextStartedService()) {
            started.add(intent.getComponent().getClassName());
        }
        // The whole list is the failure message, so a missing service shows what did start; order
        // and extra services are not checked.
        assertTrue(started.toString(), started.contains(NotificationService.class.getName()));
        assertTrue(started.toString(), started.contains(WidgetService.class.getName()));
        assertTrue(started.toString(), started.contains(AutoLocateService.class.getName()));
        assertTrue(started.toString(), started.contains(KeepCronJobAliveService.class.getName()));
    }
}
