/*
 * Obtains a ThemePresenter through a support LoaderManager loader with id 512. initLoader
 * registers ThemeLoaderCallbacks, which build a PresenterLoader from the provider. On the first
 * finished load, the callbacks store the presenter in both this helper and the fragment; a loader
 * reset clears both. attachView and detachView call the stored presenter directly, so they need
 * that first load to have happened.
 */
package com.talrilio.weather360.ui.intro.third;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

public class ThemeLoaderHelper {


  private static class ThemeLoaderCallbacks implements LoaderManager.LoaderCallbacks<ThemePresenter> {

    /**
     * Only the first onLoadFinished per callbacks object is applied; later deliveries are ignored.
     */
    private boolean loaded = false;
    /**
     * The LoaderManager holds these callbacks, so weak references avoid keeping the context,
     * fragment and helper reachable through them; get() can return null once they are collected.
     */
    private WeakReference<Context> contextRef = null;
    private WeakReference<IntroThirdFragment> fragmentRef = null;
    private WeakReference<ThemeLoaderHelper> helperRef = null;
    private javax.inject.Provider<ThemePresenter> presenterLazy = null;

    ThemeLoaderCallbacks(Context context, IntroThirdFragment fragment, ThemeLoaderHelper helper,
        javax.inject.Provider<ThemePresenter> presenterLazy) {
      this.contextRef = new WeakReference<>(context);
      this.fragmentRef = new WeakReference<>(fragment);
      this.helperRef = new WeakReference<>(helper);
      this.presenterLazy = presenterLazy;
    }

    @Override
    public Loader<ThemePresenter> onCreateLoader(int id, Bundle args) {
      // The context here is the application context passed in by initLoader.
      return new mvp.loader.PresenterLoader<>(contextRef.get(), presenterLazy);
    }

    @Override
    public void onLoaderReset(Loader<ThemePresenter> loader) {
      // Both holders are cleared so neither keeps a presenter whose loader was reset.
      helperRef.get().presenter = null;
      fragmentRef.get().presenter = null;
    }

    @Override
    public void onLoadFinished(Loader<ThemePresenter> loader, ThemePresenter data) {
      if (!loaded) {
        helperRef.get().presenter = data;
        fragmentRef.get().presenter = data;
        loaded = true;
      }
    }
  }

  private ThemePresenter presenter;

  private LoaderManager getLoaderManager(IntroThirdFragment fragment) {
    return fragment.getLoaderManager();
  }

  public void detachView() {
    presenter.detachView();
  }

  public void attachView(IntroThirdFragment fragment) {
    presenter.bindView(fragment);
  }

  public void initLoader(IntroThirdFragment fragment, javax.inject.Provider<ThemePresenter> presenterLazy) {
    // getActivity() must be non-null here.
    Context appContext = fragment.getActivity().getApplicationContext();
    // If a loader with id 512 already exists, LoaderManager reuses it, and these new callbacks
    // replace the old ones.
    getLoaderManager(fragment)
        .initLoader(512,
            null,
            new ThemeLoaderCallbacks(
                appContext, fragment, this, presenterLazy));
  }
}
