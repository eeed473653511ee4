// Stand-in for DBFlow 3.1.1 (no registry serves it): Join, an INNER JOIN of a query.
package com.raizlabs.android.dbflow.e.a;

import java.util.Arrays;
import java.util.List;

public class Join<T> {

    private final From<T> from;
    final Class<?> table;
    List<n> on;

    Join(From<T> from, Class<?> table) {
        this.from = from;
        this.table = table;
    }

    /** on(conditions) */
    public From<T> a(n... conditions) {
        on = Arrays.asList(conditions);
        return from;
    }
}
