/*
 * Obtains a LocationsPresenter through a support-library Loader with id 514, built from the given
 * Provider. When loading finishes, one presenter is stored in both the helper and the fragment,
 * and a loader reset clears both. attach and destroy forward to attachView and detachView, so they
 * need onLoadFinished to have run first.
 */
package com.talrilio.weather360.ui.locations;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class PresenterLoaderHelper {

    private LocationsPresenter presenter;

    private LoaderManager getLoaderManager(LocationsFragment fragment) {
        return fragment.getLoaderManager();
    }

    public void destroy() {
        // Throws a NullPointerException if no presenter has been delivered or the loader was
        // reset.
        presenter.detachView();
    }

    public void attach(LocationsFragment fragment) {
        presenter.attachView(fragment);
    }

    public void initLoader(LocationsFragment fragment, Provider<LocationsPresenter> presenterProvider) {
        Context context = fragment.getActivity().getApplicationContext();

        // initLoader reuses an existing loader with this id, so onCreateLoader runs only when none
        // exists and the presenter it holds can be delivered again.
        getLoaderManager(fragment)
                .initLoader(514, null,
                        new PresenterLoaderCallbacks(context, fragment, this, presenterProvider));
    }

    private static class PresenterLoaderCallbacks implements LoaderManager.LoaderCallbacks<LocationsPresenter> {

        /**
         * Weak references keep the callbacks from holding the context, fragment or helper alive;
         * get() can return null once they are collected.
         */
        private WeakReference<Context> contextRef = null;
        private WeakReference<LocationsFragment> fragmentRef = null;
        private WeakReference<PresenterLoaderHelper> helperRef = null;
        private Provider<LocationsPresenter> presenterProvider = null;
        private boolean loaded = false;

        PresenterLoaderCallbacks(Context context, LocationsFragment fragment,
                                 PresenterLoaderHelper helper,
                                 Provider<LocationsPresenter> presenterProvider) {

            this.contextRef = new WeakReference<>(context);
            this.fragmentRef = new WeakReference<>(fragment);
            this.helperRef = new WeakReference<>(helper);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<LocationsPresenter> onCreateLoader(int id, Bundle args) {
            return new mvp.loader.PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<LocationsPresenter> loader) {
            // Both holders are cleared so neither keeps a presenter whose loader is gone.
            helperRef.get().presenter = null;
            fragmentRef.get().presenter = null;
        }

        @Override
        public void onLoadFinished(Loader<LocationsPresenter> loader, LocationsPresenter data) {
            // Only the first delivery to this callbacks object is stored; later deliveries are
            // ignored because loaded stays true.
            if (!loaded) {
                helperRef.get().presenter = data;
                fragmentRef.get().presenter = data;
                loaded = true;
            }
        }
    }

}
