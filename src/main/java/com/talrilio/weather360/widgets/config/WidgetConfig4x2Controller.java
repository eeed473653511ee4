/*
 * Keeps a WidgetConfig4x2Presenter across recreation of the screen by holding it in a support
 * LoaderManager loader. initLoader must run first. It registers loader 507, whose callbacks create
 * the presenter through PresenterLoader and, once loading finishes, store it in both this
 * controller and the view. loadConfig attaches the view to that presenter, which starts its
 * installed-widgets query, and release detaches it; both depend on the presenter having been
 * delivered and not cleared by a reset.
 */
package com.talrilio.weather360.widgets.config;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class WidgetConfig4x2Controller {

    private WidgetConfig4x2Presenter presenter;

    private LoaderManager getLoaderManager(WidgetConfig4x2 view) {
        return view.getSupportLoaderManager();
    }

    public void release() {
        presenter.detachView();
    }

    public void loadConfig(WidgetConfig4x2 view) {
        presenter.attachView(view);
    }

    public void initLoader(WidgetConfig4x2 view, Provider<WidgetConfig4x2Presenter> presentProvider) {
        Context context = view.getApplicationContext();
        // Id 507 keeps this loader apart from the 4x1 one. An existing loader with this id is
        // reused rather than recreated, so the presenter outlives a configuration change.
        getLoaderManager(view).initLoader(507, null, new WidgetConfig4x2LoaderCallbacks(context, view, this, presentProvider));
    }

    private static class WidgetConfig4x2LoaderCallbacks implements LoaderManager.LoaderCallbacks<WidgetConfig4x2Presenter> {
        private boolean loaded = false;
        private WeakReference<Context> contextRef = null;
        /**
         * Held weakly, so the callbacks retained by the LoaderManager do not by themselves keep
         * the context, view or controller alive.
         */
        private WeakReference<WidgetConfig4x2> configRef = null;
        private WeakReference<WidgetConfig4x2Controller> controllerRef = null;
        private Provider<WidgetConfig4x2Presenter> presenterProvider = null;

        WidgetConfig4x2LoaderCallbacks(Context context, WidgetConfig4x2 config,
                                       WidgetConfig4x2Controller controller,
                                       Provider<WidgetConfig4x2Presenter> presenterProvider) {
            contextRef = new WeakReference<>(context);
            configRef = new WeakReference<>(config);
            controllerRef = new WeakReference<>(controller);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<WidgetConfig4x2Presenter> onCreateLoader(int id, Bundle args) {
            return new mvp.loader.PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<WidgetConfig4x2Presenter> loader) {
            controllerRef.get().presenter = null;
            configRef.get().presenter = null;
        }

        @Override
        public void onLoadFinished(Loader<WidgetConfig4x2Presenter> loader, WidgetConfig4x2Presenter data) {
            // The loaded flag lets only the first delivered presenter be stored; repeat deliveries
            // to these callbacks change nothing.
            if (!loaded) {
                controllerRef.get().presenter = data;
                configRef.get().presenter = data;
                loaded = true;
            }
        }
    }

}
