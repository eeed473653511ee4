/*
 * Refreshes the home-screen weather widgets of three sizes, finding each set through its handler
 * class. For each placed widget it reads the stored WidgetInfo to find its city and fetches
 * weather through the use case. It then hands the result to renderWeather, which builds a view
 * from the WidgetViewFactory, loads it off the main thread and pushes it to AppWidgetManager.
 * Failed fetches and deleted cities get a size-matched no-city view instead. Fetch subscriptions
 * collect in one CompositeSubscription shared by all calls until dispose cancels them.
 */
package com.talrilio.weather360.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;
import android.widget.RemoteViews;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.domain.repository.weather.CityWeatherUseCase;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WidgetInfo;
import com.talrilio.weather360.domain.entity.widget.CityWidget;
import com.talrilio.weather360.domain.entity.widget.WidgetSizes;
import com.talrilio.weather360.widgets.model.WidgetWeather;
import com.talrilio.weather360.widgets.views.WidgetBaseView;
import com.talrilio.weather360.widgets.views.nocity.Widget2x1NoCity;
import com.talrilio.weather360.widgets.views.nocity.Widget4x1NoCity;
import com.talrilio.weather360.widgets.views.nocity.Widget4x2NoCity;

public class WidgetUpdater {
    /**
     * Per-widget settings store. WidgetInfo records are read by widget id and written back in
     * updateAutoLocatedWidgets.
     */
    private PreferenceStoreImpl widgetInfoRepository;
    private CityWeatherUseCase weatherRepository;
    /**
     * Holds every fetch subscription started by updateAllWidgets. After dispose has unsubscribed
     * it, RxJava's CompositeSubscription unsubscribes anything added later straight away.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Builds the size-specific WidgetBaseView for each render.
     */
    private WidgetViewFactory component;

    public WidgetUpdater(Context context, CityWeatherUseCase weatherRepository, PreferenceStoreImpl widgetInfoRepository, WidgetViewFactory component) {
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        this.weatherRepository = weatherRepository;
        this.widgetInfoRepository = widgetInfoRepository;
        this.component = component;
    }


    /**
     * Returns null when no WidgetInfo is stored for the id, and callers treat that as a widget
     * with no city to show. A stored record is expected to carry a non-null city wrapper, since
     * getCity() is dereferenced unchecked.
     */
    private City findCity(int appId) {
        WidgetInfo widgetInfo = widgetInfoRepository.getWidgetInfo(appId);
        City city = null;
        if (widgetInfo != null) {
            city = widgetInfo.getCity().city();
        }
        return city;
    }

    private void updateWidget(Context context, int appWidgetId, RemoteViews remoteViews) {
        AppWidgetManager.getInstance(context)
                .updateAppWidget(appWidgetId, remoteViews);
    }

    private void renderWeather(Context context, int widgetId, WidgetWeather widgetWeather, WidgetSizes widgetSize) {
        WidgetBaseView view = component.createWidgetView(widgetId, widgetSize);
        // The click intent is set before loading, so the view pushed later already carries it when
        // the weather content is filled in.
        view.setConfigClickIntent(widgetId, widgetSize);

        // With null weather nothing is pushed and the widget keeps what it showed before.
        // Otherwise loadWeather runs on the io scheduler, the AppWidgetManager update runs on the
        // main thread, and a load error only logs its message.
        if (widgetWeather != null) {
            view.loadWeather(widgetWeather)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(UpdateWidgetAction2.create(context, widgetId, view), LogErrorAction.getInstance());
        }
    }

    /**
     * AppWidgetManager returns the ids of all placed widgets bound to that provider class, or an
     * empty array when none are placed. In that case the callers' loops do nothing.
     */
    private int[] getWidgetIds(Context context, Class cls) {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, cls);
        return widgetManager.getAppWidgetIds(componentName);
    }

    /**
     * A second call does nothing because of the isUnsubscribed check. Afterwards the composite
     * cannot hold new subscriptions.
     */
    public void dispose() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * The three loops differ only in size. Widgets without a stored city are skipped, and each of
     * the rest gets one fetch. Example: 2x1 ids 5, 7 and 9 with no WidgetInfo for 7 start two
     * fetches, for 5 and 9, and both go into subscriptions.
     */
    public void updateAllWidgets(final Context context) {
        timber.log.Timber.i("updateAllWidget");
        final int ids2x1[] = getWidgetIds(context, WidgetHandler2x1.class);
        final int ids4x1[] = getWidgetIds(context, WidgetHandler4x1.class);
        final int ids4x2[] = getWidgetIds(context, WidgetHandler4x2.class);

        for (final int i : ids2x1) {
            final City city = findCity(i);
            if (city != null) {

                // Every onNext re-renders, so an observable that emits more than once redraws the
                // widget each time. Completion needs no action.
                subscriptions.add(weatherRepository.executeWithTransform(city)
                        .subscribe(new rx.Observer<Weather>() {
                            public void onWeather(Weather weather) {
                                renderWeather(context, i, new WidgetWeather(weather), WidgetSizes.Widget_2x1);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.w("updateAllWidget", "ids2x1", e);
                                // On failure the no-city view is pushed directly here rather than
                                // through renderWeather, so it does not wait for any view loading.
                                WidgetUpdater.this.updateWidget(context, i, new Widget2x1NoCity(context));
                            }

                            @Override
                            public void onNext(Weather weather) {
                                onWeather(weather);
                            }
                        })
                );
            }

        }
        for (final int i : ids4x1) {
            final City city = findCity(i);
            if (city != null) {
                subscriptions.add(weatherRepository.executeWithTransform(city)
                        .subscribe(new rx.Observer<Weather>() {
                            public void onWeather(Weather weather) {
                                renderWeather(context, i, new WidgetWeather(weather), WidgetSizes.Widget_4x1);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.w("updateAllWidget", "ids4x1", e);
                                WidgetUpdater.this.updateWidget(context, i, new Widget4x1NoCity(context));
                            }

                            @Override
                            public void onNext(Weather weather) {
                                onWeather(weather);
                            }
                        })
                );
            }

        }


        for (final int i : ids4x2) {
            final City city = findCity(i);
            if (city != null) {

                subscriptions.add(weatherRepository.executeWithTransform(city)
                        .subscribe(new rx.Observer<Weather>() {
                            public void onWeather(Weather weather) {
                                renderWeather(context, i, new WidgetWeather(weather), WidgetSizes.Widget_4x2);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.w("updateAllWidget", "ids4x2", e);
                                WidgetUpdater.this.updateWidget(context, i, new Widget4x2NoCity(context));
                            }

                            @Override
                            public void onNext(Weather weather) {
                                onWeather(weather);
                            }
                        })
                );
            }

        }
    }

    /**
     * Only the on-screen views change. The stored WidgetInfo still names the city, so a later
     * updateAllWidgets fetches it again. city.getId() must be non-null, since equals is called on
     * it and compared against each widget's City.id().
     */
    public void deleteWidget(Context context, CityWidget city) {
        timber.log.Timber.w("deleteWidget: %s", city.getName());
        // Fetched once and reused by all three loops.
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        {
            for (int i : getWidgetIds(context, WidgetHandler2x1.class)) {
                City widgetCity = findCity(i);
                if (widgetCity != null && city.getId().equals(widgetCity.id())) {
                    widgetManager.updateAppWidget(i, new Widget2x1NoCity(context));
                }
            }
        }

        {
            for (int i : getWidgetIds(context, WidgetHandler4x1.class)) {
                City widgetCity = findCity(i);
                if (widgetCity != null && city.getId().equals(widgetCity.id())) {
                    widgetManager.updateAppWidget(i, new Widget4x1NoCity(context));
                }
            }
        }

        {
            for (int i : getWidgetIds(context, WidgetHandler4x2.class)) {
                City widgetCity = findCity(i);
                if (widgetCity != null && city.getId().equals(widgetCity.id())) {
                    widgetManager.updateAppWidget(i, new Widget4x2NoCity(context));
                }
            }
        }

    }

    /**
     * widgetWeather and its city must be non-null whenever at least one widget is auto-located.
     * Every stored city needs a non-null id, because equals is called on it.
     */
    public void updateAutoLocatedWidgets(Context context, WidgetWeather widgetWeather) {

        final int ids2x1[] = getWidgetIds(context, WidgetHandler2x1.class);
        final int ids4x1[] = getWidgetIds(context, WidgetHandler4x1.class);
        final int ids4x2[] = getWidgetIds(context, WidgetHandler4x2.class);

        // Widgets that follow the device location take over the newly located city.
        for (final int i : ids2x1) {
            WidgetInfo widgetInfo = widgetInfoRepository.getWidgetInfo(i);
            if (widgetInfo != null) {
                if (widgetInfo.getCity().getId().equals("AUTO_LOCATED")) {
                    widgetInfo.setCity(new CityWidget(widgetWeather.getCity().city()));
                    // Saving before the refresh matters. updateAllWidgets reads the city through
                    // findCity, so it now fetches weather for the located city.
                    widgetInfoRepository.setWidgetInfo(widgetInfo);
                }
            }
        }

        for (final int i : ids4x1) {
            WidgetInfo widgetInfo = widgetInfoRepository.getWidgetInfo(i);
            if (widgetInfo != null) {
                if (widgetInfo.getCity().getId().equals("AUTO_LOCATED")) {
                    widgetInfo.setCity(new CityWidget(widgetWeather.getCity().city()));
                    widgetInfoRepository.setWidgetInfo(widgetInfo);
                }

            }
        }

        for (final int i : ids4x2) {
            WidgetInfo widgetInfo = widgetInfoRepository.getWidgetInfo(i);
            if (widgetInfo != null) {
                if (widgetInfo.getCity().getId().equals("AUTO_LOCATED")) {
                    widgetInfo.setCity(new CityWidget(widgetWeather.getCity().city()));
                    widgetInfoRepository.setWidgetInfo(widgetInfo);
                }
            }
        }

        // This refreshes every placed widget with a city, not just the auto-located ones, so each
        // call starts a fetch for all of them.
        updateAllWidgets(context);

    }

}
