/*
 * SubjectHolder for Weather values whose push override forwards only non-null values to the base
 * push.
 */
package com.talrilio.weather360.domain.cache;

import com.talrilio.weather360.domain.entity.Weather;

public class WeatherSubject extends SubjectHolder<Weather> {
    @Override
    public void push(Weather weather) {
        if (weather != null) {
            super.push(weather);
        }
    }
}
