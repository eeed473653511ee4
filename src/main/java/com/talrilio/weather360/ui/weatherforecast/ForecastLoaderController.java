/*
 * Keeps one WeatherForecastPresenter across fragment recreation by getting it from a
 * support-library Loader instead of constructing it directly. loadForecast registers
 * PresenterLoaderCallbacks under a fixed loader ID, and when the loader delivers, the callbacks
 * store the presenter in both this controller and the fragment. bindView and stop then attach and
 * detach the fragment, so they need onLoadFinished to have run first. The callbacks reach the
 * context, fragment and controller only through weak references, so holding the callbacks does not
 * keep those objects reachable.
 */
package com.talrilio.weather360.ui.weatherforecast;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import mvp.loader.PresenterLoader;

public class ForecastLoaderController {
    /**
     * Set by the loader callbacks when the loader delivers, and cleared when the loader is reset.
     */
    private WeatherForecastPresenter presenter;

    private LoaderManager loaderManager(WeatherForecastFragment fragment) {
        return fragment.getLoaderManager();
    }

    public void stop() {
        presenter.detachView();
    }

    public void bindView(WeatherForecastFragment view) {
        presenter.attachView(view);
    }

    public void loadForecast(final WeatherForecastFragment view,
                             final Provider<WeatherForecastPresenter> presenterProvider) {
        // The loader gets the application context because a loader can outlive the activity.
        final Context appContext = view.getActivity().getApplicationContext();
        LoaderManager.LoaderCallbacks<WeatherForecastPresenter> callbacks
                = new PresenterLoaderCallbacks(appContext, view, this, presenterProvider);
        final int LOADER_ID = 517;
        // When the fragment is recreated, initLoader reuses the existing loader with this ID and
        // its presenter. onCreateLoader runs only when no such loader exists, and it never reads
        // the null arguments.
        loaderManager(view).initLoader(LOADER_ID, null, callbacks);
    }

    private static class PresenterLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<WeatherForecastPresenter> {

        /**
         * onLoadFinished can be delivered more than once for the same loader, so this flag limits
         * the field assignments to the first delivery for this callbacks object.
         */
        private boolean loaded = false;
        private WeakReference<Context> contextRef = null;
        private WeakReference<WeatherForecastFragment> fragmentRef = null;
        private WeakReference<ForecastLoaderController> controllerRef = null;
        private Provider<WeatherForecastPresenter> presenterProvider = null;

        PresenterLoaderCallbacks(Context appContext,
                                 WeatherForecastFragment view,
                                 ForecastLoaderController controller,
                                 Provider<WeatherForecastPresenter> presenterProvider) {
            this.contextRef = new WeakReference<>(appContext);
            this.fragmentRef = new WeakReference<>(view);
            this.controllerRef = new WeakReference<>(controller);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<WeatherForecastPresenter> onCreateLoader(int id, Bundle args) {
            return new PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoadFinished(Loader<WeatherForecastPresenter> loader, WeatherForecastPresenter data) {
            if (!loaded) {
                // Both fields get the same instance, so the controller's bindView and stop act on
                // the presenter the fragment uses.
                controllerRef.get().presenter = data;
                fragmentRef.get().presenter = data;
                loaded = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<WeatherForecastPresenter> loader) {
            controllerRef.get().presenter = null;
            fragmentRef.get().presenter = null;
        }
    }
}
