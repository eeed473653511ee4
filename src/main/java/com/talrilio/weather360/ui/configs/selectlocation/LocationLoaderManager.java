package com.talrilio.weather360.ui.configs.selectlocation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

/**
 * Owns the loader that keeps LocationPresenter, and forwards attach and detach to it.
 */
public class LocationLoaderManager {

    /**
     * Null until the loader delivers the presenter, and set back to null on reset.
     */
    private LocationPresenter presenter;

    /**
     * Requires a delivered presenter; calling this before delivery throws NullPointerException.
     */
    public void detach() {
        presenter.detachView();
    }

    public void attach(SelectLocationFragment view) {
        presenter.attachView(view);
    }

    public void startLoading(SelectLocationFragment view, javax.inject.Provider<LocationPresenter> presenterProvider) {
        //Get the applicationContext to prevent memory leaks
        Context applicationContext = view.getActivity().getApplicationContext();
        //Start the loader with an id of 508, no args, and the loader callbacks
        LoaderManager loaderManager = getLoaderManager(view);
        // The callbacks hold the fragment and this manager only weakly.
        loaderManager.initLoader(508, null,
                new LocationLoaderCallbacks(applicationContext, view, this, presenterProvider));
    }

    private LoaderManager getLoaderManager(SelectLocationFragment view) {
        return view.getLoaderManager();
    }

    //Make it a static private class to prevent memory leaks
    private static class LocationLoaderCallbacks implements LoaderManager.LoaderCallbacks<LocationPresenter> {

        /**
         * Set after the first delivery; deliveries after that are ignored.
         */
        private boolean loaded = false;
        /**
         * get() returns null once the referent is collected. The delivery and reset callbacks
         * dereference these without a check.
         */
        private WeakReference<Context> context = null;
        private WeakReference<SelectLocationFragment> view = null;
        private WeakReference<LocationLoaderManager> manager = null;
        private javax.inject.Provider<LocationPresenter> presenterProvider = null;

        LocationLoaderCallbacks(Context context, SelectLocationFragment view,
                                LocationLoaderManager mgr, javax.inject.Provider<LocationPresenter> presenterProvider) {
            this.context = new WeakReference<>(context);
            this.view = new WeakReference<>(view);
            this.manager = new WeakReference<>(mgr);
            this.presenterProvider = presenterProvider;
        }

        // Creates the loader that supplies the presenter.
        @Override
        public Loader<LocationPresenter> onCreateLoader(int i, Bundle bundle){
            // Uses the application context captured at startLoading. If that context has been
            // collected, null is passed.
            return new mvp.loader.PresenterLoader<>(context.get(), presenterProvider);
        }

        // Called when the loader is reset.
        @Override
        public void onLoaderReset(Loader<LocationPresenter> loader) {
            //Release the presenter held by the manager
            manager.get().presenter = null;
            //Release the presenter held by the fragment
            view.get().presenter = null;
        }

        // Called when the loader has delivered the presenter.
        @Override
        public void onLoadFinished(Loader<LocationPresenter> loader, LocationPresenter presenter) {
            //Only hand out the presenter the first time it is delivered
            if(!loaded){
                //Keep the presenter in the manager
                manager.get().presenter = presenter;
                //Give the presenter to the fragment
                view.get().presenter = presenter;
                // After this, even a presenter delivered after a reset is not handed out by this
                // callbacks instance.
                loaded = true;
            }
        }
    }
}
