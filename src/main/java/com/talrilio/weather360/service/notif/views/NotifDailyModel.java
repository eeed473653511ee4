/*
 * Immutable value type for one day's forecast row in the notification. It gives the fields the row
 * needs: integer min/max temperatures, the day name, the weather status, and wind, precipitation
 * and humidity as display strings. Instances come only from create, which returns the
 * package-private NotifDailyModelValue.
 */
package com.talrilio.weather360.service.notif.views;

import com.talrilio.weather360.domain.entity.WeatherStatus;

public abstract class NotifDailyModel {
    public abstract int minTemp();

    public abstract int maxTemp();

    public abstract String dayName();

    public abstract WeatherStatus weatherStatus();

    public abstract String windAmount();

    public abstract String precipitationAmount();

    public abstract String humidityAmount();

    /**
     * Any null String or WeatherStatus argument makes the NotifDailyModelValue constructor throw a
     * NullPointerException. The two temperatures are primitive ints and can't be null.
     */
    public static NotifDailyModel create(int minTemp,
                                         int maxTemp,
                                         String dayName,
                                         WeatherStatus weatherStatus,
                                         String windAmount,
                                         String precipitationAmount,
                                         String humidityAmount) {


        return new NotifDailyModelValue(minTemp,
                maxTemp,
                dayName,
                weatherStatus,
                windAmount,
                precipitationAmount,
                humidityAmount
        );
    }
}
