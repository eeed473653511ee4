/*
 * Checks that PersianDate converts a millisecond instant into the Persian calendar: Nowruz 1403
 * gives 1403/1/1 with its month and weekday names, and the day before gives the last day of 1402.
 */
package com.talrilio.weather360.calendar;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PersianDateTest {

    private static final long DAY = 24L * 60 * 60 * 1000;
    /** 2024-03-20 12:00 UTC, Nowruz: 1 Farvardin 1403, a Wednesday. */
    private static final long NOWRUZ_1403 = 1710936000000L;

    @Test
    public void gregorianDayIsGivenInThePersianCalendar() {
        PersianDate date = new PersianDate(NOWRUZ_1403);
        // formatDate pads a one-digit month or day to two characters with a space, as in "1/ 1".
        assertEquals("1403/ 1/ 1", date.formatDate());
        assertEquals("فروردین", date.getMonthName());
        assertEquals("چهارشنبه", date.getWeekdayName());

        // One day earlier crosses the year boundary, and 1402 ends on day 29 of its twelfth month.
        PersianDate lastDayOfYear = new PersianDate(NOWRUZ_1403 - DAY);
        assertEquals("1402/12/29", lastDayOfYear.formatDate());
        assertEquals("اسفند", lastDayOfYear.getMonthName());
    }
}
