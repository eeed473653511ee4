/*
 * Callbacks the auto-locate presenter uses to read and restore the location-service holder, and to
 * show an error or a found city.
 */
package com.talrilio.weather360.ui.locations.autolocate;

import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.ui.intro.second.LocationServiceHolder;

public interface AutoLocateView {
    LocationServiceHolder getIntro();

    void showIntro(LocationServiceHolder intro);

    void showError();

    void showLocation(City result);
}
