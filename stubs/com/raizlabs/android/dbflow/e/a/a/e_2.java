// Stand-in for DBFlow 3.1.1 (no registry serves it): LongProperty.
package com.raizlabs.android.dbflow.e.a.a;

public class e_2 extends f_2<Long> {

    public e_2(Class<?> table, String name) {
        super(table, name);
    }
}
