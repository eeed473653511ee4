// Stand-in for DBFlow 3.1.1 (no registry serves it): Delete.
package com.raizlabs.android.dbflow.e.a;

import java.util.Collections;

public class Delete {

    /** from(table) */
    public <T> From<T> a(Class<T> table) {
        return new From<>(From.DELETE, table, Collections.<n>emptyList());
    }
}
