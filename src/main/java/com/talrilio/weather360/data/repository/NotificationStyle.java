package com.talrilio.weather360.data.repository;

/**
 * Notification styles
 */
public enum NotificationStyle {
    /**
     * Top and Weekly2 are the values paired with the top and bottom notification keys.
     */
    Top,
    Hourly1,
    Weekly1,
    Weekly2,
    SunMoon

}
