package com.talrilio.weather360.data.datamining;

import android.content.Context;

import com.talrilio.weather360.domain.location.LocationListener;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Reports a sample for each location fix, off the main thread; stop() drops a report still
 * under way.
 */
public class DataMiningManager implements LocationListener {

    private final Context context;
    private final DataCollector collector;
    private final DataReporter reporter;
    private Subscription report;

    public DataMiningManager(Context context, DataCollector collector, DataReporter reporter) {
        this.context = context;
        this.collector = collector;
        this.reporter = reporter;
    }

    @Override
    public synchronized void stop() {
        if (report != null) {
            report.unsubscribe();
            report = null;
        }
    }

    @Override
    public synchronized void onLocationChanged(float latitude, float longitude) {
        report = Observable.fromCallable(() -> {
            reporter.report(context, collector.collect(context, latitude, longitude));
            return true;
        })
                .subscribeOn(Schedulers.io())
                .subscribe(sent -> timber.log.Timber.d("location report sent"),
                        error -> timber.log.Timber.w("location report failed: %s", error.getMessage()));
    }
}
