/*
 * Navigation destinations with integer values. NONE and HOME both hold 0, so getValue alone cannot
 * tell them apart.
 */
package com.talrilio.weather360.domain.cache;

public enum NavigationItem {
    NONE(0),
    HOME(0),
    STORE(1),
    LOCATION(2),
    RADAR(3),
    SETTING(4);

    private int value;
    NavigationItem(int val) {
        value = val;
    }

    public int getValue() {
        return value;
    }
}
