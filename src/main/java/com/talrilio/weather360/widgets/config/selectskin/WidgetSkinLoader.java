/*
 * Holds the skin screen's presenter across fragment recreation through a support-library Loader.
 * initLoader registers callbacks whose loader builds the presenter from the given provider; when
 * the load finishes the presenter is written into both this object and the fragment, and bindView
 * and onDestroy then attach and detach the fragment as the presenter's view. Those two calls need
 * the presenter to have arrived first, or they throw NullPointerException.
 */
package com.talrilio.weather360.widgets.config.selectskin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import mvp.loader.PresenterLoader;

public class WidgetSkinLoader {
    private WidgetSkinPresenter presenter;

    private LoaderManager getLoaderManager(WidgetSkinFragment context) {
        return context.getLoaderManager();
    }

    public void onDestroy() {
        presenter.detachView();
    }

    public void bindView(WidgetSkinFragment widgetSkinFragment) {
        presenter.attachView(widgetSkinFragment);
    }

    public void initLoader(final WidgetSkinFragment context, final Provider<WidgetSkinPresenter> presenterProvider) {
        // Passing the application context rather than the activity means the loader holds no
        // activity reference.
        Context appContext = context.getActivity().getApplicationContext();
        // initLoader reuses an existing loader with the same id, so after recreation the same
        // presenter is delivered instead of a new one being built.
        getLoaderManager(context).initLoader(519, null, new PresenterLoaderCallbacks(appContext, context,
                this, presenterProvider));
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<WidgetSkinPresenter> {
        /**
         * Weak references let the fragment, this loader object and the context be collected while
         * the callbacks live on in the LoaderManager.
         */
        private WeakReference<Context> contextRef = null;
        private WeakReference<WidgetSkinFragment> fragmentRef = null;
        private WeakReference<WidgetSkinLoader> loaderRef = null;
        private Provider<WidgetSkinPresenter> presenterProvider = null;
        /**
         * Set on the first onLoadFinished and not cleared by onLoaderReset, so later deliveries to
         * this callbacks object change nothing.
         */
        private boolean delivered = false;

        PresenterLoaderCallbacks(final Context context, final WidgetSkinFragment fragment, final WidgetSkinLoader loader, final Provider<WidgetSkinPresenter> presenterProvider) {
            super();
            contextRef = new WeakReference<>(context);
            fragmentRef = new WeakReference<>(fragment);
            loaderRef = new WeakReference<>(loader);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<WidgetSkinPresenter> onCreateLoader(final int id, final Bundle args) {
            return new PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoaderReset(final Loader<WidgetSkinPresenter> loader) {
            // Clears the presenter on both holders when the loader's data becomes unavailable.
            loaderRef.get().presenter = null;
            fragmentRef.get().presenter = null;
        }

        @Override
        public void onLoadFinished(final Loader<WidgetSkinPresenter> loader, final WidgetSkinPresenter presenter) {
            // Only the first delivered presenter is handed out
            if (!delivered) {
                loaderRef.get().presenter = presenter;
                fragmentRef.get().presenter = presenter;
                delivered = true;
            }
        }
    }
}
