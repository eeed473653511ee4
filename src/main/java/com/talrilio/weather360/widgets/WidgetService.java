/*
 * Started, non-bindable service that keeps the widgets current by redrawing them through
 * WidgetUpdater. It redraws on each start, on every minute tick while the screen is on, when the
 * screen turns on, and after language or display-preference changes. onCreate injects dependencies
 * and registers the clock receiver, onStartCommand renews the preference subscriptions, and
 * onDestroy releases the updater, the subscriptions and the receiver. START_STICKY asks the system
 * to restart the service after killing it.
 */
package com.talrilio.weather360.widgets;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.talrilio.weather360.WeatherApplication;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.widgets.di.WidgetModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class WidgetService extends Service {

    @Inject RxPreferenceStoreImpl preferenceStore;
    @Inject WidgetUpdater widgetUpdater;
    /**
     * Holds the preference subscriptions; cleared and refilled on each start, and unsubscribed for
     * good in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private ClockReceiver clockReceiver;

    void onPrefChanged(Boolean bool) {
        Timber.i("pref changed");
        widgetUpdater.updateAllWidgets(getApplicationContext());
    }

    void onLangChanged(String bool) {
        Timber.i("lang changed");
        widgetUpdater.updateAllWidgets(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        WeatherApplication.getAppComponent(getApplicationContext()).plus(new WidgetModule())
            .inject(this);

        clockReceiver = new ClockReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        // Registered on the application context, and unregistered in onDestroy through that same
        // context.
        clockReceiver.register(getApplicationContext(), intentFilter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        widgetUpdater.dispose();
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        clockReceiver.unregister(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start redraws at once and then replaces the composite's subscriptions with fresh ones.
        widgetUpdater.updateAllWidgets(getApplicationContext());
        // clear unsubscribes the previous subscriptions but keeps the composite usable, so
        // repeated starts do not stack duplicate listeners.
        subscriptions.clear();
        subscriptions.add(
            preferenceStore.getChooseLanguage().asObservable().skip(1)
                .subscribe(this::onLangChanged, throwable -> Timber.e(throwable.getMessage())));
        // Each skip(1) applies to the stream built so far. The first one drops the clock format's
        // first value, and each later one drops the next leading item of the merged stream at that
        // point. debounce then waits for 4 quiet seconds and passes only the last item, so a burst
        // of changes causes one redraw, delivered on the main thread.
        subscriptions.add(preferenceStore.getClockFormat().asObservable().skip(1)
            .mergeWith(preferenceStore.getMeasurementUnit().asObservable()).skip(1)
            .mergeWith(preferenceStore.getFeelTemp().asObservable()).skip(1)
            .mergeWith(preferenceStore.getClockFormat().asObservable()).skip(1)
            .debounce(4L, TimeUnit.SECONDS)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onPrefChanged, throwable -> Timber.e(throwable.getMessage())));
        return START_STICKY;
    }

    /**
     * Inner, non-static receiver, so it can reach the service's widgetUpdater; screenOn starts
     * true and gates the minute ticks.
     */
    public class ClockReceiver extends BroadcastReceiver {
        public boolean registered;
        private boolean screenOn = true;

        public ClockReceiver() {
            Timber.i("ClockBroadCast");
        }

        /**
         * Register for the updates
         *
         * @param context  Context
         * @param filter   Filter to detect ACTION_TIME_TICK, ACTION_SCREEN_OFF ,ACTION_SCREEN_ON
         * @return The current (sticky) intent, if any
         */
        public Intent register(final Context context, final IntentFilter filter) {
            Timber.i("register");
            registered = true;
            return context.registerReceiver(this, filter);
        }

        /**
         * Unregister for the updates
         *
         * @param context Context
         * @return true if was registered
         */
        public boolean unregister(final Context context) {
            Timber.i("unregister");
            // The flag keeps a second unregister from reaching the context, which throws for a
            // receiver that is not registered.
            if (registered == true) {
                context.unregisterReceiver(this);
                registered = false;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Ticks are dropped while the screen is off, and the screen-on branch redraws at once
            // to make up for them.
            if (screenOn && intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                Timber.i("ACTION_TIME_TICK");
                widgetUpdater.updateAllWidgets(context);
            } else if (intent.getAction().compareTo(Intent.ACTION_SCREEN_ON) == 0) {
                Timber.i("ACTION_SCREEN_ON");
                screenOn = true;
                widgetUpdater.updateAllWidgets(context);
            } else if (intent.getAction().compareTo(Intent.ACTION_SCREEN_OFF) == 0) {
                Timber.i("ACTION_SCREEN_OFF");
                screenOn = false;
            }
        }
    }
}
