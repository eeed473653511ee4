/*
 * Keeps the notification presenter in a support Loader with the fixed id 501 so it survives
 * activity recreation. init registers callbacks that, on the first finished load, store the
 * presenter in both this helper and the activity. onStart and onStop then call the presenter's b
 * override with and without the activity. A loader reset clears both references.
 */
package com.talrilio.weather360.ui.configs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import java.lang.ref.WeakReference;

public class LoaderHelper {

  private CustomizeNotificationPresenter presenter;

  private LoaderManager getFragmentManager(CustomizeNotificationActivity customizeNotificationActivity) {
    return customizeNotificationActivity.getSupportLoaderManager();
  }

  /**
   * Both calls use presenter directly, so they must come after onLoadFinished and before
   * onLoaderReset; otherwise they throw NullPointerException.
   */
  public void onStop() {
    presenter.b();
  }

  public void onStart(CustomizeNotificationActivity customizeNotificationActivity) {
    presenter.b(customizeNotificationActivity);
  }

  public void init(CustomizeNotificationActivity customizeNotificationActivity,
      javax.inject.Provider<CustomizeNotificationPresenter> presenterProvider) {
    Context appContext = customizeNotificationActivity.getApplicationContext();
    // initLoader reuses a loader already registered under 501 and delivers its existing result to
    // the new callbacks, so a recreated activity gets the same presenter, not a new one.
    getFragmentManager(customizeNotificationActivity).initLoader(
        501, null,
        new PresenterLoaderCallbacks(appContext, customizeNotificationActivity, this,
            presenterProvider));
  }

  private static class PresenterLoaderCallbacks
      implements LoaderManager.LoaderCallbacks<CustomizeNotificationPresenter> {

    /**
     * Weak references do not keep the activity or helper alive; if one is collected, get() returns
     * null and the callback throws.
     */
    private WeakReference<Context> appContext = null;
    private WeakReference<CustomizeNotificationActivity> activityRef = null;
    private WeakReference<LoaderHelper> helperRef = null;
    private javax.inject.Provider<CustomizeNotificationPresenter> presenterProvider = null;
    /**
     * Belongs to one callbacks object, so each init hands the presenter over at most once; later
     * deliveries to the same object are ignored.
     */
    private boolean loaded = false;

    PresenterLoaderCallbacks(Context appContext,
        CustomizeNotificationActivity customizeNotificationActivity,
        LoaderHelper loaderHelper, javax.inject.Provider<CustomizeNotificationPresenter> presenterProvider) {
      this.appContext = new WeakReference<Context>(appContext);
      this.activityRef = new WeakReference<CustomizeNotificationActivity>(
          customizeNotificationActivity);
      this.helperRef = new WeakReference<LoaderHelper>(loaderHelper);
      this.presenterProvider = presenterProvider;
    }

    @Override
    public android.support.v4.content.Loader<CustomizeNotificationPresenter>
    onCreateLoader(int id, Bundle args) {
      return new mvp.loader.PresenterLoader<>(
          appContext.get(), presenterProvider);
    }

    @Override public void onLoaderReset(android.support.v4.content.Loader<CustomizeNotificationPresenter> loader) {
      helperRef.get().presenter = null;
      activityRef.get().presenter = null;
    }

    @Override
    public void onLoadFinished(android.support.v4.content.Loader<CustomizeNotificationPresenter> loader,
                               CustomizeNotificationPresenter data) {

      if (!loaded) { // hand the presenter over only once
        helperRef.get().presenter = data;
        activityRef.get().presenter = data;
        loaded = true;
      }
    }
  }
}
