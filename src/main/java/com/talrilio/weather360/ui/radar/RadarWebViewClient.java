/*
 * Watches the radar WebView's loading and reports page state to a RadarPresenter held weakly.
 * Resource and HTTP errors reset the presenter. When a page finishes, the client runs a script
 * that sends the page HTML to the HTMLOUT bridge. On API 19 and later, evaluateJavascript returns
 * the bridge's answer to onPageChecked, which either marks the radar available and refreshes, or
 * marks it unavailable and resets. Older devices use loadUrl plus a 500 ms timer that refreshes
 * the presenter.
 */
package com.talrilio.weather360.ui.radar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class RadarWebViewClient
    extends WebViewClient
{
  /**
   * Held weakly so the client does not keep the presenter alive; every use checks get for null
   * first.
   */
  private WeakReference<RadarPresenter> fragmentRef;
  /**
   * The script's value is processHTML's boolean result, so evaluateJavascript hands back the text
   * "true" or "false".
   */
  private String pageScript = "javascript:window.HTMLOUT.processHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');";
  private rx.Subscription timerSubscription;

  public RadarWebViewClient(RadarPresenter fragment)
  {
    this.fragmentRef = new WeakReference<>(fragment);
  }

  private void notifyError()
  {
    if (this.fragmentRef.get() != null) {
      this.fragmentRef.get().reset();
    }
  }


  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Only links on the current page's host load in this same WebView; others open in the browser,
    // away from the HTMLOUT bridge. Returning true marks the navigation handled.
    String current = view.getUrl();
    // A null host, such as in a URL without one, always takes the external-browser branch.
    String host = Uri.parse(url).getHost();
    if ((current != null) && (host != null) && host.equalsIgnoreCase(Uri.parse(current).getHost())) {
      view.loadUrl(url);
    } else {
      try {
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
      } catch (ActivityNotFoundException e) {
        timber.log.Timber.e(e.getMessage());
      }
    }
    return true;
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
  {
    // Any failing resource triggers a reset, not just the main page.
    notifyError();
  }

  @Override
  public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
  {
    notifyError();
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    if (Build.VERSION.SDK_INT >= 19)
    {
      view.evaluateJavascript(this.pageScript, WebViewScriptCallback.create(this));
    }
    else
    {
      // Without evaluateJavascript the script runs through loadUrl and a refresh follows after a short delay.
      view.loadUrl(this.pageScript);
      // Cancels a still-pending timer, so repeated page finishes leave only one refresh scheduled.
      if ((this.timerSubscription != null) && (!this.timerSubscription.isUnsubscribed())) {
        this.timerSubscription.unsubscribe();
      }
      // The timer is subscribed on a new thread and observed on the main thread, so onTimerTick
      // runs on the main thread once, 500 ms later.
      this.timerSubscription = rx.Observable.timer(500L, TimeUnit.MILLISECONDS)
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribeOn(rx.schedulers.Schedulers.newThread())
          .subscribe(TimerTickAction.create(this), RadarErrorAction.getInstance());
    }
  }

  /**
   * The tick value is ignored; only the refresh matters.
   */
  void onTimerTick(Long tick)
  {
    if (this.fragmentRef.get() != null) {
      this.fragmentRef.get().refresh();
    }
  }

  void onPageChecked(String result)
  {
    if (this.fragmentRef.get() != null) {
      // Boolean.valueOf is true only for "true", ignoring case. A null result or any other text,
      // for example "false", takes the unavailable branch.
      if (Boolean.valueOf(result))
      {
        this.fragmentRef.get().setRadarAvailable(true);
        this.fragmentRef.get().refresh();
      }
      else
      {
        this.fragmentRef.get().setRadarAvailable(false);
        this.fragmentRef.get().reset();
      }
    }
  }
}
