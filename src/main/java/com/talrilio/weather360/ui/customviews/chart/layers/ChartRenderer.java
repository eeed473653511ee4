/*
 * Base for chart layers that need the raw hourly data as well as the screen points. onDataChanged
 * stores the list so draw can read values by index matching the points array.
 */
package com.talrilio.weather360.ui.customviews.chart.layers;

import com.talrilio.weather360.ui.customviews.chart.listener.ChartDataListener;
import com.talrilio.weather360.ui.customviews.chart.model.HourlyChartDataPoint;

import java.util.List;

public abstract class ChartRenderer implements ChartDataListener, Renderer {
    protected List<HourlyChartDataPoint> points;

    @Override
    public void onDataChanged(List<HourlyChartDataPoint> data) {
        points = data;
    }
}
