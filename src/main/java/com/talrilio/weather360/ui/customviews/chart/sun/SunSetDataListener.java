/*
 * Receives the sun chart data whenever the view's data is set.
 */
package com.talrilio.weather360.ui.customviews.chart.sun;

public interface SunSetDataListener {
    void bindSunSetData(SunsetChartData sunSetData);
}
