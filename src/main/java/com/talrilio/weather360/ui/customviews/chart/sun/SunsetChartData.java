package com.talrilio.weather360.ui.customviews.chart.sun;

import com.talrilio.weather360.domain.entity.MoonPhaseEnum;

/**
 * Data for the sun arc chart: formatted sunrise and sunset times, the moon phase and the index of
 * the chart point where the sun is drawn now.
 */
public class SunsetChartData {
    private final String sunriseTime;
    private final String sunsetTime;
    private final MoonPhaseEnum moonPhase;
    private final int sunPositionIndex;

    public SunsetChartData(String sunriseTime, String sunsetTime, MoonPhaseEnum moonPhase,
                           int sunPositionIndex) {
        this.sunriseTime = sunriseTime;
        this.sunsetTime = sunsetTime;
        this.moonPhase = moonPhase;
        this.sunPositionIndex = sunPositionIndex;
    }

    public String getSunriseTime() {
        return sunriseTime;
    }

    public String getSunsetTime() {
        return sunsetTime;
    }

    public MoonPhaseEnum getMoonPhase() {
        return moonPhase;
    }

    public int getSunPositionIndex() {
        return sunPositionIndex;
    }
}
