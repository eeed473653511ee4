// Stand-in for DBFlow 3.1.1 (no registry serves it): DatabaseDefinition, one SQLite database and its tables.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.e.b.a_2;
import com.raizlabs.android.dbflow.structure.a.a.d_2;
import com.raizlabs.android.dbflow.structure.a.g_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class b_2 {

    final String name;
    final int version;
    final Map<Class<?>, com.raizlabs.android.dbflow.structure.g_2> adapters = new LinkedHashMap<>();
    private final Map<Integer, List<a_2<?>>> migrations = new TreeMap<>();
    private g_2 database;
    private com.raizlabs.android.dbflow.structure.a.a.b_2 queue;

    public b_2(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public void addModelAdapter(com.raizlabs.android.dbflow.structure.g_2 adapter) {
        adapters.put(adapter.h(), adapter);
    }

    public void addMigration(int toVersion, a_2<?> migration) {
        List<a_2<?>> list = migrations.get(toVersion);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(toVersion, list);
        }
        list.add(migration);
    }

    /** getTransactionManager(): the queue that runs transactions one after another. */
    public synchronized d_2 a() {
        if (queue == null) {
            queue = new com.raizlabs.android.dbflow.structure.a.a.b_2(name);
            queue.a();
        }
        return queue;
    }

    /** executeTransaction(transaction) */
    public void b(com.raizlabs.android.dbflow.structure.a.a.c_2 transaction) {
        g_2 wrapper = f();
        wrapper.a();
        try {
            transaction.a(wrapper);
            wrapper.b();
        } finally {
            wrapper.c();
        }
    }

    /** getWritableDatabase() */
    public synchronized g_2 f() {
        if (database == null) {
            SQLiteOpenHelper helper = new SQLiteOpenHelper(FlowManager.getContext(), name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (com.raizlabs.android.dbflow.structure.g_2 adapter : adapters.values()) {
                        db.execSQL(adapter.e());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    onCreate(db);
                    g_2 wrapper = new g_2(db);
                    // Only migrations registered in code run here; the library also runs the SQL
                    // files it finds under the assets migrations folder for each version in the
                    // range.
                    for (Map.Entry<Integer, List<a_2<?>>> entry : migrations.entrySet()) {
                        if (entry.getKey() > oldVersion && entry.getKey() <= newVersion) {
                            for (a_2<?> migration : entry.getValue()) {
                                migration.migrate(wrapper);
                            }
                        }
                    }
                }
            };
            database = new g_2(helper.getWritableDatabase());
        }
        return database;
    }
}
