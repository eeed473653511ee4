// Stand-in for DBFlow 3.1.1 (no registry serves it): From and Where, a query built up and run on the model's database.
package com.raizlabs.android.dbflow.e.a;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.e.a.a.c_2;
import com.raizlabs.android.dbflow.structure.a.g_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class From<T> {

    static final int SELECT = 0;
    static final int DELETE = 1;
    static final int UPDATE = 2;

    private final int kind;
    private final Class<T> table;
    /** The selected properties of a SELECT, or the values of an UPDATE. */
    private final List<?> columns;
    private final List<Join<T>> joins = new ArrayList<>();
    private final List<n> where = new ArrayList<>();
    private c_2 orderBy;
    private boolean ascending;
    private Integer limit;

    From(int kind, Class<T> table, List<?> columns) {
        this.kind = kind;
        this.table = table;
        this.columns = columns;
    }

    /** innerJoin(table) */
    public Join<T> a(Class<?> joined) {
        Join<T> join = new Join<>(this, joined);
        joins.add(join);
        return join;
    }

    /** where() */
    public From<T> g() {
        return this;
    }

    /** where(conditions) / and(condition) */
    public From<T> a(n... conditions) {
        where.addAll(Arrays.asList(conditions));
        return this;
    }

    /** orderBy(property, ascending) */
    public From<T> a(c_2 property, boolean ascending) {
        this.orderBy = property;
        this.ascending = ascending;
        return this;
    }

    /** limit(count) */
    public From<T> a(int count) {
        this.limit = count;
        return this;
    }

    /** queryList() */
    public List<T> b() {
        return query(Integer.MAX_VALUE);
    }

    /** querySingle(): the first row, or null. */
    public T c() {
        List<T> list = query(1);
        return list.isEmpty() ? null : list.get(0);
    }

    @SuppressWarnings("unchecked")
    private List<T> query(int max) {
        List<Object> args = new ArrayList<>();
        String sql = toSql(args);
        return (List<T>) (List<?>) FlowManager.getModelAdapter(table).load(database().rawQuery(sql, args), max);
    }

    /** execute() */
    public void f() {
        List<Object> args = new ArrayList<>();
        String sql = toSql(args);
        database().executeUpdateDelete(sql, args);
    }

    /** count(wrapper): the first column of the first row, for a COUNT select. */
    public long a(g_2 wrapper) {
        List<Object> args = new ArrayList<>();
        Cursor cursor = wrapper.rawQuery(toSql(args), args);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private g_2 database() {
        return FlowManager.getDatabaseForTable(table).f();
    }

    /**
     * Each value, the LIMIT count included, becomes a ? with its value added to args in the same
     * order; the library builds the whole statement as text with the values written in.
     */
    private String toSql(List<Object> args) {
        String tableName = FlowManager.a(table);
        StringBuilder sql = new StringBuilder();
        if (kind == UPDATE) {
            sql.append("UPDATE ").append(tableName).append(" SET ");
            append(sql, args, columns, ",");
        } else if (kind == DELETE) {
            sql.append("DELETE FROM ").append(tableName);
        } else {
            sql.append("SELECT ");
            if (columns.isEmpty()) {
                // With a join, only this table's columns, so each row loads into its own model.
                sql.append(joins.isEmpty() ? "*" : tableName + ".*");
            }
            for (int i = 0; i < columns.size(); i++) {
                sql.append(i > 0 ? "," : "").append(((c_2) columns.get(i)).getQuery());
            }
            sql.append(" FROM ").append(tableName);
            for (Join<T> join : joins) {
                sql.append(" INNER JOIN ").append(FlowManager.a(join.table)).append(" ON ");
                append(sql, args, join.on, " AND ");
            }
        }
        if (!where.isEmpty()) {
            sql.append(" WHERE ");
            append(sql, args, where, " AND ");
        }
        if (orderBy != null) {
            sql.append(" ORDER BY ").append(orderBy.getQuery()).append(ascending ? " ASC" : " DESC");
        }
        if (limit != null) {
            sql.append(" LIMIT ?");
            args.add(limit);
        }
        return sql.toString();
    }

    static void append(StringBuilder sql, List<Object> args, List<?> conditions, String separator) {
        for (int i = 0; i < conditions.size(); i++) {
            sql.append(i > 0 ? separator : "");
            ((n) conditions.get(i)).appendConditionToQuery(sql, args);
        }
    }
}
