package com.talrilio.weather360.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.w;
import android.support.v4.b.h_2;

import com.talrilio.weatherwiz.R;

import java.lang.ref.WeakReference;

public class SearchPlaceLoaderHelper {

   /**
    * Null until SearchPlaceLoaderCallbacks delivers one. attach and destroy need it set.
    */
   private SearchPlacePresenter presenter;

   private w getLoaderManager(SearchPlaceActivity activity) {
      return activity.f();
   }

   public void destroy() {
      this.presenter.detachView();
   }

   public void attach(SearchPlaceActivity activity) {
      this.presenter.attachView(activity);
   }

   public void init(SearchPlaceActivity activity, e.a.a_2<SearchPlacePresenter> presenterProvider) {
      // The application context, so the callbacks hold nothing tied to this activity.
      Context ctx = activity.getApplicationContext();
      // A fixed id, so a recreated activity passes the same id on every init.
      int loaderId = 0x1f7;
      w lm = this.getLoaderManager(activity);
      lm.a(loaderId, null,
         new SearchPlaceLoaderCallbacks(ctx, activity, this, presenterProvider));
      // Sets the layout after the loader call. SearchPlaceActivity.onCreate relies on this before
      // its findViewById calls.
      activity.setContentView(R.layout.activity_search_location);
   }

   /**
    * Holds the activity and helper only weakly, so these callbacks do not keep them alive.
    */
   private static class SearchPlaceLoaderCallbacks
      implements w.a_2<SearchPlacePresenter> {

      private boolean delivered = false;
      private WeakReference<Context> contextRef = null;
      private WeakReference<SearchPlaceActivity> activityRef = null;
      private WeakReference<SearchPlaceLoaderHelper> helperRef = null;
      private e.a.a_2<SearchPlacePresenter> presenterProvider = null;

      SearchPlaceLoaderCallbacks(Context context,
                                 SearchPlaceActivity searchPlaceActivity,
                                 SearchPlaceLoaderHelper helper,
                                 e.a.a_2<SearchPlacePresenter> presenterProvider) {
         this.contextRef = new WeakReference<>(context);
         this.activityRef = new WeakReference<>(searchPlaceActivity);
         this.helperRef = new WeakReference<>(helper);
         this.presenterProvider = presenterProvider;
      }

      @Override
      public h_2<SearchPlacePresenter> a(int id, Bundle args) {
         return new mvp.loader.PresenterLoader<SearchPlacePresenter>(this.contextRef.get(), this.presenterProvider);
      }

      @Override
      public void a(h_2<SearchPlacePresenter> loader, SearchPlacePresenter presenter) {
         // Only the first delivery per callbacks instance assigns the presenter. Later ones are
         // ignored.
         if (!delivered) {
            this.helperRef.get().presenter = presenter;
            this.activityRef.get().presenter = presenter;

            delivered = true;
         }
      }

      @Override
      public void a(h_2<SearchPlacePresenter> loader) {
         // Clears the presenter on both sides. attach and destroy need a later delivery before
         // running again.
         this.helperRef.get().presenter = null;
         this.activityRef.get().presenter = null;
      }
   }
}
