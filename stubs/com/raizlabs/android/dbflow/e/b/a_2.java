// Stand-in for DBFlow 3.1.1 (no registry serves it): AlterTableMigration, adds columns to a model's table.
package com.raizlabs.android.dbflow.e.b;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.e.c_2;
import com.raizlabs.android.dbflow.structure.a.g_2;

import java.util.ArrayList;
import java.util.List;

public class a_2<T> {

    private final Class<T> table;
    private List<String> columns = new ArrayList<>();

    public a_2(Class<T> table) {
        this.table = table;
    }

    /** onPreMigrate(): subclasses add their columns here. */
    public void c() {
        columns = new ArrayList<>();
    }

    /** addColumn(type, name) */
    public a_2<T> a(c_2 type, String name) {
        columns.add("`" + name + "` " + type.name());
        return this;
    }

    public void migrate(g_2 database) {
        c();
        for (String column : columns) {
            database.execSQL("ALTER TABLE " + FlowManager.a(table) + " ADD COLUMN " + column);
        }
    }
}
