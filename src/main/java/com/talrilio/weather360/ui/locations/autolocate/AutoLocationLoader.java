/*
 * Keeps one AutoLocatePresenter for the dialog through a LoaderManager loader with id 513. init
 * registers callbacks whose onLoadFinished writes the presenter into both this helper and the
 * dialog. start and stop attach and detach the dialog as its view, so they need the loader to have
 * delivered after init. A reset clears both references.
 */
package com.talrilio.weather360.ui.locations.autolocate;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import java.lang.ref.WeakReference;

public class AutoLocationLoader {

    private AutoLocatePresenter loader;


    private LoaderManager getLoaderManager(AutoLocationDialog autoLocationDialog) {
        return autoLocationDialog.getLoaderManager();
    }

    public void stop() {
        loader.detachView();
    }

    public void start(AutoLocationDialog fragment) {
        loader.attachView(fragment);
    }

    public void init(AutoLocationDialog autoLocationDialog, javax.inject.Provider<AutoLocatePresenter> provider) {
        Context context = autoLocationDialog.getActivity().getApplicationContext();
        LoaderManager loaderManager = getLoaderManager(autoLocationDialog);
        LoaderManager.LoaderCallbacks<AutoLocatePresenter> callback =
                new LocationLoaderCallbacks(context, autoLocationDialog, this, provider);
        // initLoader reuses an existing loader with the same id, so a recreated dialog gets the
        // presenter that was already created instead of a new one.
        loaderManager.initLoader(513, null, callback);
    }

    private static class LocationLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<AutoLocatePresenter> {

        /**
         * Only the first delivery to this callbacks object is stored. A recreated dialog gets a
         * new object with loaded set to false, so it still receives the presenter.
         */
        private boolean loaded = false;
        /**
         * Weak references keep these callbacks from holding the context, dialog or helper in
         * memory.
         */
        private WeakReference<Context> contextRef = null;
        private WeakReference<AutoLocationDialog> dialogRef = null;
        private WeakReference<AutoLocationLoader> helperRef = null;
        private javax.inject.Provider<AutoLocatePresenter> locatorProvider = null;

        LocationLoaderCallbacks(Context context,
                                AutoLocationDialog autoLocationDialog,
                                AutoLocationLoader helper,
                                javax.inject.Provider<AutoLocatePresenter> provider) {
            contextRef = new WeakReference<>(context);
            dialogRef = new WeakReference<>(autoLocationDialog);
            helperRef = new WeakReference<>(helper);
            locatorProvider = provider;
        }

        @Override
        public android.support.v4.content.Loader<AutoLocatePresenter> onCreateLoader(int i, Bundle bundle) {
            Context context = contextRef.get();
            return new mvp.loader.PresenterLoader<>(context, locatorProvider);
        }

        @Override
        public void onLoaderReset(android.support.v4.content.Loader<AutoLocatePresenter> loader) {
            helperRef.get().loader = null;
            dialogRef.get().locator = null;
        }

        @Override
        public void onLoadFinished(android.support.v4.content.Loader<AutoLocatePresenter> loader, AutoLocatePresenter object) {
            if (!loaded) {
                helperRef.get().loader = object;
                dialogRef.get().locator = object;
                loaded = true;
            }
        }
    }

}
