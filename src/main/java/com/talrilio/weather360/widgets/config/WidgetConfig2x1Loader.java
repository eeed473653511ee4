/*
 * Keeps a WidgetConfig2x1Presenter alive across activity recreation by holding it in a support
 * LoaderManager loader. initLoader registers callbacks that, once the loader delivers, write the
 * same presenter into both this object and the activity. attach then starts a widget load with the
 * activity as the view, and detach releases the view. Both attach and detach read the presenter
 * field, so they depend on onLoadFinished having run first.
 */
package com.talrilio.weather360.widgets.config;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

public class WidgetConfig2x1Loader {

    private WidgetConfig2x1Presenter presenter;

    private LoaderManager getLoaderManager(WidgetConfig2x1 activity) {
        return activity.getSupportLoaderManager();
    }

    public void detach() {
        presenter.detachView();
    }

    public void attach(WidgetConfig2x1 activity) {
        presenter.loadWidgets(activity);
    }

    public void initLoader(WidgetConfig2x1 activity, javax.inject.Provider<WidgetConfig2x1Presenter> presenterProvider) {
        Context context = activity.getApplicationContext();
        // Each call builds fresh callbacks; when a loader with id 505 already exists, the
        // LoaderManager keeps it and reports its presenter to these new callbacks.
        getLoaderManager(activity).initLoader(505, null, new WidgetConfig2x1Loader.LoaderCallbacks(context, activity, this, presenterProvider));
    }

    private static class LoaderCallbacks implements LoaderManager.LoaderCallbacks<WidgetConfig2x1Presenter> {
        /**
         * The flag lives in each callbacks instance, so only the first delivery is stored and a
         * later onLoadFinished for the same activity leaves both fields unchanged.
         */
        private boolean loaded = false;
        private WeakReference<Context> contextRef = null;
        private WeakReference<WidgetConfig2x1> activityRef = null;
        private WeakReference<WidgetConfig2x1Loader> loaderRef = null;
        private javax.inject.Provider<WidgetConfig2x1Presenter> presenterProvider = null;

        LoaderCallbacks(Context context, WidgetConfig2x1 activity, WidgetConfig2x1Loader loader, javax.inject.Provider<WidgetConfig2x1Presenter> presenterProvider) {
            this.contextRef = new WeakReference<>(context);
            this.activityRef = new WeakReference<>(activity);
            this.loaderRef = new WeakReference<>(loader);
            this.presenterProvider = presenterProvider;
        }

        @Override public Loader<WidgetConfig2x1Presenter> onCreateLoader(int id, Bundle args) {
            return new mvp.loader.PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override public void onLoaderReset(Loader<WidgetConfig2x1Presenter> loader) {
            loaderRef.get().presenter = null;
            activityRef.get().presenter = null;
        }

        @Override public void onLoadFinished(Loader<WidgetConfig2x1Presenter> loader, WidgetConfig2x1Presenter data) {
            if (!loaded) {
                loaderRef.get().presenter = data;
                activityRef.get().presenter = data;
                loaded = true;
            }
        }
    }
}
