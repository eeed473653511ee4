/*
 * Computes sunrise, sunset and moon phase for a City on the device and answers whether a moment
 * falls between that sunrise and sunset. computeAstronomy does the work: it gives the city's
 * coordinates and a GMT offset string from formatGmtOffset to the sunrise-sunset calculator, then
 * shifts both times the way adjustToOffset shifts a timestamp, so the comparisons in
 * isAstronomyExpired and hasAstronomy line up. getAstronomy defers the computation to subscription
 * through AstronomyOnSubscribe, which calls back into emitAstronomy. Nothing is cached; each call
 * recomputes from the clock or the given timestamp.
 */
package com.talrilio.weather360.data.repository2;

import com.talrilio.weather360.domain.entity.Astronomy;
import com.talrilio.weather360.domain.entity.City;
import com.talrilio.weather360.domain.entity.MoonCalculation;
import com.talrilio.weather360.domain.entity.MoonPhaseEnum;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observable;
import rx.Subscriber;

/**
 * {@link com.talrilio.weather360.domain.repository2.AstronomyRepository} implementation.
 *
 **/
public class AstronomyRepository implements com.talrilio.weather360.domain.repository2.AstronomyRepository {

    /**
     * Subtracts the device zone's offset at the instant and adds timeZoneOffset minutes; a time of
     * zero or less means now. Example: device at UTC+1 (3,600,000 ms), offset -300 minutes, time T
     * gives T - 3,600,000 - 18,000,000.
     */
    public static long adjustToOffset(int timeZoneOffset, long time) {

        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        TimeZone localeTimezone = TimeZone.getDefault();
        Date date;
        // For a non-positive time both the Date used for the offset lookup and the time itself
        // become the current moment.
        if (time > 0) {
            date = new Date(time);
        } else {
            date = new Date();
            time = utc.getTimeInMillis();
        }
        // getOffset includes daylight saving for that date, so the subtraction follows the
        // device's DST state at that instant, not at the current moment.
        long daylightSavingsAdjustments =
                time - localeTimezone.getOffset(date.getTime());

        return daylightSavingsAdjustments + (timeZoneOffset * 60 * 1000);
    }

    /**
     * Builds a zone id from an offset in minutes: sign, two-digit hours, two-digit minutes. 330
     * gives "GMT+0530", -90 gives "GMT-0130", 0 gives "GMT+0000".
     */
    private String formatGmtOffset(int timeZoneOffset) {

        String timeZoneId = "GMT";

        if (timeZoneOffset >= 0) {

            timeZoneId += "+";

        } else {

            timeZoneId += "-";
        }

        // the sign is already written above, so only the absolute hours and minutes follow
        String hrs = String.format(Locale.US, "%02d", Math.abs(timeZoneOffset) / 60);

        String min = String.format(Locale.US, "%02d", Math.abs(timeZoneOffset) % 60);


        return timeZoneId + hrs + min;
    }

    /**
     * A time of zero or less leaves the calendar at now. The device offset is read at the calendar's
     * moment, and sunrise and sunset get the same shift as adjustToOffset so the two
     * compare directly.
     */
    private Astronomy computeAstronomy(City location, long time) {

        Calendar calendar = Calendar.getInstance();
        if (time > 0) {
            calendar.setTimeInMillis(time);
        }
        int adjustment = TimeZone.getDefault().getOffset(calendar.getTimeInMillis());

        MoonCalculation moonCalculation = new MoonCalculation();

        // Moon phase comes from the same calendar, so it reflects the requested time or now.
        MoonPhaseEnum moonPhase = moonCalculation.moonPhase(calendar);

        com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator calculator = new com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator(
                new com.luckycatlabs.sunrisesunset.dto.Location(location.latitude(), location.longitude()),
                formatGmtOffset(location.timeZoneOffset()));

        long sunrise = calculator.getOfficialSunriseCalendarForDate(calendar).getTime().getTime() - adjustment +
                (location.timeZoneOffset() * 60 * 1000);
        long sunset = calculator.getOfficialSunsetCalendarForDate(calendar).getTime().getTime() - adjustment +
                (location.timeZoneOffset() * 60 * 1000);
        return Astronomy.create(sunrise, sunset, moonPhase);
    }

    /**
     * The Observable is cold: nothing is computed when getAstronomy is called, only when a
     * subscriber subscribes.
     */
    @Override
    public Observable<Astronomy> getAstronomy(City city) {

        return Observable.create(AstronomyOnSubscribe.create(this, city));
    }

    /**
     * Emits one Boolean: true when the shifted timestamp lies strictly between the computed
     * sunrise and sunset, false otherwise, including at the exact sunrise or sunset millisecond. A
     * timestamp of zero or less means now for both the astronomy and the comparison.
     */
    @Override
    public Observable<Boolean> isAstronomyExpired(City location, long timestamp) {
        Astronomy astronomy = computeAstronomy(location, timestamp);

        long timeWithOffset;

        // Both branches end in adjustToOffset; a non-positive timestamp becomes -1, which
        // adjustToOffset reads as now.
        if (timestamp > 0) {
            timeWithOffset = adjustToOffset((location.timeZoneOffset()), timestamp);
        } else {
            timeWithOffset = adjustToOffset((location.timeZoneOffset()), -1);
        }
        long sunrise = astronomy.sunrise();
        long sunset = astronomy.sunset();
        // When sunrise is not before sunset the window wraps, so the test becomes before sunset or
        // after sunrise. Example: sunrise 20:00, sunset 08:00, time 22:00 gives true, 12:00 gives
        // false.
        if (sunrise < sunset) {
            return Observable.just(timeWithOffset > sunrise && timeWithOffset < sunset);
        } else {
            return Observable.just(timeWithOffset < sunset || timeWithOffset > sunrise);
        }
    }

    /**
     * Callback for AstronomyOnSubscribe; computes for the current time, emits exactly one value,
     * then completes.
     */
    void emitAstronomy(City city, Subscriber<? super Astronomy> subscriber) {
        subscriber.onNext(computeAstronomy(city, -1));
        subscriber.onCompleted();
    }


    /**
     * Same daylight test as isAstronomyExpired, always for the current time.
     */
    @Override
    public Observable<Boolean> hasAstronomy(City city) {
        Astronomy astronomy = computeAstronomy(city, -1);
        long timeWithOffset = adjustToOffset((city.timeZoneOffset()), -1);
        long sunrise = astronomy.sunrise();
        long sunset = astronomy.sunset();

        if (sunrise < sunset) {
            return Observable.just(timeWithOffset > sunrise && timeWithOffset < sunset);
        } else {
            return Observable.just(timeWithOffset < sunset || timeWithOffset > sunrise);
        }

    }
}
