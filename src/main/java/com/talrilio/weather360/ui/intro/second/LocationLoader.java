/*
 * Obtains the fragment's presenter through the support LoaderManager, with loader id 511, and
 * relays view attach and detach calls to it. initLoader registers callbacks that hold weak
 * references to the fragment and to this object. When the loader delivers, the presenter is
 * written into both, and a reset clears both. startLoading only detaches the presenter's view, and
 * attachView attaches it. Both need the presenter to have been delivered first, since the
 * presenter field is null until then.
 */
package com.talrilio.weather360.ui.intro.second;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import java.lang.ref.WeakReference;

public class LocationLoader {
    private IntroSecondPresenter presenter;

    private LoaderManager getLoaderManager(IntroSecondFragment fragment) {
        return fragment.getLoaderManager();
    }

    public void startLoading() {
        // Requires onLoadFinished to have run already. Before that the presenter field is still
        // null.
        presenter.detachView();
    }

    public void attachView(IntroSecondFragment view) {
        presenter.attachView(view);
    }

    public void initLoader(IntroSecondFragment fragment,
                           javax.inject.Provider<IntroSecondPresenter> provider) {
        // The loader receives the application context rather than the fragment's activity.
        Context context = fragment.getActivity().getApplicationContext();
        getLoaderManager(fragment).initLoader(511, null,
                new LoaderCallbacks(context, fragment, this, provider));
    }

    private static class LoaderCallbacks implements LoaderManager.LoaderCallbacks<IntroSecondPresenter> {

        /**
         * Tracked per callbacks instance, so only the first delivery is taken, even if the loader
         * delivers again.
         */
        private boolean loaded = false;
        private WeakReference<Context> contextRef = null;
        private WeakReference<IntroSecondFragment> fragmentRef = null;
        private WeakReference<LocationLoader> loaderRef = null;
        private javax.inject.Provider<IntroSecondPresenter> presenterProvider = null;

        LoaderCallbacks(Context context, IntroSecondFragment fragment, LocationLoader loader,
                        javax.inject.Provider<IntroSecondPresenter> provider) {
            this.contextRef = new WeakReference<>(context);
            this.fragmentRef = new WeakReference<>(fragment);
            this.loaderRef = new WeakReference<>(loader);
            this.presenterProvider = provider;
        }

        @Override
        public android.support.v4.content.Loader<IntroSecondPresenter> onCreateLoader(int id, Bundle args) {
            return new mvp.loader.PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoaderReset(android.support.v4.content.Loader<IntroSecondPresenter> loader) {
            // The presenter is cleared in both places, so neither object keeps a presenter the
            // loader has released.
            loaderRef.get().presenter = null;
            fragmentRef.get().presenter = null;
        }

        @Override
        public void onLoadFinished(android.support.v4.content.Loader<IntroSecondPresenter> loader, IntroSecondPresenter data) {
            // Only the first delivered presenter is taken.
            if (!loaded) {
                loaderRef.get().presenter = data;
                fragmentRef.get().presenter = data;
                loaded = true;
            }
        }
    }
}
