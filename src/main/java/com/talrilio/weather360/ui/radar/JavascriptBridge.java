/*
 * Receives page HTML from JavaScript under the HTMLOUT name and reports to the presenter whether
 * the radar page loaded.
 */
package com.talrilio.weather360.ui.radar;

import android.webkit.JavascriptInterface;

public class JavascriptBridge
{
  private RadarPresenter presenter;

  public JavascriptBridge(RadarPresenter presenter)
  {
    this.presenter = presenter;
  }
  
  @JavascriptInterface
  public boolean processHTML(String html)
  {
    // Any occurrence of ERR_ anywhere in the HTML counts as a failure. For example,
    // "<html>ERR_X</html>" resets the presenter and returns false.
    boolean containOfError = html.contains("ERR_");
    if (containOfError)
    {
      this.presenter.reset();
      return false;
    }
    this.presenter.setRadarAvailable(true);
    return true;
  }
}
