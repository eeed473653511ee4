/*
 * Extends GregorianCalendar with a cached Persian year, zero-based month and day, all derived from
 * the time in milliseconds. Setting the time or the time zone rebuilds the cache at once, while
 * set(field, value) only flags it. The Persian getters and formatDate call ensureDate before
 * reading. Names come from PersianCalendarNames, and numbers are joined by a slash.
 */
package com.talrilio.weather360.calendar;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class PersianDate extends GregorianCalendar {
    private String dateSeparator = "/";
    private int year;
    private int month;
    private int day;
    private boolean datePending;

    public PersianDate() {
        super();
        // Goes through the overridden setTimeZone, so the cache is filled here as well.
        setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public PersianDate(long date) {
        setTimeInMillis(date);
    }

    /**
     * %2d pads with a space, not a zero, so 5 becomes " 5"; wider values such as a four-digit year
     * are not cut.
     */
    private String formatTwoDigits(int value) {
        return String.format("%2d", value);
    }

    /**
     * Caches the year, zero-based month and day from getTimeInMillis alone, so the set time zone
     * does not change them. setTimeInMillis and setTimeZone call this, and set marks the cache to be
     * rebuilt on the next read, so the cache follows the calendar's time.
     */
    protected void computeDate() {
        // whole days counted from the Julian day epoch
        long persianDate = PersianCalendarUtils.epochDaysToPersian(
                (long) Math.floor(this.getTimeInMillis() - -210866803200000L) / 86400000L);
        // Unpacks the value built by epochDaysToPersian: bits above 16 hold the year, bits 8 to 15
        // the month and the low 8 bits the day.
        long year = (persianDate >> 16);
        int month = ((int) (persianDate & 0xff00) >> 8);
        int day = (int) (persianDate & 0xff);
        // Shifts non-positive years down by one, so year 0 becomes -1 and no year 0 is ever
        // reported.
        if (year <= 0) {
            year--;
        }
        this.year = (int) year;
        this.month = month;
        this.day = day;
        this.datePending = false;
    }

    private void ensureDate() {
        if (datePending) {
            computeDate();
        }
    }

    public int getYear() {
        ensureDate();
        return this.year;
    }

    public int getMonth() {
        ensureDate();
        // The cache holds the month zero-based, so callers get one more than the stored value.
        return this.month + 1;
    }

    public String getMonthName() {
        ensureDate();
        return PersianCalendarNames.MONTH_NAMES[this.month];
    }

    public int getDay() {
        ensureDate();
        return this.day;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public String getWeekdayName() {
        String name;
        // Reorders Calendar's Sunday-first numbering so Saturday (7) maps to index 0, Sunday (1)
        // to 1, and so on up to Thursday (5) at 5.
        switch (this.get(GregorianCalendar.DAY_OF_WEEK)) {
            case 7:
                name = PersianCalendarNames.WEEKDAY_NAMES[0];
                break;
            case 1:
                name = PersianCalendarNames.WEEKDAY_NAMES[1];
                break;
            case 2:
                name = PersianCalendarNames.WEEKDAY_NAMES[2];
                break;
            case 3:
                name = PersianCalendarNames.WEEKDAY_NAMES[3];
                break;
            case 4:
                name = PersianCalendarNames.WEEKDAY_NAMES[4];
                break;
            case 5:
                name = PersianCalendarNames.WEEKDAY_NAMES[5];
                break;
            default:
                // Friday
                name = PersianCalendarNames.WEEKDAY_NAMES[6];
        }
        return name;
    }

    public String formatDate() {
        ensureDate();
        return formatTwoDigits(year) + dateSeparator + formatTwoDigits(getMonth()) + dateSeparator + formatTwoDigits(day);
    }

    public String formatWeekdayAndDate() {
        // day is read after getMonth has run ensureDate, so it is current only because of this
        // order; no separator follows the weekday name.
        return getWeekdayName() + formatTwoDigits(getMonth()) + dateSeparator + formatTwoDigits(day);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public void set(int fieldId, int value) {
        super.set(fieldId, value);

        datePending = true;
    }

    @Override
    public void setTimeInMillis(long millis) {
        super.setTimeInMillis(millis);

        computeDate();
    }

    @Override
    public void setTimeZone(TimeZone zone) {
        super.setTimeZone(zone);

        computeDate();
    }

    @Override
    public String toString() {
        String result = super.toString();
        // Drops the superclass string's closing bracket so the Persian date sits inside the same
        // brackets.
        result = result.substring(0, result.length() - 1);
        result += ",PersianDate=" + this.formatDate() + "]";
        return result;
    }
}
