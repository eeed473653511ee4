/*
 * Converts provider models to and from rows of the SQLiteProvider table, which has only an
 * auto-assigned id and a unique name. bindToStatement fills the single placeholder of the INSERT
 * string from f(), the ContentValues methods key values by SQLiteProviderProperties columns, and
 * loadFromCursor reads id and name back with defaults of 0 and null. exists and
 * getPrimaryCondition match on id only, and the generic overrides at the end cast to
 * SQLiteProvider and delegate.
 */
package com.talrilio.weather.database.currentcondition;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.e.a.e_2;
import com.raizlabs.android.dbflow.e.a.p;
import com.raizlabs.android.dbflow.structure.f_2;
import com.raizlabs.android.dbflow.structure.g_2;

/**
 * Maps {@link SQLiteProvider} objects to and from the {@code SQLiteProvider} table.
 */
public final class SQLiteProviderAdapter extends g_2 {
    public SQLiteProviderAdapter(com.raizlabs.android.dbflow.config.c_2 holder, com.raizlabs.android.dbflow.config.b_2 definition) {
        super(definition);
    }

    @Override
    public final Class<SQLiteProvider> h() {
        return SQLiteProvider.class;
    }

    @Override
    public final String b() {
        return "`SQLiteProvider`";
    }

    public final void bindToStatement(com.raizlabs.android.dbflow.structure.a.f_2 statement, SQLiteProvider provider, int offset) {
        // Only name goes in, at offset+1, since id is absent from the INSERT column list; a null
        // name takes the one-argument overload with just the position.
        if (provider.name != null) {
            statement.a(1 + offset, provider.name);
        } else {
            statement.a(1 + offset);
        }
    }

    public final void bindToInsertValues(ContentValues contentValues, SQLiteProvider provider) {
        // Adds the id before the name; bindToContentValues on its own writes only the name.
        contentValues.put(SQLiteProviderProperties.idColumn.e(), Integer.valueOf(provider.id));
        bindToContentValues(contentValues, provider);
    }

    public final void bindToContentValues(ContentValues contentValues, SQLiteProvider provider) {
        if (provider.name != null) {
            contentValues.put(SQLiteProviderProperties.nameColumn.e(), provider.name);
        } else {
            // putNull keeps the name key present with a NULL value.
            contentValues.putNull(SQLiteProviderProperties.nameColumn.e());
        }
    }

    public final void loadFromCursor(Cursor cursor, SQLiteProvider provider) {
        int columnIndex = cursor.getColumnIndex("id");
        // A missing column (-1) or SQL NULL gives id 0 and name null; a loaded name is taken as
        // stored, without the normalising done by the one-argument constructor.
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            provider.id = 0;
        } else {
            provider.id = cursor.getInt(columnIndex);
        }
        int columnIndex2 = cursor.getColumnIndex("name");
        if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) {
            provider.name = null;
        } else {
            provider.name = cursor.getString(columnIndex2);
        }
    }

    // Counts rows matching the primary key; only rows with an assigned id can exist.
    public final boolean exists(SQLiteProvider provider, com.raizlabs.android.dbflow.structure.a.g_2 wrapper) {
        // An id of 0, as for a model built by createModel or by the name constructor, skips the
        // query and returns false.
        return provider.id > 0 && new p(com.raizlabs.android.dbflow.e.a.k.a(new com.raizlabs.android.dbflow.e.a.a.c_2[0]))
                .a(SQLiteProvider.class).a(new com.raizlabs.android.dbflow.e.a.n[]{getPrimaryCondition(provider)}).a(wrapper) > 0L;
    }

    public final e_2 getPrimaryCondition(SQLiteProvider provider) {
        // A single condition on idColumn, so two providers with the same name but different ids
        // match different rows.
        e_2 conditionGroup = e_2.h();
        conditionGroup.a(SQLiteProviderProperties.idColumn.b(provider.id));
        return conditionGroup;
    }

    public final void setAutoIncrement(SQLiteProvider provider, Number number) {
        // intValue narrows the Number to int; a value beyond int range keeps only its low 32 bits.
        provider.id = number.intValue();
    }

    public final SQLiteProvider createModel() {
        return new SQLiteProvider();
    }

    @Override
    public final String e() {
        // name is UNIQUE ON CONFLICT FAIL: inserting a normalised name already stored, such as
        // "mysource" twice, fails that insert, while several NULL names are allowed.
        return "CREATE TABLE IF NOT EXISTS `SQLiteProvider`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`name` TEXT UNIQUE ON CONFLICT FAIL);";
    }

    @Override
    public final String f() {
        return "INSERT INTO `SQLiteProvider`(`name`) VALUES (?)";
    }

    /**
     * These overrides cast the generic model to SQLiteProvider; a model of another class throws
     * ClassCastException.
     */
    @Override
    public f_2 a() {
        return createModel();
    }

    @Override
    public void a(ContentValues contentValues, f_2 model) {
        bindToInsertValues(contentValues, (SQLiteProvider) model);
    }

    @Override
    public void a(Cursor cursor, f_2 model) {
        loadFromCursor(cursor, (SQLiteProvider) model);
    }

    @Override
    public void a(com.raizlabs.android.dbflow.structure.a.f_2 statement, f_2 model, int offset) {
        bindToStatement(statement, (SQLiteProvider) model, offset);
    }

    @Override
    public void a(f_2 model, Number number) {
        setAutoIncrement((SQLiteProvider) model, number);
    }

    @Override
    public boolean a(f_2 model, com.raizlabs.android.dbflow.structure.a.g_2 wrapper) {
        return exists((SQLiteProvider) model, wrapper);
    }

    @Override
    public e_2 b(f_2 model) {
        return getPrimaryCondition((SQLiteProvider) model);
    }
}
