package com.talrilio.weather360.service.notif.views;

import com.talrilio.weather360.domain.entity.WeatherStatus;

/**
 * One hourly cell of the notification: the formatted local time, the temperature and the status.
 */
public class HourlyItem {
    private final String time;
    private final int temperature;
    private final WeatherStatus status;

    public HourlyItem(String time, int temperature, WeatherStatus status) {
        this.time = time;
        this.temperature = temperature;
        this.status = status;
    }

    public String time() {
        return time;
    }

    public int temperature() {
        return temperature;
    }

    public WeatherStatus status() {
        return status;
    }
}
