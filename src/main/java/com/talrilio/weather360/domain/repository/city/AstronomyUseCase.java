/*
 * Computes sunrise, sunset and moon phase for a City and emits them as a single Astronomy.
 * createAstronomy wraps emitAstronomy in an Observable through AstronomyOnSubscribe, so nothing is
 * computed until subscription, and each subscription recomputes for the current moment.
 * buildUseCaseObservable routes the ObservableUseCase entry points to that same path.
 */
package com.talrilio.weather360.domain.repository.city;

import com.talrilio.weather360.domain.entity.Astronomy;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.MoonCalculation;
import com.talrilio.weather360.domain.entity.MoonPhaseEnum;
import com.talrilio.weather360.domain.repository.ObservableUseCase;
import com.talrilio.weather360.domain.scheduler.ObserveScheduler;
import com.talrilio.weather360.domain.scheduler.SubscribeScheduler;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import rx.Subscriber;

public class AstronomyUseCase extends ObservableUseCase<Astronomy, City> {

    public AstronomyUseCase(SubscribeScheduler subscribeScheduler, ObserveScheduler observeScheduler) {
        super(subscribeScheduler, observeScheduler);
    }

    /**
     * Offset is in minutes. Example: 330 gives "GMT+0530", -90 gives "GMT-0130", and 0 gives
     * "GMT+0000", because zero takes the plus sign.
     */
    private String formatGmtOffset(int offset) {
        String gmtLabel = "GMT";
        if (offset >= 0) {
            gmtLabel += "+";
        } else {
            gmtLabel += "-";
        }
        String hour = String.format("%02d", (Math.abs(offset) / 60));
        String minute = String.format("%02d", (Math.abs(offset) % 60));
        return gmtLabel + hour + minute;
    }

    public rx.Observable<Astronomy> createAstronomy(City city) {
        return rx.Observable.create(AstronomyOnSubscribe.create(this, city));
    }

    void emitAstronomy(City city, Subscriber<? super Astronomy> subscriber) {
        // Device offset in milliseconds at the current instant, so daylight saving is included.
        int timezoneOffset = TimeZone.getDefault().getOffset(new Date().getTime());
        MoonPhaseEnum moonPhaseEnum = new MoonCalculation().moonPhase(Calendar.getInstance());
        com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator calculator = new com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator(
                new com.luckycatlabs.sunrisesunset.dto.Location(city.latitude(), city.longitude()),
                formatGmtOffset(city.timeZoneOffset()));

        // shift the times from the device's time zone to the city's
        long sunrise = calculator.getOfficialSunriseCalendarForDate(Calendar.getInstance()).getTime().getTime() - timezoneOffset + city.timeZoneOffset() * 60 * 1000;
        // Same shift as sunrise. Example: with a device at +3,600,000 ms and a city offset of 330
        // minutes (19,800,000 ms), the raw time moves forward by 16,200,000 ms, which is 4.5
        // hours.
        long sunset = calculator.getOfficialSunsetCalendarForDate(Calendar.getInstance()).getTime().getTime() - timezoneOffset + city.timeZoneOffset() * 60 * 1000;
        Astronomy astronomy = Astronomy.create(sunrise, sunset, moonPhaseEnum);

        // Exactly one value, then completion. Nothing here calls onError, and a null city already
        // fails at city.latitude().
        subscriber.onNext(astronomy);
        subscriber.onCompleted();
    }

    @Override
    protected rx.Observable<Astronomy> buildUseCaseObservable(City city) {
        return createAstronomy(city);
    }
}
