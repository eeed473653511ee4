// Stand-in for DBFlow 3.1.1 (no registry serves it): Update and its Set.
package com.raizlabs.android.dbflow.e.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Update<T> {

    private final Class<T> table;
    private final List<n> values = new ArrayList<>();

    Update(Class<T> table) {
        this.table = table;
    }

    /** set(values) */
    public Update<T> a(n... conditions) {
        values.addAll(Arrays.asList(conditions));
        return this;
    }

    /** where(conditions) */
    public From<T> b(n... conditions) {
        return new From<>(From.UPDATE, table, values).a(conditions);
    }
}
