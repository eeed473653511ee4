/*
 * A named list of icons as a value type, with no factory method.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class IconPack {

    public abstract String name();

    public abstract List<Icon> icons();

}
