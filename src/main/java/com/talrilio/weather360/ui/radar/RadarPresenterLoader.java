/*
 * Keeps one RadarPresenter per fragment across configuration changes by holding it in a support
 * Loader. init registers callbacks with the fragment's LoaderManager; their PresenterLoader builds
 * the presenter from the given provider, and onLoadFinished stores it both here and in the
 * fragment. attach and destroy attach and detach the fragment as the view, so both require that
 * delivery has already happened. The callbacks reach the context, fragment and this object only
 * through weak references.
 */
package com.talrilio.weather360.ui.radar;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

/**
 * Provides proper {@link RadarPresenter} instance that
 * survives activity/fragment state changes
 */
public class RadarPresenterLoader {
   private RadarPresenter presenter;

   private LoaderManager getLoaderManager(WindytyRadarFragment windytyRadarFragment) {
      return windytyRadarFragment.getLoaderManager();
   }

   private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<RadarPresenter> {

      /**
       * Set after the first delivery, so later onLoadFinished calls on the same callbacks object
       * leave the stored presenter untouched.
       */
      private boolean delivered = false;
      private WeakReference<Context> contextRef = null;
      private WeakReference<WindytyRadarFragment> fragmentRef = null;
      private WeakReference<RadarPresenterLoader> loaderRef = null;
      private javax.inject.Provider<RadarPresenter> presenterProvider = null;

      PresenterLoaderCallbacks(Context context,
                               WindytyRadarFragment radarFragmentView,
                               RadarPresenterLoader loader,
                               javax.inject.Provider<RadarPresenter> presenterProvider) {
         this.contextRef = new WeakReference<>(context);
         this.fragmentRef = new WeakReference<>(radarFragmentView);
         this.loaderRef = new WeakReference<>(loader);
         this.presenterProvider = presenterProvider;
      }

      @Override
      public Loader<RadarPresenter> onCreateLoader(int id, Bundle args) {
         return new mvp.loader.PresenterLoader<RadarPresenter>(this.contextRef.get(), this.presenterProvider);
      }

      @Override
      public void onLoadFinished(Loader<RadarPresenter> loader, RadarPresenter presenter) {
         if (!delivered) {
            this.loaderRef.get().presenter = presenter;
            this.fragmentRef.get().presenter = presenter;

            delivered = true;
         }
      }

      @Override
      public void onLoaderReset(Loader<RadarPresenter> loader) {
         this.loaderRef.get().presenter = null;
         this.fragmentRef.get().presenter = null;
      }
   }

   public void attach(WindytyRadarFragment windytyRadarFragment) {
      presenter.attachView(windytyRadarFragment);
   }

   public void init(WindytyRadarFragment windytyRadarFragment, javax.inject.Provider<RadarPresenter> presenterProvider) {
      // Uses the application context, which outlives the activity, for the loader.
      Context ctx = windytyRadarFragment.getActivity().getApplicationContext();
      LoaderManager lm = getLoaderManager(windytyRadarFragment);

      // Fixed id under which initLoader finds an existing loader, so a recreated fragment gets the
      // presenter it had before instead of a new one.
      int loaderId = 0x203;
      lm.initLoader(loaderId, null,
         new PresenterLoaderCallbacks(ctx, windytyRadarFragment, this, presenterProvider));
   }

   public void destroy() {
      this.presenter.detachView();
   }
}
