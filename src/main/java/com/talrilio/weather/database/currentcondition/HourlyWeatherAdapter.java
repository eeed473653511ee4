/*
 * Translates between DailyWeatherBase objects and rows of the `SQLiteHourly` table, and supplies
 * the table name and the CREATE TABLE and INSERT SQL. Writes go through bindToStatement, which
 * fills positional parameters in INSERT column order, or through writeToContentValues, which uses
 * named columns. Reads go through readFromCursor. Each override that takes or returns a model
 * casts it and forwards to a named counterpart. rowId links them: setId and readFromCursor set it,
 * getPrimaryConditionClause turns it into an id condition, and isModelSaved uses that condition to
 * look the row up.
 */
package com.talrilio.weather.database.currentcondition;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.e.a.p;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WindDirection;

/**
 * Maps rows of the `SQLiteHourly` table to and from hourly weather models.
 */
public final class HourlyWeatherAdapter extends com.raizlabs.android.dbflow.structure.g_2 {
    public HourlyWeatherAdapter(com.raizlabs.android.dbflow.config.c_2 databaseDefinition,
            com.raizlabs.android.dbflow.config.b_2 holderDefinition) {
        super(holderDefinition);
    }

    /**
     * Declares DailyWeatherBase as the model class; every cast in the forwarding overrides below
     * assumes models of that type.
     */
    @Override
    public final Class<DailyWeatherBase> h() {
        return DailyWeatherBase.class;
    }

    /**
     * Backtick-quoted table name, the same form used inside the INSERT and CREATE TABLE strings.
     */
    @Override
    public final String b() {
        return "`SQLiteHourly`";
    }

    /**
     * Names 17 columns and leaves out id, so SQLite's AUTOINCREMENT assigns it. bindToStatement
     * fills the parameters in exactly this column order, so adding or moving a column means
     * changing both.
     */
    @Override
    public final String f() {
        return "INSERT INTO `SQLiteHourly`(`location_id`,`provider_id`,`timeMillis`,`temp`,`weatherStatus`,`windDirection`,`windSpeed`,`rainChancePercentage`,`precipitation`,`precipitationType`,`humidityPercentage`,`dewPoint`,`pressure`,`feelsLikeTemp`,`visibility`,`cloudCover`,`longWeatherDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS makes repeated creation harmless. Both foreign keys cascade on delete, so
     * removing a location or provider row also removes its hourly rows. The referenced table names
     * are concatenated from the FlowManager calls for LocationEntity and SQLiteProvider instead of
     * being written literally.
     */
    @Override
    public final String e() {
        return "CREATE TABLE IF NOT EXISTS `SQLiteHourly`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`location_id` INTEGER,`provider_id` INTEGER,`timeMillis` INTEGER,`temp` INTEGER,`weatherStatus` null,`windDirection` null,`windSpeed` INTEGER,`rainChancePercentage` INTEGER,`precipitation` REAL,`precipitationType` TEXT,`humidityPercentage` INTEGER,`dewPoint` INTEGER,`pressure` INTEGER,`feelsLikeTemp` INTEGER,`visibility` INTEGER,`cloudCover` INTEGER,`longWeatherDescription` TEXT, FOREIGN KEY(`location_id`) REFERENCES " + FlowManager.a(LocationEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`provider_id`) REFERENCES " + FlowManager.a(SQLiteProvider.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
    }

    @Override
    public boolean a(com.raizlabs.android.dbflow.structure.f_2 model,
            com.raizlabs.android.dbflow.structure.a.g_2 wrapper) {
        return isModelSaved((DailyWeatherBase) model, wrapper);
    }

    /**
     * A rowId of zero or less returns false without any query; readFromCursor sets that value for
     * a NULL or absent id. Otherwise a query limited by getPrimaryConditionClause (id equal to
     * rowId) runs through the given wrapper, and the model counts as saved only when the result
     * exceeds zero.
     */
    public final boolean isModelSaved(DailyWeatherBase model, com.raizlabs.android.dbflow.structure.a.g_2 wrapper) {
        return model.rowId > 0 && new p(com.raizlabs.android.dbflow.e.a.k.a(new com.raizlabs.android.dbflow.e.a.a.c_2[0]))
                .a(DailyWeatherBase.class).a(new com.raizlabs.android.dbflow.e.a.n[]{getPrimaryConditionClause(model)}).a(wrapper) > 0L;
    }

    @Override
    public void a(ContentValues contentValues, com.raizlabs.android.dbflow.structure.f_2 model) {
        writeIdToContentValues(contentValues, (DailyWeatherBase) model);
    }

    @Override
    public void a(com.raizlabs.android.dbflow.structure.a.f_2 sqLiteStatement,
            com.raizlabs.android.dbflow.structure.f_2 model, int start) {

        bindToStatement(sqLiteStatement, (DailyWeatherBase) model, start);
    }

    @Override
    public void a(Cursor cursor, com.raizlabs.android.dbflow.structure.f_2 model) {

        readFromCursor(cursor, (DailyWeatherBase) model);
    }

    /**
     * Each column is looked up by name, so the cursor may hold any subset of columns in any order;
     * getColumnIndex returns -1 for an absent column. An absent or NULL column resets its field to
     * 0 or null, so a reused model keeps no value from an earlier row.
     */
    public final void readFromCursor(Cursor cursor, DailyWeatherBase model) {
        int index;
        index = cursor.getColumnIndex("id");
        if (index != -1 && !cursor.isNull(index)) {
            model.rowId = cursor.getInt(index);
        } else {
            model.rowId = 0;
        }

        // Unlike every other field, location and provider are left as they were when their column
        // is absent or NULL. When the column is present, the stored id drives a separate query for
        // the matching LocationEntity, so each call costs extra queries.
        index = cursor.getColumnIndex("location_id");
        if (index != -1 && !cursor.isNull(index)) {
            model.location = new p().a(LocationEntity.class).g().a(SQLiteLocationProperties.idColumn.b(cursor.getInt(index))).c();
        }

        // Same pattern as location: one further query loads the SQLiteProvider whose id matches
        // provider_id.
        index = cursor.getColumnIndex("provider_id");
        if (index != -1 && !cursor.isNull(index)) {
            model.provider = new p().a(SQLiteProvider.class).g().a(SQLiteProviderProperties.idColumn.b(cursor.getInt(index))).c();
        }

        index = cursor.getColumnIndex("timeMillis");
        if (index != -1 && !cursor.isNull(index)) {
            model.dateMillis = cursor.getLong(index);
        } else {
            model.dateMillis = 0;
        }

        index = cursor.getColumnIndex("temp");
        if (index != -1 && !cursor.isNull(index)) {
            model.tempMax = cursor.getInt(index);
        } else {
            model.tempMax = 0;
        }

        // The stored text is an enum constant name written with name() by the write methods.
        // valueOf throws IllegalArgumentException for any text that is not exactly such a name,
        // for example after a constant is renamed.
        index = cursor.getColumnIndex("weatherStatus");
        if (index != -1 && !cursor.isNull(index)) {
            model.weatherCondition = WeatherCondition.valueOf(cursor.getString(index));
        } else {
            model.weatherCondition = null;
        }

        index = cursor.getColumnIndex("windDirection");
        if (index != -1 && !cursor.isNull(index)) {
            model.windDirection = WindDirection.valueOf(cursor.getString(index));
        } else {
            model.windDirection = null;
        }

        // From here several columns feed fields of another name: windSpeed goes to tempMin,
        // rainChancePercentage to windSpeed, pressure to cloudCover, feelsLikeTemp to uvIndex and
        // cloudCover to rainChancePercentage. The write methods use the same pairs in reverse, so
        // a saved model reads back into the same fields.
        index = cursor.getColumnIndex("windSpeed");
        if (index != -1 && !cursor.isNull(index)) {
            model.tempMin = cursor.getInt(index);
        } else {
            model.tempMin = 0;
        }

        index = cursor.getColumnIndex("rainChancePercentage");
        if (index != -1 && !cursor.isNull(index)) {
            model.windSpeed = cursor.getInt(index);
        } else {
            model.windSpeed = 0;
        }

        // precipitation is the table's only REAL column and is read as a float.
        index = cursor.getColumnIndex("precipitation");
        if (index != -1 && !cursor.isNull(index)) {
            model.precipitation = cursor.getFloat(index);
        } else {
            model.precipitation = 0;
        }

        index = cursor.getColumnIndex("precipitationType");
        if (index != -1 && !cursor.isNull(index)) {
            model.precipitationType = cursor.getString(index);
        } else {
            model.precipitationType = null;
        }

        index = cursor.getColumnIndex("humidityPercentage");
        if (index != -1 && !cursor.isNull(index)) {
            model.humidityPercentage = cursor.getInt(index);
        } else {
            model.humidityPercentage = 0;
        }

        index = cursor.getColumnIndex("dewPoint");
        if (index != -1 && !cursor.isNull(index)) {
            model.dewPointTemp = cursor.getInt(index);
        } else {
            model.dewPointTemp = 0;
        }

        index = cursor.getColumnIndex("pressure");
        if (index != -1 && !cursor.isNull(index)) {
            model.cloudCover = cursor.getInt(index);
        } else {
            model.cloudCover = 0;
        }

        index = cursor.getColumnIndex("feelsLikeTemp");
        if (index != -1 && !cursor.isNull(index)) {
            model.uvIndex = cursor.getInt(index);
        } else {
            model.uvIndex = 0;
        }

        index = cursor.getColumnIndex("visibility");
        if (index != -1 && !cursor.isNull(index)) {
            model.visibility = cursor.getInt(index);
        } else {
            model.visibility = 0;
        }

        index = cursor.getColumnIndex("cloudCover");
        if (index != -1 && !cursor.isNull(index)) {
            model.rainChancePercentage = cursor.getInt(index);
        } else {
            model.rainChancePercentage = 0;
        }

        index = cursor.getColumnIndex("longWeatherDescription");
        if (index != -1 && !cursor.isNull(index)) {
            model.longWeatherDescription = cursor.getString(index);
        } else {
            model.longWeatherDescription = null;
        }
    }

    @Override
    public void a(com.raizlabs.android.dbflow.structure.f_2 model, Number id) {
        setId((DailyWeatherBase) model, id);
    }

    /**
     * Stores the id as an int in rowId, which getPrimaryConditionClause and isModelSaved then use
     * to find this row.
     */
    public final void setId(DailyWeatherBase model, Number id) {
        model.rowId = id.intValue();
    }

    /**
     * Parameter indices are 1-based and shifted by start. With start 0, the location id goes to
     * index 1 and longWeatherDescription to 17; with start 2 they land on 3 and 19. For each
     * nullable value that is null, the single-argument overload is called at that index instead of
     * passing a value.
     */
    public final void bindToStatement(com.raizlabs.android.dbflow.structure.a.f_2 statement, DailyWeatherBase model, int start) {
        if (model.location != null) {
            statement.a(1 + start, model.location.id);
        } else {
            statement.a(1 + start);
        }

        if (model.provider != null) {
            statement.a(2 + start, model.provider.id);
        } else {
            statement.a(2 + start);
        }

        // Primitive fields are bound as they are and never as NULL, whatever value they hold.
        statement.a(3 + start, model.dateMillis);
        statement.a(4 + start, model.tempMax);
        // Enums are stored by name(), the same text that readFromCursor passes to valueOf.
        if (model.weatherCondition != null) {
            String WeatherCondition = model.weatherCondition != null ? model.weatherCondition.name() : null;
            if (WeatherCondition != null) {
                statement.a(5 + start, WeatherCondition);
            } else {
                statement.a(5 + start);
            }
        } else {
            statement.a(5 + start);
        }

        if (model.windDirection != null) {
            String windDirectionStatusName = model.windDirection != null ? model.windDirection.name() : null;
            if (windDirectionStatusName != null) {
                statement.a(6 + start, windDirectionStatusName);
            } else {
                statement.a(6 + start);
            }
        } else {
            statement.a(6 + start);
        }

        statement.a(7 + start, model.tempMin);
        statement.a(8 + start, model.windSpeed);
        statement.a(9 + start, model.precipitation);
        if (model.precipitationType != null) {
            statement.a(10 + start, model.precipitationType);
        } else {
            statement.a(10 + start);
        }

        statement.a(11 + start, model.humidityPercentage);
        statement.a(12 + start, model.dewPointTemp);
        statement.a(13 + start, model.cloudCover);
        statement.a(14 + start, model.uvIndex);
        statement.a(15 + start, model.visibility);
        statement.a(16 + start, model.rainChancePercentage);
        if (model.longWeatherDescription != null) {
            statement.a(17 + start, model.longWeatherDescription);
        } else {
            statement.a(17 + start);
        }
    }

    @Override
    public com.raizlabs.android.dbflow.structure.f_2 a() {
        return newInstance();
    }

    /**
     * Returns a fresh DailyWeatherBase on each call, ready to be filled by readFromCursor.
     */
    public final DailyWeatherBase newInstance() {
        return new DailyWeatherBase();
    }

    @Override
    public com.raizlabs.android.dbflow.e.a.e_2 b(com.raizlabs.android.dbflow.structure.f_2 model) {
        return getPrimaryConditionClause((DailyWeatherBase) model);
    }

    /**
     * Builds a condition group holding one test on idColumn with model.rowId. isModelSaved reuses
     * it, so both depend on rowId having been set by setId or readFromCursor.
     */
    public final com.raizlabs.android.dbflow.e.a.e_2 getPrimaryConditionClause(
            DailyWeatherBase model) {
        com.raizlabs.android.dbflow.e.a.e_2 clause = com.raizlabs.android.dbflow.e.a.e_2.h();
        clause.a(HourlyWeatherColumns.idColumn.b(model.rowId));
        return clause;
    }

    /**
     * Writes id first and then all other columns. writeToContentValues called alone leaves id out,
     * which lets AUTOINCREMENT choose it.
     */
    public final void writeIdToContentValues(ContentValues contentValues, DailyWeatherBase model) {
        contentValues.put(HourlyWeatherColumns.idColumn.e(), model.rowId);
        writeToContentValues(contentValues, model);
    }

    /**
     * Follows bindToStatement by column name: null references and strings become explicit NULL
     * entries, and primitives are always written.
     */
    public final void writeToContentValues(ContentValues contentValues, DailyWeatherBase model) {
        if (model.location != null) {
            contentValues.put(HourlyWeatherColumns.locationIdColumn.e(),
                    model.location.id);
        } else {
            contentValues.putNull("`location_id`");
        }

        if (model.provider != null) {
            contentValues.put(HourlyWeatherColumns.providerIdColumn.e(),
                    model.provider.id);
        } else {
            contentValues.putNull("`provider_id`");
        }

        // dateMillis is written to the timeMillis column and tempMax to temp, matching the read
        // side.
        contentValues.put(HourlyWeatherColumns.timeMillisColumn.e(), model.dateMillis);
        contentValues.put(HourlyWeatherColumns.tempColumn.e(), model.tempMax);
        if (model.weatherCondition != null) {
            String WeatherCondition = model.weatherCondition != null ? model.weatherCondition.name() : null;
            if (WeatherCondition != null) {
                contentValues.put(HourlyWeatherColumns.weatherStatusColumn.e(), WeatherCondition);
            } else {
                contentValues.putNull(HourlyWeatherColumns.weatherStatusColumn.e());
            }
        } else {
            contentValues.putNull(HourlyWeatherColumns.weatherStatusColumn.e());
        }

        if (model.windDirection != null) {
            String windDirectionStatusName = model.windDirection != null ? model.windDirection.name() : null;
            if (windDirectionStatusName != null) {
                contentValues.put(HourlyWeatherColumns.windDirectionColumn.e(), windDirectionStatusName);
            } else {
                contentValues.putNull(HourlyWeatherColumns.windDirectionColumn.e());
            }
        } else {
            contentValues.putNull(HourlyWeatherColumns.windDirectionColumn.e());
        }

        // Same renamed pairs as readFromCursor: tempMin into windSpeed and windSpeed into
        // rainChancePercentage here, then cloudCover into pressure, uvIndex into feelsLikeTemp and
        // rainChancePercentage into cloudCover below.
        contentValues.put(HourlyWeatherColumns.windSpeedColumn.e(),
                model.tempMin);
        contentValues.put(HourlyWeatherColumns.rainChancePercentageColumn.e(),
                model.windSpeed);
        contentValues.put(HourlyWeatherColumns.precipitationColumn.e(),
                model.precipitation);
        if (model.precipitationType != null) {
            contentValues.put(HourlyWeatherColumns.precipitationTypeColumn.e(),
                    model.precipitationType);
        } else {
            contentValues.putNull(HourlyWeatherColumns.precipitationTypeColumn.e());
        }

        contentValues.put(HourlyWeatherColumns.humidityPercentageColumn.e(),
                model.humidityPercentage);
        contentValues.put(HourlyWeatherColumns.dewPointColumn.e(), model.dewPointTemp);
        contentValues.put(HourlyWeatherColumns.pressureColumn.e(), model.cloudCover);
        contentValues.put(HourlyWeatherColumns.feelsLikeTempColumn.e(), model.uvIndex);
        contentValues.put(HourlyWeatherColumns.visibilityColumn.e(), model.visibility);
        contentValues.put(HourlyWeatherColumns.cloudCoverColumn.e(),
                model.rainChancePercentage);
        // Last column of the table. A new column needs an entry here, in bindToStatement, in
        // readFromCursor, in the INSERT and CREATE TABLE strings, and in HourlyWeatherColumns.
        if (model.longWeatherDescription != null) {
            contentValues.put(HourlyWeatherColumns.longWeatherDescriptionColumn.e(),
                    model.longWeatherDescription);
        } else {
            contentValues.putNull(HourlyWeatherColumns.longWeatherDescriptionColumn.e());
        }

    }
}
