// Stand-in for DBFlow 3.1.1 (no registry serves it): DatabaseWrapper over an open SQLiteDatabase.
package com.raizlabs.android.dbflow.structure.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class g_2 implements DatabaseWrapper {

    private final SQLiteDatabase database;

    public g_2(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void a() {
        database.beginTransaction();
    }

    @Override
    public void b() {
        database.setTransactionSuccessful();
    }

    @Override
    public void c() {
        database.endTransaction();
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public f_2 compileStatement(String sql) {
        return new f_2(database.compileStatement(sql));
    }

    /** Runs a query whose ? placeholders take args, each bound with its own type. */
    public Cursor rawQuery(String sql, final List<Object> args) {
        // Takes typed arguments bound through a cursor factory, unlike the library's rawQuery,
        // which takes its arguments as strings.
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                    SQLiteQuery query) {
                for (int i = 0; i < args.size(); i++) {
                    f_2.bind(query, i + 1, args.get(i));
                }
                return new SQLiteCursor(driver, editTable, query);
            }
        }, sql, null, null);
    }

    /** Runs an UPDATE or DELETE whose ? placeholders take args; returns the rows changed. */
    public int executeUpdateDelete(String sql, List<Object> args) {
        SQLiteStatement statement = database.compileStatement(sql);
        try {
            for (int i = 0; i < args.size(); i++) {
                f_2.bind(statement, i + 1, args.get(i));
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
