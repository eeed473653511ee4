/*
 * Converts location entities to and from rows of the SQLiteLocation table for the DBFlow library.
 * Writes go two ways: bindToStatement passes nine values in the column order of the INSERT string
 * from f(), and the ContentValues methods key each value by a SQLiteLocationProperties column.
 * Reads go through loadFromCursor, which falls back to defaults for missing or NULL columns. The
 * id is left out of the INSERT so SQLite assigns it, setAutoIncrement stores a given Number into
 * the entity, and exists and getPrimaryCondition match rows on that id alone.
 */
package com.talrilio.weather.database.currentcondition;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.e.a.e_2;
import com.raizlabs.android.dbflow.e.a.p;
import com.raizlabs.android.dbflow.structure.f_2;
import com.raizlabs.android.dbflow.structure.g_2;

/**
 * Maps {@link SQLiteLocation} objects to and from the {@code SQLiteLocation} table.
 */
public final class SQLiteLocationAdapter extends g_2 {
    public SQLiteLocationAdapter(com.raizlabs.android.dbflow.config.c_2 holder, com.raizlabs.android.dbflow.config.b_2 definition) {
        super(definition);
    }

    @Override
    public final Class<LocationEntity> h() {
        // The same class is queried in exists and expected by every cast in the generic overrides
        // below.
        return LocationEntity.class;
    }

    @Override
    public final String b() {
        return "`SQLiteLocation`";
    }

    public final void bindToStatement(com.raizlabs.android.dbflow.structure.a.f_2 statement, LocationEntity location, int offset) {
        // Positions run from offset+1 to offset+9 in the column order of the INSERT string in f();
        // with offset 0 the entity's order field goes to the first placeholder, under
        // timeZoneOffset, and position to the ninth.
        statement.a(1 + offset, location.order);
        // Each of the three string fields is checked for null, and a null one takes the
        // one-argument overload with only its position instead of a value.
        if (location.stateName != null) {
            statement.a(2 + offset, location.stateName);
        } else {
            statement.a(2 + offset);
        }
        if (location.name != null) {
            statement.a(3 + offset, location.name);
        } else {
            statement.a(3 + offset);
        }
        if (location.placesId != null) {
            statement.a(4 + offset, location.placesId);
        } else {
            statement.a(4 + offset);
        }
        statement.a(5 + offset, location.longitude);
        statement.a(6 + offset, location.latitude);
        // The boolean goes out as 1L or 0L; loadFromCursor turns it back into true only for 1.
        statement.a(7 + offset, location.autoLocated ? 1L : 0L);
        statement.a(8 + offset, location.updatedAt);
        statement.a(9 + offset, location.position);
    }

    public final void bindToInsertValues(ContentValues contentValues, LocationEntity location) {
        // Unlike bindToContentValues alone, this also writes the id, so insert values carry the
        // entity's current id.
        contentValues.put(SQLiteLocationProperties.idColumn.e(), Integer.valueOf(location.id));
        bindToContentValues(contentValues, location);
    }

    public final void bindToContentValues(ContentValues contentValues, LocationEntity location) {
        // The field order is stored under the timeZoneOffset column, matching the INSERT column
        // list and the name read back in loadFromCursor.
        contentValues.put(SQLiteLocationProperties.timeZoneOffsetColumn.e(), Integer.valueOf(location.order));
        if (location.stateName != null) {
            contentValues.put(SQLiteLocationProperties.stateNameColumn.e(), location.stateName);
        } else {
            // putNull keeps the key present with a NULL value rather than leaving it out of the
            // ContentValues.
            contentValues.putNull(SQLiteLocationProperties.stateNameColumn.e());
        }
        if (location.name != null) {
            contentValues.put(SQLiteLocationProperties.nameColumn.e(), location.name);
        } else {
            contentValues.putNull(SQLiteLocationProperties.nameColumn.e());
        }
        if (location.placesId != null) {
            contentValues.put(SQLiteLocationProperties.placesIdColumn.e(), location.placesId);
        } else {
            contentValues.putNull(SQLiteLocationProperties.placesIdColumn.e());
        }
        contentValues.put(SQLiteLocationProperties.longitudeColumn.e(), Float.valueOf(location.longitude));
        contentValues.put(SQLiteLocationProperties.latitudeColumn.e(), Float.valueOf(location.latitude));
        // Stored as Integer 1 or 0, the same encoding bindToStatement uses.
        contentValues.put(SQLiteLocationProperties.autoLocatedColumn.e(), Integer.valueOf(location.autoLocated ? 1 : 0));
        contentValues.put(SQLiteLocationProperties.updatedAtColumn.e(), Long.valueOf(location.updatedAt));
        contentValues.put(SQLiteLocationProperties.positionColumn.e(), Integer.valueOf(location.position));
    }

    public final void loadFromCursor(Cursor cursor, LocationEntity location) {
        // Each column is looked up by literal name; getColumnIndex returns -1 when the cursor
        // lacks the column, for example a query selecting only id and name, and the field then
        // gets the same default as a SQL NULL: 0 for numbers, false, or null for strings.
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            location.id = 0;
        } else {
            location.id = cursor.getInt(columnIndex);
        }
        int columnIndex2 = cursor.getColumnIndex("timeZoneOffset");
        if (columnIndex2 == -1 || cursor.isNull(columnIndex2)) {
            location.order = 0;
        } else {
            location.order = cursor.getInt(columnIndex2);
        }
        int columnIndex3 = cursor.getColumnIndex("stateName");
        if (columnIndex3 == -1 || cursor.isNull(columnIndex3)) {
            location.stateName = null;
        } else {
            location.stateName = cursor.getString(columnIndex3);
        }
        int columnIndex4 = cursor.getColumnIndex("name");
        if (columnIndex4 == -1 || cursor.isNull(columnIndex4)) {
            location.name = null;
        } else {
            location.name = cursor.getString(columnIndex4);
        }
        int columnIndex5 = cursor.getColumnIndex("placesId");
        if (columnIndex5 == -1 || cursor.isNull(columnIndex5)) {
            location.placesId = null;
        } else {
            location.placesId = cursor.getString(columnIndex5);
        }
        int columnIndex6 = cursor.getColumnIndex("longitude");
        if (columnIndex6 == -1 || cursor.isNull(columnIndex6)) {
            location.longitude = 0.0f;
        } else {
            location.longitude = cursor.getFloat(columnIndex6);
        }
        int columnIndex7 = cursor.getColumnIndex("latitude");
        if (columnIndex7 == -1 || cursor.isNull(columnIndex7)) {
            location.latitude = 0.0f;
        } else {
            location.latitude = cursor.getFloat(columnIndex7);
        }
        int columnIndex8 = cursor.getColumnIndex("autoLocated");
        if (columnIndex8 == -1 || cursor.isNull(columnIndex8)) {
            location.autoLocated = false;
        } else {
            // Only a stored 1 reads as true; a stored 2 or -1 reads as false.
            location.autoLocated = cursor.getInt(columnIndex8) == 1;
        }
        int columnIndex9 = cursor.getColumnIndex("updatedAt");
        if (columnIndex9 == -1 || cursor.isNull(columnIndex9)) {
            location.updatedAt = 0;
        } else {
            location.updatedAt = cursor.getLong(columnIndex9);
        }
        int columnIndex10 = cursor.getColumnIndex("position");
        if (columnIndex10 == -1 || cursor.isNull(columnIndex10)) {
            location.position = 0;
        } else {
            location.position = cursor.getInt(columnIndex10);
        }
    }

    // Counts rows matching the primary key; only rows with an assigned id can exist.
    public final boolean exists(LocationEntity location, com.raizlabs.android.dbflow.structure.a.g_2 wrapper) {
        // With an id of 0 or less, as after a NULL or missing id column in loadFromCursor, the &&
        // returns false before any query runs; otherwise the query result built from
        // getPrimaryCondition must exceed 0L.
        return location.id > 0 && new p(com.raizlabs.android.dbflow.e.a.k.a(new com.raizlabs.android.dbflow.e.a.a.c_2[0]))
                .a(LocationEntity.class).a(new com.raizlabs.android.dbflow.e.a.n[]{getPrimaryCondition(location)}).a(wrapper) > 0L;
    }

    public final e_2 getPrimaryCondition(LocationEntity location) {
        // The group holds one condition built from idColumn and the entity's id, so matching
        // depends on the id alone, not on placesId.
        e_2 conditionGroup = e_2.h();
        conditionGroup.a(SQLiteLocationProperties.idColumn.b(location.id));
        return conditionGroup;
    }

    public final void setAutoIncrement(LocationEntity location, Number number) {
        // intValue narrows the Number to int; a value beyond int range keeps only its low 32 bits.
        location.id = number.intValue();
    }

    public final LocationEntity createModel() {
        return new LocationEntity();
    }

    @Override
    public final String e() {
        // placesId is UNIQUE ON CONFLICT FAIL, so inserting a second row with the same non-null
        // placesId fails that statement, while SQLite still allows several NULL placesIds;
        // AUTOINCREMENT keeps ids from being reused after deletes, and IF NOT EXISTS leaves an
        // existing table unchanged.
        return "CREATE TABLE IF NOT EXISTS `SQLiteLocation`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`timeZoneOffset` INTEGER,`stateName` TEXT,`name` TEXT,`placesId` TEXT UNIQUE ON CONFLICT FAIL,`longitude` REAL,`latitude` REAL,`autoLocated` INTEGER,`updatedAt` INTEGER,`position` INTEGER);";
    }

    @Override
    public final String f() {
        // bindToStatement fills the nine placeholders in this column order; id is absent so SQLite
        // assigns it.
        return "INSERT INTO `SQLiteLocation`(`timeZoneOffset`,`stateName`,`name`,`placesId`,`longitude`,`latitude`,`autoLocated`,`updatedAt`,`position`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * These overrides cast the generic model to LocationEntity and delegate; a model of any other
     * class throws ClassCastException.
     */
    @Override
    public f_2 a() {
        return createModel();
    }

    /**
     * Insert values include the id because this goes through bindToInsertValues rather than
     * bindToContentValues.
     */
    @Override
    public void a(ContentValues contentValues, f_2 model) {
        bindToInsertValues(contentValues, (LocationEntity) model);
    }

    @Override
    public void a(Cursor cursor, f_2 model) {
        loadFromCursor(cursor, (LocationEntity) model);
    }

    @Override
    public void a(com.raizlabs.android.dbflow.structure.a.f_2 statement, f_2 model, int offset) {
        bindToStatement(statement, (LocationEntity) model, offset);
    }

    @Override
    public void a(f_2 model, Number number) {
        setAutoIncrement((LocationEntity) model, number);
    }

    @Override
    public boolean a(f_2 model, com.raizlabs.android.dbflow.structure.a.g_2 wrapper) {
        return exists((LocationEntity) model, wrapper);
    }

    @Override
    public e_2 b(f_2 model) {
        return getPrimaryCondition((LocationEntity) model);
    }
}
