/*
 * A SubjectHolder for Weather values that drops null values instead of forwarding them to the
 * parent onNext.
 */
package com.talrilio.weather360.domain.cache.weather;

import com.talrilio.weather360.domain.cache.SubjectHolder;
import com.talrilio.weather360.domain.entity.Weather;

public class WeatherSubscriber extends SubjectHolder<Weather> {

    @Override
    public void onNext(Weather weather) {
        if (weather != null) {
            super.onNext(weather);
        }
    }
}
