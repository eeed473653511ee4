/*
 * Application class that builds the dependency graph in onCreate and injects its own fields. It
 * then initialises Fabric, JodaTimeAndroid and the DBFlow databases, and wires two preference
 * streams: the chosen language sets the app locale, and later update-interval changes trigger a
 * job-id subscription. Static helpers reach the component and leak watcher by casting the
 * application context. The component, leak watcher and injected fields are set only in onCreate,
 * so reads before it has run see null.
 */
package com.talrilio.weather360;

import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.onesignal.t;
import com.raizlabs.android.dbflow.config.DatabaseWeatherGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.talrilio.forecastapi.WeatherService;
import com.talrilio.weather.database.currentcondition.SQLiteProvider;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.di.AppComponentImpl;
import com.talrilio.weather360.di.AppModule;
import com.talrilio.weather360.di.BillingModule;
import com.talrilio.weather360.di.ServiceModule;
import com.talrilio.weather360.di2.LocaleManager;
import com.talrilio.weather360.di2.init.AppInitializer;
import com.talrilio.weather360.domain.location.LocationListener;
import com.talrilio.weather360.domain.theme.ThemeRepository;
import com.talrilio.weather360.service.Job.JobAction;
import com.talrilio.weather360.service.Job.UpdateJobIdSource;
import com.talrilio.weatherwiz.R;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.util.Locale;

import dagger.Lazy;
import io.fabric.sdk.android.Fabric;
import rx.Subscription;
import timber.log.Timber;

public class WeatherApplication extends MultiDexApplication {
    private AppComponent appComponent;
    private RefWatcher refWatcher;

    /**
     * These fields are package-private so WeatherApplicationMembersInjector can assign them; all
     * are null until appComponent.inject(this) runs in onCreate.
     */
    ThemeRepository themeRepository;
    /**
     * Holds the live locale-preference subscription so updateLocaleSubscription can drop it before
     * creating another.
     */
    private Subscription subscription = null;
    private Tracker tracker;

    LocationListener locationListener;
    RxPreferenceStoreImpl preferences;
    UpdateJobIdSource jobIdSource;
    JobAction jobAction;
    Lazy<com.talrilio.weather360.logging.loggers.NullLogger> lazyNullLogger;
    Lazy<com.talrilio.weather360.logging.loggers.FileLogger> lazyFileLogger;
    Lazy<com.talrilio.weather360.logging.loggers.CrashLogger> lazyCrashLogger;
    Lazy<com.talrilio.weather360.logging.loggers.DebugLogger> lazyDebugLogger;
    Lazy<com.talrilio.weather360.logging.loggers.ReleaseLogger> lazyReleaseLogger;

    /**
     * Casts the application context, so it throws ClassCastException if the app's Application is
     * some other class, and it returns null before onCreate has built the component.
     */
    public static AppComponent getAppComponent(Context context) {
        return ((WeatherApplication) context.getApplicationContext()).appComponent();
    }


    /**
     * The names other callers use for getAppComponent.
     */
    public static AppComponent getComponent(Context context) {
        return getAppComponent(context);
    }

    public static AppComponent get(Context context) {
        return getAppComponent(context);
    }

    /**
     * Null before onCreate and in the LeakCanary analyzer process, where onCreate returns before
     * install.
     */
    public static RefWatcher getRefWatcher(Context context) {
        WeatherApplication application = (WeatherApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    private AppComponent appComponent() {
        return appComponent;
    }

    private void initConfig() {
    }

    /**
     * Each get creates that logger on first access, then log is called on it; the other three lazy
     * loggers are not touched here.
     */
    private void resetDatabases() {
        lazyFileLogger.get().log();
        lazyNullLogger.get().log();
    }


    /**
     * Two distinct AppModule classes and two ServiceModule classes are used: the di ones go to
     * appModule and networkModule, and the logging and service ones go to loggingModule and
     * serviceModule.
     */
    private AppComponent buildAppComponent() {
        return AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .networkModule(new ServiceModule())
                .loggingModule(new com.talrilio.weather360.logging.AppModule())
                .locationModule(new LocationModule())
                .serviceModule(new com.talrilio.weather360.service.ServiceModule())
                .billingModule(new BillingModule())
                .build();
    }

    private void updateLocaleSubscription() {
        // Unsubscribing the old subscription first keeps a single listener, so repeated
        // configuration changes do not stack locale updates.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = preferences.getChooseLanguage().asObservable()
                .subscribe(LocaleUpdateAction.create(this), LogErrorAction.getInstance());
    }

    /**
     * Synchronized so that threads calling at once before first creation still share one tracker
     * built from the global_tracker XML resource; later calls return the cached one.
     */
    public synchronized Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

    void changeLocale(String localeCode) {
        // new Locale takes the code as a language, so "de" gives German with no country; a null
        // code throws NullPointerException here.
        LocaleManager.setLocale(new Locale(localeCode));
        LocaleManager.applyLocale(this, getBaseContext().getResources().getConfiguration());
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLocaleSubscription();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The component must be built and injected first, because resetDatabases,
        // locationListener, preferences, jobAction and themeRepository below all read injected
        // fields.
        appComponent = buildAppComponent();
        appComponent.inject(this);

        Fabric.with(this, new com.b.a.a_2());
        t.a(this).a();
        net.danlew.android.joda.JodaTimeAndroid.init(this);

        FlowManager.init(new FlowConfig.Builder(getApplicationContext())
                .addDatabaseHolder(DatabaseWeatherGeneratedDatabaseHolder.class)
                .openDatabasesOnInit(true)
                .build());

        FlowLog.setMinimumLoggingLevel(FlowLog.Level.W);

        // Each provider gets its own try, so one failing database setup is printed and skipped
        // without stopping the others or app start.
        try {
            new SQLiteProvider(WeatherService.Provider.FORECASTIO.toString()).a();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            new SQLiteProvider(WeatherService.Provider.WWO.toString()).a();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            new SQLiteProvider(WeatherService.Provider.YRNO.toString()).a();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            new SQLiteProvider(WeatherService.Provider.IBM.toString()).a();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initConfig();
        resetDatabases();

        AppInitializer.initialize(this);

        // In the LeakCanary analyzer process everything up to here still runs, but the leak
        // watcher, location, locale, job and theme steps are skipped.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }

        refWatcher = LeakCanary.install(this);

        locationListener.stop();

        updateLocaleSubscription();

        jobAction.run();


        // skip(1) drops the first emission, so only later interval values reach onNext, which
        // ignores the value itself and subscribes to observeJobId; an error is logged and falls
        // back to observeExistingJob, after which this stream ends.
        preferences.getUpdateInterval().asObservable()
                .skip(1)
                .subscribe(new rx.Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(String location) {
                        Timber.d("cronUpdateLocations.update() called", new Object[0]);
                        jobIdSource.observeJobId().subscribe();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e.getMessage());
                        jobIdSource.observeExistingJob().subscribe();
                    }
                });

        themeRepository.clearTheme();
    }

}
