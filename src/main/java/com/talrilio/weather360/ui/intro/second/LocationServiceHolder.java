package com.talrilio.weather360.ui.intro.second;

/**
 * Lets a caller replace the LocationServiceCallback that receives location-settings outcomes.
 */
public interface LocationServiceHolder {

  void setCallback(LocationServiceCallback callback);

}
