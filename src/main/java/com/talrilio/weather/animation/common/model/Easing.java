/*
 * Integer codes for easing modes, where 0 means no easing.
 */
package com.talrilio.weather.animation.common.model;

public final class Easing {
    public static final int NONE = 0;
    public static final int BACK_INOUT = 1;
    public static final int BOUNCE_INOUT = 2;
}
