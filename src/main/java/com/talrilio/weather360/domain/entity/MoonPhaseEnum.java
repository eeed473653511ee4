/*
 * Lists the eight moon phases in order with ids 1 to 8, each one above its ordinal, so
 * Full.getId() is 5 while Full.ordinal() is 4.
 */
package com.talrilio.weather360.domain.entity;

public enum MoonPhaseEnum {
    New(1), WaxingCrescent(2), FirstQuarter(3), WaxingGibbous
            (4), Full(5),
    WaningGibbous(6), ThirdQuarter(7), WaningCrescent(8);
    String name;

    MoonPhaseEnum(int id) {
        this.id = id;
    }

    int id;

    /**
     * @return id number for moon phase
     */
    public int getId() {
        return id;
    }
}
