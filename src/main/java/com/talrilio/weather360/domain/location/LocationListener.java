/*
 * Callback that receives float latitude and longitude updates and has a stop hook.
 */
package com.talrilio.weather360.domain.location;

public interface LocationListener {
    void stop();

    void onLocationChanged(float latitude, float longitude);
}
