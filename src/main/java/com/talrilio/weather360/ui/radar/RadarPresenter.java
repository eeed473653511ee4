/*
 * Drives a radar view that shows weather layers in a web view. Each show method calls
 * loadRadarLayer with a layer suffix, which resets the view, shows loading and hands it a URL that
 * buildUrl makes from a fixed base, the suffix and a unit suffix. attachView reads the measurement
 * unit into imperialUnits, shows the clouds legend and pushes RADAR to the navigation subject.
 * pause sets refreshPending and loadRadarLayer clears it, and that flag gates refresh, which picks
 * between the loaded page and the unavailable state from radarAvailable.
 */
package com.talrilio.weather360.ui.radar;

import com.talrilio.weather360.data.repository.PreferenceStoreImpl;
import com.talrilio.weather360.data.repository.RxPreferenceStoreImpl;
import com.talrilio.weather360.domain.cache.NavigationItem;
import com.talrilio.weather360.domain.cache.NavigationSubject;
import com.talrilio.weather360.ui.base.BaseRxPresenter;

/**
 * Provides radar information to weather radar view
 */
public class RadarPresenter extends BaseRxPresenter<RadarView> {

   private boolean radarAvailable = false;
   /**
    * Package-private and filled in attachView from weatherRepository; it picks the unit suffix in
    * buildUrl, so a URL built before attach gets the metric suffix.
    */
   boolean imperialUnits = false;
   private RxPreferenceStoreImpl settings;
   private PreferenceStoreImpl weatherRepository;

   private NavigationSubject radarInteractor;

   /**
    * Set when paused; suppresses {@link #refresh()} until a radar layer is loaded again
    */
   private boolean refreshPending;

   public RadarPresenter(RxPreferenceStoreImpl settings,
                         PreferenceStoreImpl weatherRepository,
                         NavigationSubject radarInteractor) {
      super();
      this.settings = settings;
      this.weatherRepository = weatherRepository;
      this.radarInteractor = radarInteractor;
   }

   /**
    * Appends in a fixed order: base, layer suffix, unit suffix. For example, ",temp" with
    * imperialUnits false gives the base, then ",temp", then ",metric.temp.C,metric.wind.km/h".
    */
   private String buildUrl(String params) {
      final StringBuilder radarUrl = new StringBuilder();
      radarUrl.append(getBaseUrl());
      radarUrl.append(params);
      radarUrl.append(imperialUnits ? ",metric.temp.F,metric.wind.mph" : ",metric.temp.C,metric.wind.km/h");

      return radarUrl.toString();
   }

   private void loadRadarLayer(String params) {
      // Cleared even when no view is attached, so a refresh after pause works again once any layer
      // has been requested.
      refreshPending = false;
      if (getView() != null) {
         getView().clearWebView();
         getView().hideOverlay();
         getView().showLoading();

         setRadarAvailable(false);
         getView().loadUrl(buildUrl(params));
      }
   }

   /**
    * Does nothing while paused. Otherwise it shows either the web view or the unavailable state,
    * then resets radarAvailable, so the next refresh shows unavailable unless the flag is set
    * again in between.
    */
   public void refresh() {
      if (isViewAttached() && !refreshPending) {
         if (getRadarAvailable()) {
            getView().showWebView();
            getView().showRadarMap();
         } else {
            getView().hideOverlay();
            getView().showRadarMap();
            getView().showUnavailable();
         }
         setRadarAvailable(false);
      }
   }

   @Override
   public void attachView(RadarView view) {
      super.attachView(view);
      imperialUnits = weatherRepository.getMeasurementUnit();
      getView().showLegend(getCloudsUrl());
      radarInteractor.push(NavigationItem.RADAR);
   }

   public void setRadarAvailable(boolean radarAvailable) {
      this.radarAvailable = radarAvailable;
   }

   @Override
   protected void onViewAttached(RadarView radarView) {
      super.onViewAttached(radarView);
   }

   public boolean getRadarAvailable() {
      return radarAvailable;
   }

   public void reset() {
      if (getView() != null) {
         getView().showRadarMap();
         getView().showUnavailable();
      }
   }

   public String getCloudsUrl() {
      // Used for the legend in attachView, so it must run after imperialUnits is read there to get
      // the matching unit suffix.
      return buildUrl(",clouds");
   }

   public String getBaseUrl() {
      return "https://embed.windyty.com?message,marker";
   }

   public void showClouds() {
      loadRadarLayer(",clouds");
   }

   public void showTemperature() {
      loadRadarLayer(",temp");
   }

   public void showRain() {
      loadRadarLayer(",rain");
   }

   public void showRadarOnly() {
      // An empty layer suffix yields the base followed directly by the unit suffix.
      loadRadarLayer("");
   }

   public void showPressure() {
      loadRadarLayer(",pressure");
   }

   public void pause() {
      refreshPending = true;
      if (isViewAttached()) {
         getView().hideOverlay();
      }
   }
}
