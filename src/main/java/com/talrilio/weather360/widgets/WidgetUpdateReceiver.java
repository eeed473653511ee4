/*
 * Routes app and system broadcasts to widget, notification and update work. Each broadcast first
 * injects the dependencies, then compares the action string and runs at most one branch; an action
 * that matches no branch does nothing.
 */
package com.talrilio.weather360.widgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.broadcast.AutoLocationBroadcaster;
import com.talrilio.weather360.broadcast.RemovedCityBroadcaster;
import com.talrilio.weather360.data.repository.RxPreferences;
import com.talrilio.weather360.di2.ServiceLauncher;
import com.talrilio.weather360.service.Job.UpdateCheck;
import com.talrilio.weather360.widgets.di.WidgetModule;
import com.talrilio.weather360.domain.entity.widget.CityWidget;
import com.talrilio.weather360.widgets.model.WidgetWeather;

import javax.inject.Inject;

import timber.log.Timber;

public class WidgetUpdateReceiver extends BroadcastReceiver {

    @Inject WidgetUpdater widgetUpdater;
    @Inject RxPreferences settings;
    @Inject UpdateCheck jobRunner;

    private boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo =
            ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injection runs on every call, before any injected field is read.
        WeatherApplication.getAppComponent(context).plus(new WidgetModule()).inject(this);

        if (intent.getAction()
            .compareTo("com.talrilio.weather360.brc_weather_updated_widget") == 0
            || intent.getAction().compareTo(Intent.ACTION_BOOT_COMPLETED) == 0) {
            Timber.d("update service call widget update");
            widgetUpdater.updateAllWidgets(context);
            // The stored setting decides whether the notification service also starts after a
            // weather update or a boot.
            if ((Boolean) settings.getWeatherInNotification().get()) {
                ServiceLauncher.startNotificationService(context, true);
            }
        }
        else if (intent.getAction().compareTo(RemovedCityBroadcaster.REMOVED_CITY_ACTION) == 0) {
            // The extra is read as a CityWidget parcel, and the widgets for that city are removed.
            widgetUpdater.deleteWidget(context,
                (CityWidget) intent.getExtras().getParcelable(RemovedCityBroadcaster.CITY_EXTRA));
        }

        else if (intent.getAction()
            .compareTo(AutoLocationBroadcaster.AUTO_LOCATION_UPDATED_ACTION) == 0) {

            // Started here without checking the notification setting, unlike the weather-updated
            // branch.
            ServiceLauncher.startNotificationService(context, true);

            WidgetWeather weatherWidgetEntity =  intent.getParcelableExtra(
                AutoLocationBroadcaster.AUTO_LOCATION_WEATHER_EXTRA);

            // The weather parcel goes only to the widgets that follow the device location.
            widgetUpdater.updateAutoLocatedWidgets(context, weatherWidgetEntity);

        } else if (intent.getAction().compareTo(ConnectivityManager.CONNECTIVITY_ACTION) == 0) {
            Timber.d("Network status changed");
            // Update checks run only when a network is actually connected, not on every
            // connectivity change.
            if (isNetworkConnected(context))
                jobRunner.checkUpdate();
        } else if (intent.getAction().compareTo("com.talrilio.weather360.bcr_job_updater") == 0) {
            ServiceLauncher.startRepositoryUpdate(context);
        }
    }
}
