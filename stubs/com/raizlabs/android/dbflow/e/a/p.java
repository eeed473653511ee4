// Stand-in for DBFlow 3.1.1 (no registry serves it): Select.
package com.raizlabs.android.dbflow.e.a;

import com.raizlabs.android.dbflow.e.a.a.c_2;

import java.util.Arrays;

public class p {

    private final c_2[] properties;

    public p(c_2... properties) {
        this.properties = properties;
    }

    /** from(table) */
    public <T> From<T> a(Class<T> table) {
        return new From<>(From.SELECT, table, Arrays.asList(properties));
    }
}
