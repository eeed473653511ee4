/*
 * Holds the sun data pushed through bindSunSetData for subclasses' draw; it stays null until
 * bound.
 */
package com.talrilio.weather360.ui.customviews.chart.sun;

public abstract class SunChartElement implements SunSetDataListener, ChartDrawable {
    protected SunsetChartData sunSetData;

    @Override
    public void bindSunSetData(SunsetChartData sunSetData) {
        this.sunSetData = sunSetData;
    }
}
