/*
 * Keeps a WidgetConfig4x1Presenter across recreation of the screen by holding it in a support
 * LoaderManager loader. initLoader must run first. It registers loader 506, whose callbacks create
 * the presenter through PresenterLoader and, when loading finishes, write it into both this
 * controller and the view. loadConfig and release then call into that stored presenter, so they
 * depend on the load having delivered it and on no reset having cleared it since.
 */
package com.talrilio.weather360.widgets.config;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class WidgetConfig4x1Controller {

    private WidgetConfig4x1Presenter presenter;

    private LoaderManager getLoaderManager(WidgetConfig4x1 view) {
        return view.getSupportLoaderManager();
    }

    public void release() {
        presenter.detachView();
    }

    public void loadConfig(WidgetConfig4x1 view) {
        presenter.loadWidgets(view);
    }

    public void initLoader(WidgetConfig4x1 view, Provider<WidgetConfig4x1Presenter> presentProvider) {
        Context context = view.getApplicationContext();
        // Loader id 506 identifies this presenter's loader in the activity's LoaderManager.
        // initLoader reuses an existing loader with that id instead of creating a new one, which
        // lets the same presenter come back after a configuration change.
        getLoaderManager(view).initLoader(506, null, new WidgetConfig4x1LoaderCallbacks(context, view, this, presentProvider));
    }

    private static class WidgetConfig4x1LoaderCallbacks implements LoaderManager.LoaderCallbacks<WidgetConfig4x1Presenter> {
        private boolean loaded = false;
        private WeakReference<Context> contextRef = null;
        /**
         * Weak references keep the callbacks, which the LoaderManager retains, from holding the
         * context, view or controller in memory by themselves.
         */
        private WeakReference<WidgetConfig4x1> configRef = null;
        private WeakReference<WidgetConfig4x1Controller> controllerRef = null;
        private Provider<WidgetConfig4x1Presenter> presenterProvider = null;

        WidgetConfig4x1LoaderCallbacks(Context context, WidgetConfig4x1 config,
                                       WidgetConfig4x1Controller controller,
                                       Provider<WidgetConfig4x1Presenter> presenterProvider) {
            contextRef = new WeakReference<>(context);
            configRef = new WeakReference<>(config);
            controllerRef = new WeakReference<>(controller);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<WidgetConfig4x1Presenter> onCreateLoader(int id, Bundle args) {
            return new mvp.loader.PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<WidgetConfig4x1Presenter> loader) {
            controllerRef.get().presenter = null;
            configRef.get().presenter = null;
        }

        @Override
        public void onLoadFinished(Loader<WidgetConfig4x1Presenter> loader, WidgetConfig4x1Presenter data) {
            // Only the first delivery is stored; later onLoadFinished calls on the same callbacks
            // object are ignored.
            if (!loaded) {
                controllerRef.get().presenter = data;
                configRef.get().presenter = data;
                loaded = true;
            }
        }
    }

}
