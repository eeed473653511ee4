/*
 * Declares the two column properties of the SQLiteProvider table, id and name, tied to
 * SQLiteProvider; the adapter uses them as ContentValues keys and in its primary-key condition.
 */
package com.talrilio.weather.database.currentcondition;

import com.raizlabs.android.dbflow.d.a_2.a_3;
import com.raizlabs.android.dbflow.e.a.a.d_2;
import com.raizlabs.android.dbflow.e.a.a.f_2;

/**
 * Column properties of the {@code SQLiteProvider} table.
 */
public final class SQLiteProviderProperties {
    public static final a_3 typeHolder = new a_3() {
    };

    public static final d_2 idColumn = new d_2(SQLiteProvider.class, "id");
    public static final f_2<String> nameColumn = new f_2<>(SQLiteProvider.class, "name");
}
