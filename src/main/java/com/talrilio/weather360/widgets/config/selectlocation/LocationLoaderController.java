/*
 * Gets a LocationPresenter from a support-library Loader and shares it between this controller and
 * WidgetLocationFragment. loadLocations starts the loader with a presenter provider. When loading
 * finishes, the callbacks write the presenter into both holders, and a loader reset clears both.
 * attachView and release only forward to that presenter, so the loader must already have delivered
 * it; until then the presenter field is null.
 */
package com.talrilio.weather360.widgets.config.selectlocation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import java.lang.ref.WeakReference;

public class LocationLoaderController {

    private LocationPresenter presenter;

    private LoaderManager getLoaderManager(WidgetLocationFragment
                                       fragment) {
        return fragment.getLoaderManager();
    }

    /**
     * Only detaches the view. The presenter reference stays in place and is cleared only by
     * onLoaderReset.
     */
    public void release() {
        presenter.detachView();
    }

    public void attachView(WidgetLocationFragment
                                   fragment) {
        presenter.attachView(fragment);
    }

    public void loadLocations(WidgetLocationFragment fragment, javax.inject.Provider<LocationPresenter> presenterProvider) {
        // The application context is passed on, so the loader is never given the activity itself.
        Context context = fragment.getActivity().getApplicationContext();
        // If the LoaderManager already has a loader with this id, initLoader reuses it and
        // attaches these new callbacks instead of creating a loader.
        getLoaderManager(fragment).initLoader(518, null,
                new LocationLoaderCallbacks(context, fragment, this, presenterProvider)
        );
    }

    /**
     * Loader callbacks that hand the loaded {@link LocationPresenter}
     * to the controller and the fragment.
     */
    private static class LocationLoaderCallbacks
            implements LoaderManager.LoaderCallbacks<LocationPresenter> {
        /**
         * This flag belongs to one callbacks instance. A later loadLocations call creates new
         * callbacks whose flag starts false again, so they accept one delivery.
         */
        private boolean loaded = false;
        /**
         * The context, fragment and controller are held weakly so the LoaderManager, which keeps
         * these callbacks, does not keep them alive. get() returns null once one has been
         * collected.
         */
        private WeakReference<Context> contextRef =
                null;
        private WeakReference<WidgetLocationFragment> fragmentRef = null;
        private WeakReference<LocationLoaderController> controllerRef = null;
        private javax.inject.Provider<LocationPresenter> presenterProvider = null;

        LocationLoaderCallbacks(Context context,
                                WidgetLocationFragment fragment, LocationLoaderController controller, javax.inject.Provider<LocationPresenter> presenterProvider) {
            contextRef =
                    new WeakReference<>(context);
            fragmentRef = new WeakReference<>(fragment);
            controllerRef = new WeakReference<>(controller);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public android.support.v4.content.Loader<LocationPresenter> onCreateLoader(int id, Bundle args) {
            // Only constructs the loader. The provider is handed to PresenterLoader, which is left
            // to obtain the presenter from it.
            return new mvp.loader.PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoaderReset(android.support.v4.content.Loader<LocationPresenter> loader) {
            // Drop the controller's presenter reference when the loader
            // is reset.
            controllerRef.get().presenter = null;

            // Drop the fragment's presenter reference as well.
            fragmentRef.get().presenter = null;
        }

        @Override
        public void onLoadFinished(android.support.v4.content.Loader<LocationPresenter> loader, LocationPresenter data) {
            if (!loaded) {
                // Hand the loaded presenter to the controller and the
                // fragment.
                controllerRef.get().presenter = data;

                fragmentRef.get().presenter = data;

                // Only the first result is delivered.
                loaded = true;
            }
        }
    }
}
