/*
 * Closed set of eight wind direction constants, ordinals following declaration order.
 */
package com.talrilio.weather360.domain.entity;

public enum WindDirection {
    N, NE, E, SE, S, SW, W, NW
}
