/*
 * Keeps a StoreListPresenter across configuration changes by creating it inside a support Loader,
 * id 516, on the fragment's LoaderManager. The delivered presenter is written both to this helper
 * and to the fragment. The callbacks hold the context, fragment and helper through weak
 * references, so the loader does not keep them reachable. bind and unbind need a presenter to have
 * been delivered first; before that, and after a reset, the field is null.
 */
package com.talrilio.weather360.ui.store;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.talrilio.weather360.ui.store.presenter.StoreListPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import mvp.loader.PresenterLoader;

public class StoreFragmentHelper
{
    private static class StoreLoaderCallbacks implements LoaderManager.LoaderCallbacks<StoreListPresenter>
    {
        // Only the first delivered presenter is taken over
        private boolean loaded = false;
        /**
         * Weak references: get() returns null once the object has been collected, and the
         * callbacks here do not check for that.
         */
        private WeakReference<Context> contextRef = null;
        private WeakReference<StoreFragment> fragmentRef = null;
        private WeakReference<StoreFragmentHelper> helperRef = null;
        private Provider<StoreListPresenter> presenterProvider = null;

        StoreLoaderCallbacks(Context context, StoreFragment fragment, StoreFragmentHelper helper, Provider<StoreListPresenter> presenterProvider)
        {
            this.contextRef = new WeakReference<>(context);
            this.fragmentRef = new WeakReference<>(fragment);
            this.helperRef = new WeakReference<>(helper);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<StoreListPresenter> onCreateLoader(int id, Bundle args)
        {
            // Built from the application context and the provider.
            return new PresenterLoader<>(this.contextRef.get(), this.presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<StoreListPresenter> loader)
        {
            // After a reset both references are null, so bind or unbind would throw until a new
            // presenter arrives.
            this.helperRef.get().presenter = null;
            this.fragmentRef.get().presenter = null;
        }

        @Override
        public void onLoadFinished(Loader<StoreListPresenter> loader, StoreListPresenter presenter)
        {
            // A new callbacks object is made on every load, so this flag only stops repeat
            // deliveries to that one object.
            if (!this.loaded)
            {
                this.helperRef.get().presenter = presenter;
                this.fragmentRef.get().presenter = presenter;

                this.loaded = true;
            }
        }
    }

    private StoreListPresenter presenter;

    private LoaderManager getLoaderManager(StoreFragment fragment)
    {
        return fragment.getLoaderManager();
    }

    public void load(StoreFragment fragment, Provider<StoreListPresenter> presenterProvider)
    {
        // Passes the application context rather than the activity, since the loader can outlive
        // the activity.
        Context context = fragment.getActivity().getApplicationContext();

        // Reusing id 516 on recreation makes initLoader return the existing loader and its
        // presenter instead of building a new one.
        getLoaderManager(fragment).initLoader(516, null, new StoreLoaderCallbacks(context, fragment, this, presenterProvider));
    }

    public void bind(StoreFragment fragment)
    {
        this.presenter.attachView(fragment);
    }

    public void unbind()
    {
        this.presenter.detachView();
    }
}
