/*
 * Holds a SearchPlacePresenter across activity recreation by keeping it in a support Loader. init
 * registers callbacks with the activity's LoaderManager and also sets the activity's content view.
 * onLoadFinished stores the delivered presenter both here and in the activity. attach and destroy
 * attach and detach the activity as the presenter's view, so both rely on delivery having
 * happened. The callbacks reach the context, activity and helper only through weak references.
 */
package com.talrilio.weather360.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.talrilio.weatherwiz.R;

import java.lang.ref.WeakReference;

public class SearchPlaceLoaderHelper {

   private SearchPlacePresenter presenter;

   private LoaderManager getLoaderManager(SearchPlaceActivity activity) {
      return activity.getSupportLoaderManager();
   }

   public void destroy() {
      this.presenter.detachView();
   }

   public void attach(SearchPlaceActivity activity) {
      this.presenter.attachView(activity);
   }

   public void init(SearchPlaceActivity activity, javax.inject.Provider<SearchPlacePresenter> presenterProvider) {
      Context ctx = activity.getApplicationContext();
      // Fixed loader id; initLoader reuses an existing loader with this id, so a recreated
      // activity gets the presenter it had before.
      int loaderId = 0x1f7;
      LoaderManager lm = this.getLoaderManager(activity);
      lm.initLoader(loaderId, null,
         new SearchPlaceLoaderCallbacks(ctx, activity, this, presenterProvider));
      // The content view is set here, after the loader is registered, so callers must not look up
      // views before init returns.
      activity.setContentView(R.layout.activity_search_location);
   }

   private static class SearchPlaceLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<SearchPlacePresenter> {

      /**
       * Guards against storing a presenter more than once per callbacks object.
       */
      private boolean delivered = false;
      private WeakReference<Context> contextRef = null;
      private WeakReference<SearchPlaceActivity> activityRef = null;
      private WeakReference<SearchPlaceLoaderHelper> helperRef = null;
      private javax.inject.Provider<SearchPlacePresenter> presenterProvider = null;

      SearchPlaceLoaderCallbacks(Context context,
                                 SearchPlaceActivity searchPlaceActivity,
                                 SearchPlaceLoaderHelper helper,
                                 javax.inject.Provider<SearchPlacePresenter> presenterProvider) {
         this.contextRef = new WeakReference<>(context);
         this.activityRef = new WeakReference<>(searchPlaceActivity);
         this.helperRef = new WeakReference<>(helper);
         this.presenterProvider = presenterProvider;
      }

      @Override
      public Loader<SearchPlacePresenter> onCreateLoader(int id, Bundle args) {
         return new mvp.loader.PresenterLoader<SearchPlacePresenter>(this.contextRef.get(), this.presenterProvider);
      }

      @Override
      public void onLoadFinished(Loader<SearchPlacePresenter> loader, SearchPlacePresenter presenter) {
         if (!delivered) {
            this.helperRef.get().presenter = presenter;
            this.activityRef.get().presenter = presenter;

            delivered = true;
         }
      }

      @Override
      public void onLoaderReset(Loader<SearchPlacePresenter> loader) {
         this.helperRef.get().presenter = null;
         this.activityRef.get().presenter = null;
      }
   }
}
