/*
 * Holds a store theme detail as an immutable value with two long ids, id and item_id, and three
 * strings: name, desc and link. Instances are built only through create.
 */
package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StoreThemeDetail {
    public static StoreThemeDetail create(long id,
                                    long item_id,
                                    String name,
                                    String desc,
                                    String link) {
        return new AutoValue_StoreThemeDetail(
                id,
                item_id,
                name,
                desc,
                link

        );
    }
    public abstract long id();
    public abstract long item_id();
    public abstract String desc();
    public abstract String link();
    public abstract String name();
}
