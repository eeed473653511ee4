/*
 * Radar screen fragment that shows weather map layers in a WebView and implements RadarView for
 * the presenter's callbacks. Dagger sets presenterProvider in attachView. onActivityCreated hands
 * it to the loader helper, onResume attaches this view, and onPause destroys the helper.
 * showLegend wires the WebView client and HTMLOUT bridge to the current presenter, loads the URL
 * and shows a non-cancelable loading dialog; that dialog's Cancel button stops loading and pauses
 * the presenter. The layer buttons forward to presenter methods.
 */
package com.talrilio.weather360.ui.radar;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.talrilio.weather360.di.AppComponent;
import com.talrilio.weather360.ui.base.ToolbarFragment;
import com.talrilio.weatherwiz.R;

public class WindytyRadarFragment
    extends ToolbarFragment
    implements RadarView
{
  @BindView(R.id.radar_web_view)
  WebView radarWebView;
  @BindView(R.id.radar_bg)
  View radarBackground;
  @BindView(R.id.radar_main_menu)
  FloatingActionsMenu menu;
  RadarPresenterLoader lifecycleHelper = new RadarPresenterLoader();
  javax.inject.Provider<RadarPresenter> presenterProvider = null;
  RadarPresenter presenter;
  private ProgressDialog progressDialog;
  
  public WindytyRadarFragment() {}
  
  public void setupWebView()
  {
    WebSettings webSettings = this.radarWebView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    // The client and the bridge both capture the presenter at this moment. A later change to the
    // presenter field reaches them only if setupWebView runs again.
    this.radarWebView.setWebViewClient(new RadarWebViewClient(this.presenter));
    this.radarWebView.addJavascriptInterface(new JavascriptBridge(this.presenter), "HTMLOUT");
  }
  
  @Override
  public void showLoading()
  {
    // The dialog is built once and reused; later calls only show it again.
    if (this.progressDialog == null)
    {
      this.progressDialog = new ProgressDialog(getContext());
      this.progressDialog.setMessage(getString(R.string.radar_loading));
      this.progressDialog.setCancelable(false);
      // -2 is DialogInterface.BUTTON_NEGATIVE. setCancelable(false) leaves this button as the way
      // for the user to stop loading.
      this.progressDialog.setButton(-2, getString(R.string.cancel), ProgressCancelListener.create(this));
    }
    this.progressDialog.show();
  }
  
  @Override
  public void showRadarMap()
  {
    if (this.progressDialog != null) {
      // Uses cancel rather than dismiss, so any cancel listener on the dialog runs. This does
      // nothing if showLoading never ran.
      this.progressDialog.cancel();
    }
  }
  
  @Override
  public void hideOverlay()
  {
    this.radarWebView.setVisibility(View.INVISIBLE);
    this.radarBackground.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void clearWebView()
  {
    this.menu.collapse();
  }
  
  @Override
  public void showWebView()
  {
    this.radarWebView.setVisibility(View.VISIBLE);
    this.radarBackground.setVisibility(View.INVISIBLE);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View v = inflater.inflate(R.layout.fragment_windyty_radar, container, false);
    return v;
  }
  
  void onProgressCancelled(DialogInterface dialog, int which)
  {
    this.radarWebView.stopLoading();
    // Stops the page first, so no further load callbacks arrive before the presenter pauses.
    this.presenter.pause();
  }
  
  @Override
  protected void attachView(AppComponent component)
  {
    component.getRadarSubcomponent(new RadarModule()).inject(this);
  }
  
  @Override
  public void showUnavailable()
  {
    if (getView() != null) {
      // With no view, the message is skipped. Duration 0 is Snackbar.LENGTH_LONG.
      Snackbar.make(getView(), R.string.radar_error, 0).show();
    }
  }
  
  @Override
  protected CharSequence getToolbarTitle()
  {
    return getString(R.string.nav_radar);
  }
  
  @OnClick({R.id.clouds_layer})
  void openClouds()
  {
    this.presenter.showClouds();
  }
  
  @OnClick({R.id.temperature_layer})
  void openTemperature()
  {
    this.presenter.showTemperature();
  }
  
  @OnClick({R.id.precipitations_layer})
  void openPrecipitation()
  {
    this.presenter.showRain();
  }
  
  @OnClick({R.id.wind_layer})
  void openWind()
  {
    // The wind button calls showRadarOnly.
    this.presenter.showRadarOnly();
  }
  
  @OnClick({R.id.sea_layer})
  void openPressure()
  {
    // The sea layer button calls showPressure.
    this.presenter.showPressure();
  }
  
  @Override
  protected void onReady()
  {
    super.onReady();
    // progressDialog is created only by showLoading, so this expects showLoading to have run.
    // Removing the WebView client stops its page callbacks to the presenter.
    this.progressDialog.setOnCancelListener(null);
    this.progressDialog.dismiss();
    this.radarWebView.setWebViewClient(null);
  }
  
  @Override
  public void showLegend(String url)
  {
    // The client and bridge are set up before loading, so the first page's callbacks reach the
    // presenter.
    setupWebView();
    loadUrl(url);
    showLoading();
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    this.lifecycleHelper.init(this, this.presenterProvider);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    this.lifecycleHelper.attach(this);
  }
  
  @Override
  public void onPause()
  {
    // The helper is destroyed before super.onPause runs.
    this.lifecycleHelper.destroy();
    super.onPause();
  }
  
  @Override
  public void loadUrl(String url)
  {
    this.radarWebView.loadUrl(url);
  }
}
