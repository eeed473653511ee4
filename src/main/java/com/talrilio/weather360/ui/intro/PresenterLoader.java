/*
 * Keeps one IntroPresenter for IntroFirstFragment across the support LoaderManager's lifetime.
 * load registers LoaderCallbacks, whose loader builds presenters from the injected Provider. The
 * first presenter delivered is stored both here and in the fragment, and onLoaderReset clears
 * both. attach and release then bind and unbind the fragment as the view, so a presenter must have
 * been delivered before either of them is called.
 */
package com.talrilio.weather360.ui.intro;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class PresenterLoader {

    private IntroPresenter presenter;

    private LoaderManager getLoaderManager(IntroFirstFragment owner) {
        return owner.getLoaderManager();
    }


    public void release() {
        // Throws NullPointerException if called before onLoadFinished sets the presenter or after
        // onLoaderReset clears it.
        presenter.detachView();
    }

    public void attach(IntroFirstFragment owner) {
        presenter.attachView(owner);
    }

    public void load(IntroFirstFragment owner,
                     Provider<IntroPresenter> presenterProvider) {

        // The loader gets the application context, not the activity; getActivity must be non-null
        // here, which is the case from onActivityCreated onward.
        final Context context = owner.getActivity().getApplicationContext();
        LoaderCallbacks callbacks = new LoaderCallbacks(context, owner, this, presenterProvider);
        // If a loader with this id already exists, initLoader reuses it and delivers its existing
        // data to the new callbacks, so the same presenter survives the fragment being recreated.
        getLoaderManager(owner).initLoader(510, null, callbacks);
    }

    private static class LoaderCallbacks implements LoaderManager.LoaderCallbacks<IntroPresenter> {
        /**
         * Weak references stop these callbacks, which the LoaderManager keeps, from holding the
         * fragment, context or PresenterLoader alive; get() returns null once those are collected.
         */
        private WeakReference<Context> contextRef = null;
        private WeakReference<IntroFirstFragment> fragmentRef = null;
        private WeakReference<PresenterLoader> loaderRef = null;
        /**
         * Tracked per callbacks instance, so the new callbacks of a recreated fragment can still
         * accept one delivery.
         */
        private boolean delivered = false;
        private Provider<IntroPresenter> presenterProvider = null;

        LoaderCallbacks(Context context, IntroFirstFragment owner, PresenterLoader loader, Provider<IntroPresenter> presenterProvider) {
            this.contextRef = new WeakReference<Context>(context);
            this.fragmentRef = new WeakReference<IntroFirstFragment>(owner);
            this.loaderRef = new WeakReference<PresenterLoader>(loader);
            this.presenterProvider = presenterProvider;
        }


        @Override
        public Loader<IntroPresenter> onCreateLoader(int i, Bundle bundle) {
            // Builds mvp.loader.PresenterLoader, which is a separate class from this one, from the
            // application context and the presenter provider.
            return new mvp.loader.PresenterLoader<>(contextRef.get(), presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<IntroPresenter> loader) {
            // Uses both weak references without checks, so the PresenterLoader and the fragment
            // must still be reachable when the loader resets.
            loaderRef.get().presenter = null;
            fragmentRef.get().presenter = null;
        }

        @Override
        public void onLoadFinished(Loader<IntroPresenter> loader, IntroPresenter presenter) {
            // Only the first delivered presenter is handed out.
            if (!delivered) {
                // Later onLoadFinished calls on the same callbacks are ignored, even if they carry
                // a different presenter.
                loaderRef.get().presenter = presenter;
                fragmentRef.get().presenter = presenter;
                delivered = true;
            }
        }
    }

}
