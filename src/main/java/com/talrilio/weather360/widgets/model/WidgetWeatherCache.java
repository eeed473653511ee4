/*
 * Lazily created single instance exposing six static lists: three of WidgetWeather and three of
 * Integer ids, named buffer, snapshots and history. The getters return the list references
 * themselves, so callers share and modify the same lists.
 */
package com.talrilio.weather360.widgets.model;

import java.util.ArrayList;

public class WidgetWeatherCache {
    private static WidgetWeatherCache instance;

    /**
     * Static, so every WidgetWeatherCache instance sees the same six lists.
     */
    private static ArrayList<WidgetWeather> weatherBuffer, weatherSnapshots, weatherHistory;
    private static ArrayList<Integer> bufferIds, snapshotIds, historyIds;

    public static WidgetWeatherCache getInstance() {
        if (instance == null) {
            instance = new WidgetWeatherCache();
        }
        return instance;
    }

    public ArrayList<WidgetWeather> getWeatherBuffer() {
        return weatherBuffer;
    }

    public ArrayList<WidgetWeather> getWeatherSnapshots() {
        return weatherSnapshots;
    }

    public ArrayList<WidgetWeather> getWeatherHistory() {
        return weatherHistory;
    }

    public ArrayList<Integer> getBufferIds() {
        return bufferIds;
    }

    public ArrayList<Integer> getSnapshotIds() {
        return snapshotIds;
    }

    public ArrayList<Integer> getHistoryIds() {
        return historyIds;
    }
}
