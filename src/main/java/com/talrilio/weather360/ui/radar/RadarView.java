package com.talrilio.weather360.ui.radar;

/**
 * Provides methods to control weather radar view
 */
public interface RadarView {

   /**
    * Implemented by WindytyRadarFragment, which RadarPresenterLoader attaches to RadarPresenter.
    */
   void showLoading();

   void showRadarMap();

   void hideOverlay();

   void clearWebView();

   void showWebView();

   void showUnavailable();

   void showLegend(String legendUrl);

   void loadUrl(String url);
}
