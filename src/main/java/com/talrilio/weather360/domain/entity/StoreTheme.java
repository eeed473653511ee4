package com.talrilio.weather360.domain.entity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StoreTheme {
    /**
     * Strings are passed positionally in the constructor's order and must be non-null. production
     * is a plain flag with no default.
     */
    public static StoreTheme create(long id,
                                    String name,
                                    String type,
                                    boolean production,
                                    String preview,
                                    String sku) {
        return new AutoValue_StoreTheme(
                id,
                name,
                type,
                production,
                preview,
                sku
        );
    }
    public abstract long id();
    public abstract String name();
    public abstract String preview();
    public abstract boolean production();
    public abstract String sku();
    public abstract String type();
}
