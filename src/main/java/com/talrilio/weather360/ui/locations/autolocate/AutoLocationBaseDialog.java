/*
 * Adds empty onShow and onHide hooks that subclasses override to react to being shown or hidden.
 */
package com.talrilio.weather360.ui.locations.autolocate;

public abstract class AutoLocationBaseDialog extends AutoLocateFragment {

    public void onShow(){

    }

    public void onHide(){

    }
}
