// Stand-in for DBFlow 3.1.1 (no registry serves it): FlowManager over android.database.sqlite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.g_2;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {

    private static Context context;
    private static final Map<String, b_2> databases = new HashMap<>();
    private static final Map<Class<?>, b_2> databaseForTable = new HashMap<>();

    private FlowManager() {
    }

    /** Builds each holder of the config and opens its databases when asked to. */
    public static synchronized void init(FlowConfig config) {
        context = config.context.getApplicationContext() != null
                ? config.context.getApplicationContext() : config.context;
        databases.clear();
        databaseForTable.clear();
        for (Class<? extends c_2> holderClass : config.holders) {
            c_2 holder;
            try {
                holder = holderClass.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + holderClass, e);
            }
            for (b_2 database : holder.databases) {
                databases.put(database.name, database);
                for (Class<?> table : database.adapters.keySet()) {
                    databaseForTable.put(table, database);
                }
                if (config.openDatabasesOnInit) {
                    database.f();
                }
            }
        }
    }

    static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    /** getDatabase(name) */
    public static synchronized b_2 a(String databaseName) {
        b_2 database = databases.get(databaseName);
        if (database == null) {
            // Here and in getDatabaseForTable the library throws its own configuration exception,
            // not IllegalArgumentException.
            throw new IllegalArgumentException("No database named " + databaseName);
        }
        return database;
    }

    /** getTableName(table), quoted */
    public static String a(Class<?> table) {
        return getModelAdapter(table).b();
    }

    public static synchronized b_2 getDatabaseForTable(Class<?> table) {
        b_2 database = databaseForTable.get(table);
        if (database == null) {
            throw new IllegalArgumentException("No database holds " + table);
        }
        return database;
    }

    public static g_2 getModelAdapter(Class<?> table) {
        return getDatabaseForTable(table).adapters.get(table);
    }
}
