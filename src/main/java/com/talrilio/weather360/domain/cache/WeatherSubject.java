package com.talrilio.weather360.domain.cache;

import com.talrilio.weather360.domain.entity.Weather;

public class WeatherSubject extends SubjectHolder<Weather> {
    @Override
    public void onNext(Weather weather) {
        // Null weather is dropped here, as SubjectHolder.onNext would drop it anyway.
        if (weather != null) {
            super.onNext(weather);
        }
    }
}
