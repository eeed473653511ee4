// Stand-in for DBFlow 3.1.1 (no registry serves it): ModelAdapter, the generated mapping of one model to its table.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.b_2;
import com.raizlabs.android.dbflow.e.a.e_2;

import java.util.ArrayList;
import java.util.List;

public abstract class g_2 {

    private final b_2 database;

    public g_2(b_2 database) {
        this.database = database;
    }

    /** getTableName(), quoted */
    public abstract String b();

    /** getModelClass() */
    public abstract Class<?> h();

    /** getCreationQuery() */
    public abstract String e();

    /** getInsertStatementQuery() */
    public abstract String f();

    /** newInstance() */
    public abstract f_2 a();

    /** loadFromCursor */
    public abstract void a(Cursor cursor, f_2 model);

    /** bindToInsertStatement */
    public abstract void a(com.raizlabs.android.dbflow.structure.a.f_2 statement, f_2 model, int start);

    /** bindToContentValues, primary key included */
    public abstract void a(ContentValues values, f_2 model);

    /** updateAutoIncrement */
    public abstract void a(f_2 model, Number id);

    /** exists */
    public abstract boolean a(f_2 model, com.raizlabs.android.dbflow.structure.a.g_2 wrapper);

    /** getPrimaryConditionClause */
    public abstract e_2 b(f_2 model);

    public void save(f_2 model) {
        com.raizlabs.android.dbflow.structure.a.g_2 wrapper = database.f();
        if (a(model, wrapper)) {
            ContentValues values = new ContentValues();
            a(values, model);
            StringBuilder sql = new StringBuilder("UPDATE ").append(b()).append(" SET ");
            List<Object> args = new ArrayList<>();
            for (String key : values.keySet()) {
                sql.append(args.isEmpty() ? "" : ",").append(key).append("=?");
                args.add(values.get(key));
            }
            sql.append(" WHERE ");
            b(model).appendConditionToQuery(sql, args);
            wrapper.executeUpdateDelete(sql.toString(), args);
        } else {
            // A new insert statement is compiled and closed on each save; the library's adapter
            // compiles one and keeps it for later inserts.
            com.raizlabs.android.dbflow.structure.a.f_2 statement = wrapper.compileStatement(f());
            try {
                a(statement, model, 0);
                long id = statement.executeInsert();
                if (id > 0) {
                    a(model, id);
                }
            } finally {
                statement.close();
            }
        }
    }

    public List<f_2> load(Cursor cursor, int max) {
        List<f_2> models = new ArrayList<>();
        try {
            while (models.size() < max && cursor.moveToNext()) {
                f_2 model = a();
                a(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }
}
