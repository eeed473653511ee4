// Stand-in for DBFlow 3.1.1 (no registry serves it): SQLite, where select, delete and update queries start.
package com.raizlabs.android.dbflow.e.a;

import com.raizlabs.android.dbflow.e.a.a.c_2;

public final class o {

    private o() {
    }

    /** select(properties) */
    public static p a(c_2... properties) {
        return new p(properties);
    }

    /** delete() */
    public static Delete a() {
        return new Delete();
    }

    /** update(table) */
    public static <T> Update<T> a(Class<T> table) {
        return new Update<>(table);
    }
}
