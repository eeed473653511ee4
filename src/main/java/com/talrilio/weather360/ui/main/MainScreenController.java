/*
 * Obtains the main screen's MainPresenter through a support LoaderManager and holds it for attach
 * and detach calls. initLoader registers loader callbacks under id 502 and sets the content view.
 * When the loader delivers a presenter, the callbacks store it both here and on the activity, and
 * onLoaderReset clears both. attachView and onDestroy need that presenter to have been delivered
 * first.
 */
package com.talrilio.weather360.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;

import com.talrilio.weatherwiz.R;

import java.lang.ref.WeakReference;

public class MainScreenController
{
  private MainPresenter presenter;
  
  private LoaderManager getSupportFragmentManager(MainActivity activity)
  {
    return activity.getSupportLoaderManager();
  }
  
  public void onDestroy()
  {
    // presenter is null until onLoadFinished runs and again after onLoaderReset. Calling this or
    // attachView outside that window throws NullPointerException.
    this.presenter.detachView();
  }
  
  public void attachView(MainActivity homeActivity)
  {
    this.presenter.attachView(homeActivity);
  }
  
  public void initLoader(MainActivity activity, javax.inject.Provider<MainPresenter> presenterProvider)
  {
    Context ctx = activity.getApplicationContext();
    LoaderManager supportFragmentManager = getSupportFragmentManager(activity);
    // Id 502 names this loader within the activity's LoaderManager. A later initLoader with the
    // same id reuses the existing loader instead of creating a new one.
    supportFragmentManager.initLoader(502, null, new PresenterLoaderCallbacks(ctx,
            activity, this, presenterProvider));
    activity.setContentView(R.layout.activity_main);
  }
  
  private static class PresenterLoaderCallbacks
    implements LoaderManager.LoaderCallbacks<MainPresenter>
  {
    private boolean loaded = false;
    /**
     * These weak references keep the callbacks from holding the context, activity or controller
     * alive. The callbacks below dereference them directly, so they expect all three to still
     * exist.
     */
    private WeakReference<Context> contextRef = null;
    private WeakReference<MainActivity> activityRef = null;
    private WeakReference<MainScreenController> controllerRef = null;
    private javax.inject.Provider<MainPresenter> presenterProvider = null;
    
    PresenterLoaderCallbacks(Context context, MainActivity activity, MainScreenController controller, javax.inject.Provider<MainPresenter> presenterProvider)
    {
      this.contextRef = new WeakReference<>(context);
      this.activityRef = new WeakReference<>(activity);
      this.controllerRef = new WeakReference<>(controller);
      this.presenterProvider = presenterProvider;
    }
    
    @Override
    public android.support.v4.content.Loader<MainPresenter> onCreateLoader(int id, Bundle args)
    {
      // The loader gets the application context captured in initLoader, plus the provider it will
      // use to create the presenter.
      return new mvp.loader.PresenterLoader<>(this.contextRef.get(), this.presenterProvider);
    }
    
    @Override
    public void onLoaderReset(android.support.v4.content.Loader<MainPresenter> loader)
    {
      // Clears both holders, so neither keeps the presenter of the reset loader.
      this.controllerRef.get().presenter = null;
      this.activityRef.get().homePresenter = null;
    }
    
    @Override
    public void onLoadFinished(android.support.v4.content.Loader<MainPresenter> loader, MainPresenter presenter)
    {
      // Only the first delivered presenter is handed out.
      if (!this.loaded)
      {
        this.controllerRef.get().presenter = presenter;
        this.activityRef.get().homePresenter = presenter;
        this.loaded = true;
      }
    }
  }
}
