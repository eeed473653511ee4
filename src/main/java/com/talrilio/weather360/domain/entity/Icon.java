/*
 * Wraps a single icon name as an immutable value built through create.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Icon {
    public static Icon create(String name){
        return new AutoValue_Icon(name);
    }
    public abstract String name();

}
