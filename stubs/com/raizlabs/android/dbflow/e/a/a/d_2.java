// Stand-in for DBFlow 3.1.1 (no registry serves it): IntProperty.
package com.raizlabs.android.dbflow.e.a.a;

import com.raizlabs.android.dbflow.e.a.Condition;
import com.raizlabs.android.dbflow.e.a.n;

public class d_2 extends f_2<Integer> {

    public d_2(Class<?> table, String name) {
        super(table, name);
    }

    private d_2(Class<?> table, String name, boolean withTable) {
        super(table, name, withTable);
    }

    /** withTable(): the column named with its table. */
    public d_2 d() {
        return new d_2(table, name, true);
    }

    /** eq(value) */
    public n b(int value) {
        return new Condition(this, "=", value);
    }

    /** eq(other column) */
    public n b(c_2 column) {
        return new Condition(this, "=", column);
    }
}
