// Stand-in for DBFlow 3.1.1 (no registry serves it): Property, one column of a model's table.
package com.raizlabs.android.dbflow.e.a.a;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.e.a.Condition;
import com.raizlabs.android.dbflow.e.a.n;

public class f_2<T> implements c_2 {

    /** ALL_PROPERTY, the * of a select. */
    public static final f_2<?> c = new f_2<>(null, "*");

    final Class<?> table;
    final String name;
    final boolean withTable;

    public f_2(Class<?> table, String name) {
        this(table, name, false);
    }

    f_2(Class<?> table, String name, boolean withTable) {
        this.table = table;
        this.name = name;
        this.withTable = withTable;
    }

    /** getCursorKey(): the quoted column name. */
    public String e() {
        return "`" + name + "`";
    }

    @Override
    public String getQuery() {
        if (table == null) {
            return name;
        }
        return withTable ? FlowManager.a(table) + "." + e() : e();
    }

    /** is(value) */
    public n a(T value) {
        return new Condition(this, "=", value);
    }
}
