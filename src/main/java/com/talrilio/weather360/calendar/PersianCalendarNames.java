package com.talrilio.weather360.calendar;

/**
 * Persian month names (index 0 = Farvardin) and weekday names (index 0 = Saturday).
 */
public final class PersianCalendarNames {

    public static final String[] MONTH_NAMES = {
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    public static final String[] WEEKDAY_NAMES = {
            "شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};

    private PersianCalendarNames() {
    }
}
