/*
 * Checks the device location settings through ReactiveLocationProvider and reports each outcome to
 * a single LocationServiceCallback. The constructor builds the settings observable once. Each
 * subscribe call adds a subscription that works on the computation scheduler, debounces results by
 * 250 ms and delivers them on the Android main thread, where onNext maps the status code to
 * enabled, resolution-required or disabled. onActivityResult turns a result carrying requestCode
 * into enabled or disabled. A shared object can be kept through getInstance until clearInstance
 * drops it.
 */
package com.talrilio.weather360.ui.intro.second;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.concurrent.TimeUnit;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

public class RequestLocationService implements LocationServiceHolder {

  /**
   * onActivityResult compares incoming results against this value; results with any other request
   * code are ignored.
   */
  public static int requestCode = 93;
  private final String tag = getClass().getSimpleName();
  /**
   * Set by the first getInstance call and kept until clearInstance.
   */
  private static RequestLocationService instance;
  private final rx.Observable<LocationSettingsResult> settingsObservable;
  /**
   * Null after clearCallback; each notify method then drops the event.
   */
  private LocationServiceCallback callback;
  private rx.internal.util.SubscriptionList subscriptions = new rx.internal.util.SubscriptionList();

  public RequestLocationService(Context context, LocationServiceCallback callback) {
    // Only construction rejects null; setCallback and clearCallback can still leave the field null
    // later.
    if (callback == null) {
      throw new RuntimeException("RequestLocationService: LocationServiceCallback cannot be null");
    }
    this.callback = callback;

    ReactiveLocationProvider locationProvider =
        new ReactiveLocationProvider(context.getApplicationContext());
    LocationRequest locationRequest = LocationRequest.create();
    locationRequest.a(LocationRequest.PRIORITY_HIGH_ACCURACY);
    LocationSettingsRequest.Builder locationSettingsRequestBuilder =
        new LocationSettingsRequest.Builder().addLocationRequest(
            locationRequest);
    locationSettingsRequestBuilder.a(true);


    // Debounce emits a result only after 250 ms pass with no newer one, so a burst of results
    // collapses to the last. observeOn then makes every Observer callback run on the main thread.
    settingsObservable = locationProvider
        .checkLocationSettings(locationSettingsRequestBuilder.build())
        .debounce(250L, TimeUnit.MILLISECONDS, rx.schedulers.Schedulers.computation())
        .subscribeOn(rx.schedulers.Schedulers.computation())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public static RequestLocationService getInstance(Context context,
      LocationServiceCallback callback) {
    // context and callback are used only when no instance exists; later calls return the existing
    // object with its current callback, so a new listener must be set with setCallback.
    if (instance == null) {
      instance = new RequestLocationService(context, callback);
    }
    return instance;
  }

  /**
   * Objects already handed out keep working; only the next getInstance call builds a new one.
   */
  public static void clearInstance() {
    RequestLocationService.instance = null;
  }

  private void notifyResolutionRequired(Status status) {
    if (callback != null) {
      callback.onResolutionRequired(status);
    }
  }

  private void notifyLocationEnabled() {
    if (callback != null) {
      callback.onLocationEnabled();
    }
  }

  private void notifyLocationDisabled() {
    if (callback != null) {
      callback.onLocationDisabled();
    }
  }

  /**
   * Result codes other than RESULT_OK and RESULT_CANCELED notify nothing.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == RequestLocationService.requestCode) {
      if (resultCode == Activity.RESULT_OK) {
        notifyLocationEnabled();
      } else if (resultCode == Activity.RESULT_CANCELED) {
        notifyLocationDisabled();
      }
    }
  }

  @Override
  public void setCallback(LocationServiceCallback callback) {
    this.callback = callback;
  }

  public void onStart() {

  }

  public void subscribe() {
    // Each call adds one more subscription, so two calls without unsubscribe deliver every
    // settings result twice.
    subscriptions.add(createSettingsSubscription());
  }

  /**
   * Ends every settings check started by subscribe; a later subscribe starts a new one.
   */
  public void unsubscribe() {
    subscriptions.clear();
  }

  /**
   * Events arriving after this are dropped until setCallback installs a listener again.
   */
  public void clearCallback() {
    this.callback = null;
  }

  public rx.Subscription createSettingsSubscription() {
    return settingsObservable
        .subscribe(new rx.Observer<LocationSettingsResult>() {

          @Override
          public void onCompleted() {
            Log.d(tag, "onCompleted() called");
          }

          @Override
          public void onNext(LocationSettingsResult locationSettingsResult) {
            long start = System.currentTimeMillis();
            Log.d(tag, "onNext() called with: " + "locationSettingsResult = ["
                + locationSettingsResult + "]");
            Status status = locationSettingsResult.getStatus();
            // Status codes other than these three cases notify nothing.
            switch (status.getStatusCode()) {
              case CommonStatusCodes.SUCCESS:
                notifyLocationEnabled();
                break;
              case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                notifyResolutionRequired(status);
                break;
              case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                notifyLocationDisabled();
                break;
            }
            long end = System.currentTimeMillis();
            long diff = end - start;
            Log.e(tag, "onNext: " + diff);
          }

          @Override
          public void onError(Throwable e) {
            Log.d(tag, "onError() called");
            e.printStackTrace();
            // Any error in the settings check is reported as location disabled.
            notifyLocationDisabled();
          }
        });
  }

}
