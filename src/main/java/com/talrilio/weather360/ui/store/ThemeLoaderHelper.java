/*
 * Keeps a StoreThemePresenter across configuration changes by creating it in a support Loader, id
 * 504, on the activity's support LoaderManager. The delivered presenter is written to both this
 * helper and BuyThemeActivity. The callbacks hold weak references so the loader does not keep them
 * reachable. load also sets the activity's layout, and bind and unbind need a delivered presenter;
 * before that, and after a reset, the field is null.
 */
package com.talrilio.weather360.ui.store;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.talrilio.weather360.ui.store.presenter.StoreThemePresenter;
import com.talrilio.weatherwiz.R;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import mvp.loader.PresenterLoader;

public class ThemeLoaderHelper
{
    private static class ThemeLoaderCallbacks implements LoaderManager.LoaderCallbacks<StoreThemePresenter>
    {
        // Only the first delivered presenter is taken over
        private boolean loaded = false;
        /**
         * get() on these returns null once the object has been collected, and the callbacks do not
         * check for that.
         */
        private WeakReference<Context> contextRef = null;
        private WeakReference<BuyThemeActivity> activityRef = null;
        private WeakReference<ThemeLoaderHelper> helperRef = null;
        private Provider<StoreThemePresenter> presenterProvider = null;

        ThemeLoaderCallbacks(Context context, BuyThemeActivity activity, ThemeLoaderHelper helper, Provider<StoreThemePresenter> presenterProvider)
        {
            this.contextRef = new WeakReference<>(context);
            this.activityRef = new WeakReference<>(activity);
            this.helperRef = new WeakReference<>(helper);
            this.presenterProvider = presenterProvider;
        }

        @Override
        public Loader<StoreThemePresenter> onCreateLoader(int id, Bundle args)
        {
            return new PresenterLoader<>(this.contextRef.get(), this.presenterProvider);
        }

        @Override
        public void onLoaderReset(Loader<StoreThemePresenter> loader)
        {
            // After a reset both references are null, so bind or unbind would throw until a new
            // presenter arrives.
            this.helperRef.get().presenter = null;
            this.activityRef.get().presenter = null;
        }

        @Override
        public void onLoadFinished(Loader<StoreThemePresenter> loader, StoreThemePresenter presenter)
        {
            // Each load makes a new callbacks object, so this flag only stops repeat deliveries to
            // that one object.
            if (!this.loaded)
            {
                this.helperRef.get().presenter = presenter;
                this.activityRef.get().presenter = presenter;

                this.loaded = true;
            }
        }
    }

    private StoreThemePresenter presenter;

    private LoaderManager getLoaderManager(BuyThemeActivity activity)
    {
        // Uses the support-library LoaderManager, matching the support Loader and PresenterLoader
        // types used here.
        return activity.getSupportLoaderManager();
    }

    public void load(BuyThemeActivity activity, Provider<StoreThemePresenter> presenterProvider)
    {
        Context context = activity.getApplicationContext();

        // Reusing id 504 on recreation makes initLoader return the existing loader and its
        // presenter; the application context lets the loader outlive the activity.
        getLoaderManager(activity).initLoader(504, null, new ThemeLoaderCallbacks(context, activity, this, presenterProvider));
        // The layout is set here, after the loader starts, and the activity's setContentView
        // override then configures the button, pager and indicator; the activity must not touch
        // those views before load.
        activity.setContentView(R.layout.activity_buy_theme);
    }

    public void bind(BuyThemeActivity activity)
    {
        this.presenter.attachView(activity);
    }

    public void unbind()
    {
        this.presenter.detachView();
    }
}
