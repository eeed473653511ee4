/*
 * Callback that receives the hourly data list whenever a chart's data is replaced; renderers keep
 * the list for indexed lookups while drawing.
 */
package com.talrilio.weather360.ui.customviews.chart.listener;

import com.talrilio.weather360.ui.customviews.chart.model.HourlyChartDataPoint;

import java.util.List;

public interface ChartDataListener {
    void onDataChanged(List<HourlyChartDataPoint> data);
}
