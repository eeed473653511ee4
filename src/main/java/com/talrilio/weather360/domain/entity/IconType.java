/*
 * An enum with no constants, so it has no values and values() returns an empty array.
 */
package com.talrilio.weather360.domain.entity;

public enum IconType {
    ;
}
