/*
 * Gets a SkinPresenter through the fragment's support LoaderManager and stores it in both this
 * object and the fragment. initLoader registers loader id 509 with callbacks whose onCreateLoader
 * builds an mvp.loader.PresenterLoader from the application context and the presenter provider.
 * onLoadFinished stores the presenter it receives in both presenter fields, and onLoaderReset
 * clears both. attach and destroy then attach and detach the fragment as the presenter's view, so
 * they need a presenter to have been delivered first.
 */
package com.talrilio.weather360.ui.configs.selectskin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public class PresenterLoader {
  /**
   * Set and cleared only by SkinLoaderCallbacks; null until the first onLoadFinished.
   */
  private SkinPresenter presenter;

  private LoaderManager getLoaderManager(SelectSkinFragment selectSkinFragment) {
    return selectSkinFragment.getLoaderManager();
  }

  /**
   * Detaches the view but keeps the presenter, so a later attach can reuse it.
   */
  public void destroy() {
    presenter.detachView();
  }

  public void attach(SelectSkinFragment selectSkinFragment) {
    presenter.attachView(selectSkinFragment);
  }

  /**
   * Uses the application context so the loader holds no activity. LoaderManager.initLoader reuses
   * an existing loader with id 509 instead of calling onCreateLoader again.
   */
  public void initLoader(SelectSkinFragment selectSkinFragment,
      Provider<SkinPresenter> presenterCallback) {
    Context context = selectSkinFragment.getActivity().getApplicationContext();
    LoaderManager loaderManager = getLoaderManager(selectSkinFragment);
    loaderManager.initLoader(509, null, new SkinLoaderCallbacks(context, selectSkinFragment, this, presenterCallback));
  }

  /**
   * Holds the context, fragment and host weakly so these callbacks do not keep them alive; each
   * get() can return null once one of them is collected.
   */
  private static class SkinLoaderCallbacks implements LoaderManager.LoaderCallbacks<SkinPresenter> {
    private WeakReference<Context> contextRef = null;
    private WeakReference<SelectSkinFragment> fragmentRef = null;
    private WeakReference<PresenterLoader> loaderHostRef = null;
    private Provider<SkinPresenter> presenterCallback = null;
    /**
     * Only the first onLoadFinished is stored; later deliveries to the same callbacks object are
     * ignored.
     */
    private boolean delivered = false;
    SkinLoaderCallbacks(Context context, SelectSkinFragment selectSkinFragment,
        PresenterLoader loader, Provider<SkinPresenter> presenterCallbackProvider) {
      contextRef = new WeakReference<Context>(context);
      fragmentRef = new WeakReference<SelectSkinFragment>(selectSkinFragment);
      loaderHostRef = new WeakReference<PresenterLoader>(loader);
      this.presenterCallback = presenterCallbackProvider;
    }

    @Override
    public Loader<SkinPresenter> onCreateLoader(
        int loaderId, Bundle arguments) {
      return new mvp.loader.PresenterLoader<>(contextRef.get(), this.presenterCallback);
    }

    @Override
    public void onLoaderReset(Loader<SkinPresenter> loader) {
      // Clears both references so neither the host nor the fragment keeps a presenter whose loader
      // was reset.
      loaderHostRef.get().presenter = null;
      fragmentRef.get().presenter = null;
    }

    @Override
    public void onLoadFinished(Loader<SkinPresenter> loader,
        SkinPresenter data) {
      if (!delivered) {
        loaderHostRef.get().presenter = data;
        fragmentRef.get().presenter = data;
        delivered = true;
      }
    }
  }
}
