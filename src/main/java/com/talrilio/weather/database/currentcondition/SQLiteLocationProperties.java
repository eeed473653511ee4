/*
 * Declares one column property for each column of the SQLiteLocation table, each tied to
 * LocationEntity and named exactly as in the CREATE TABLE string of SQLiteLocationAdapter. The
 * adapter uses them as ContentValues keys and, for idColumn, in the primary-key condition;
 * loadFromCursor uses literal names instead, so a renamed column must change in both places.
 */
package com.talrilio.weather.database.currentcondition;

import com.raizlabs.android.dbflow.d.a_2.a_3;
import com.raizlabs.android.dbflow.e.a.a.b_2;
import com.raizlabs.android.dbflow.e.a.a.d_2;
import com.raizlabs.android.dbflow.e.a.a.e_2;
import com.raizlabs.android.dbflow.e.a.a.f_2;

/**
 * Column properties of the {@code SQLiteLocation} table.
 */
public final class SQLiteLocationProperties {
    public static final a_3 typeHolder = new a_3() {
    };

    public static final d_2 idColumn = new d_2(LocationEntity.class, "id");
    public static final d_2 timeZoneOffsetColumn = new d_2(LocationEntity.class, "timeZoneOffset");
    public static final f_2<String> stateNameColumn = new f_2<>(LocationEntity.class, "stateName");
    public static final f_2<String> nameColumn = new f_2<>(LocationEntity.class, "name");
    public static final f_2<String> placesIdColumn = new f_2<>(LocationEntity.class, "placesId");
    public static final b_2 longitudeColumn = new b_2(LocationEntity.class, "longitude");
    public static final b_2 latitudeColumn = new b_2(LocationEntity.class, "latitude");
    /**
     * Typed with Boolean here, though the adapter writes this column as an integer 1 or 0.
     */
    public static final f_2<Boolean> autoLocatedColumn = new f_2<>(LocationEntity.class, "autoLocated");
    public static final e_2 updatedAtColumn = new e_2(LocationEntity.class, "updatedAt");
    public static final d_2 positionColumn = new d_2(LocationEntity.class, "position");
}
