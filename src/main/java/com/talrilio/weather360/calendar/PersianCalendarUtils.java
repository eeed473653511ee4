/*
 * Converts between a day count and a Persian year, zero-based month and day. persianToEpochDays
 * counts directly, giving the first six months 31 days and the rest 30; epochDaysToPersian
 * estimates the year, then reuses persianToEpochDays to find the day of year, month and day.
 */
package com.talrilio.weather360.calendar;

public class PersianCalendarUtils {

    /**
     * Floored modulo whose result takes the sign of b: mod(-3, 5) = -3 - 5 * floor(-0.6) = 2.
     */
    public static long mod(double a, double b) {
        return (long) (a - (b * Math.floor(a / b)));
    }

    // Result packs the year, the zero-based month and the day as (year << 16) | (month << 8) | day
    public static long epochDaysToPersian(long epochDays) {
        long _g = epochDays;

        long _day = _g - PersianCalendarUtils.persianToEpochDays(475, 0, 1);

        long _yday = PersianCalendarUtils.mod(_day, 1029983);
        long _yday2 = (_yday != 1029982) ? (long) Math.floor((2816 * _yday + 1031337) / 1028522.0) : 2820;
        long _year = 474 + (long) Math.floor(_day / 1029983.0) * 2820 + _yday2;

        long _yday3 = _g - PersianCalendarUtils.persianToEpochDays(_year, 0, 1) + 1;

        // Day of year 187 gives ceil(181 / 30) - 1 = 6; day 31 gives ceil(31 / 31) - 1 = 0.
        int _month = (int) (_yday3 > 186 ? Math.ceil((_yday3 - 6) / 30.0) - 1 : Math.ceil(_yday3 / 31.0) - 1);

        int _day2 = (int) (_g - (PersianCalendarUtils.persianToEpochDays(_year, _month, 1) - 1));

        return (_year << 16) | (_month << 8) | _day2;
    }

    public static long persianToEpochDays(long year, int month, int day) {
        long epYear = 474 + PersianCalendarUtils.mod(year - 474, 2820);

        return day
                + ((month <= 6) ? month * 31 : month * 30 + 6)
                + (long) Math.floor(((epYear * 682) - 110) / 2816.0)
                + (epYear - 1) * 365
                + (long) Math.floor((year - 474) / 2820.0) * 1029983
                + 1948320;
    }
}
