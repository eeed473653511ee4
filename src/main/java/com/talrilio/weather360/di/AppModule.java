/*
 * Supplies app-wide objects from the one WeatherApplication it is built with: the application, its
 * application context, a SystemConfig seeded from the default_language string resource, a new
 * DefaultPreferences, the shared main-thread scheduler and a new BillingServiceImpl. The factories
 * in this package call these methods again on every get(), with nothing cached here.
 */
package com.talrilio.weather360.di;

import android.app.Application;
import android.content.Context;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.data.scheduler.DefaultPreferences;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.entity.SystemConfig;
import com.talrilio.weather360.service.bitmap.BillingService;
import com.talrilio.weather360.service.bitmap.BillingServiceImpl;
import com.talrilio.weatherwiz.R;

public class AppModule {

    private final WeatherApplication application;

    public AppModule(WeatherApplication mainApp) {
        application = mainApp;
    }

    public Application provideApplication() {
        return application;
    }

    public Context provideContext() {
        return application.getApplicationContext();
    }

    SystemConfig provideSystemConfig(Context context) {
        // The string is looked up through the given context each call, so it follows the resource
        // configuration in force at that moment.
        return new SystemConfig(context.getResources().getString(R.string.default_language));
    }

    public SubscribeScheduler providePreferences() {
        return new DefaultPreferences();
    }

    public ObserveScheduler provideSchedulerProvider() {
        // Returns the same singleton on every call rather than building a new object.
        return MainThreadScheduler.getInstance();
    }

    BillingService provideBillingService(Context context) {
        return new BillingServiceImpl((Application) context);
    }

}
