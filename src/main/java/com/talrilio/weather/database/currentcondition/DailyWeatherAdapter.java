/*
 * Maps CurrentCondition2 objects to and from the `SQLiteDaily` table. A model is written either
 * into ContentValues (putIdValue with the id, storeContentValues without it) or as 18 positional
 * values that follow the column order of the INSERT text from f(), and is read back field by field
 * from a Cursor. Every override that takes an untyped model casts it to CurrentCondition2 and
 * delegates to a typed public method. Enums travel as name() strings and are rebuilt with valueOf,
 * while location and provider are stored as ids and reloaded by separate queries. The id is left
 * out of inserts and set afterwards through setAutoIncrementId.
 */
package com.talrilio.weather.database.currentcondition;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.e.a.p;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WindDirection;

public final class DailyWeatherAdapter extends com.raizlabs.android.dbflow.structure.g_2 {

    public DailyWeatherAdapter(com.raizlabs.android.dbflow.config.c_2 databaseHolder,
                               com.raizlabs.android.dbflow.config.b_2 flowManager) {
        super(flowManager);
    }

    /**
     * Fills ContentValues including the id; like every override here that casts, it throws
     * ClassCastException for a model that is not a CurrentCondition2.
     */
    @Override
    public void a(ContentValues values, com.raizlabs.android.dbflow.structure.f_2 model) {
        putIdValue(values, (CurrentCondition2) model);
    }

    /**
     * Positions are offset by start, so with start 0 location_id goes to position 1 and
     * longWeatherDescription to position 18, the same order as the INSERT column list.
     */
    @Override
    public void a(com.raizlabs.android.dbflow.structure.a.f_2 sqLiteStatement,
                  com.raizlabs.android.dbflow.structure.f_2 model, int start) {
        bindStatementArgs(sqLiteStatement, (CurrentCondition2) model, start);
    }

    @Override
    public com.raizlabs.android.dbflow.structure.f_2 a() {
        return newInstance();
    }

    public final CurrentCondition2 newInstance() {
        return new CurrentCondition2();
    }

    @Override
    public com.raizlabs.android.dbflow.e.a.e_2 b(com.raizlabs.android.dbflow.structure.f_2 model) {
        return getIdCondition((CurrentCondition2) model);
    }

    /**
     * A new condition is built on every call, holding one term made from idColumn and model.id;
     * exists reuses it, so changing it changes which row counts as already stored.
     */
    public final com.raizlabs.android.dbflow.e.a.e_2 getIdCondition(CurrentCondition2 model) {
        com.raizlabs.android.dbflow.e.a.e_2 clause = com.raizlabs.android.dbflow.e.a.e_2.h();
        clause.a(DailyWeatherProperties.idColumn.b(model.id));
        return clause;
    }

    @Override
    public void a(com.raizlabs.android.dbflow.structure.f_2 model, Number id) {
        setAutoIncrementId((CurrentCondition2) model, id);
    }

    /**
     * intValue narrows the generated key, so an id above Integer.MAX_VALUE wraps, e.g. 2147483648
     * becomes -2147483648, which exists then treats as not stored; a null id throws
     * NullPointerException.
     */
    public final void setAutoIncrementId(CurrentCondition2 model, Number id) {
        model.id = id.intValue();
    }

    @Override
    public boolean a(com.raizlabs.android.dbflow.structure.f_2 model,
                     com.raizlabs.android.dbflow.structure.a.g_2 wrapper) {
        return exists((CurrentCondition2) model, wrapper);
    }

    public final boolean exists(CurrentCondition2 model,
                                com.raizlabs.android.dbflow.structure.a.g_2 wrapper) {
        // True only when id is positive and the chained query built from the id condition yields
        // more than zero; for an id of 0 or below the || short-circuits and no query runs at all.
        return !(model.id <= 0 || !(new p(com.raizlabs.android.dbflow.e.a.k.a(
                new com.raizlabs.android.dbflow.e.a.a.c_2[0]))
                .a(CurrentCondition2.class)
                .a(new com.raizlabs.android.dbflow.e.a.n[]{getIdCondition(model)})
                .a(wrapper) > 0));
    }

    @Override
    public final String b() {
        // The backticked table name must stay identical to the one written in e() and f().
        return "`SQLiteDaily`";
    }

    /**
     * The id goes in first and storeContentValues adds the rest, so calling storeContentValues
     * alone gives the id-less column set.
     */
    public final void putIdValue(ContentValues values, CurrentCondition2 model) {
        values.put(DailyWeatherProperties.idColumn.e(), model.id);
        storeContentValues(values, model);
    }

    public final void storeContentValues(ContentValues values, CurrentCondition2 model) {
        // A null reference stores SQL NULL in its foreign-key column rather than 0, which
        // loadFromCursor then skips instead of querying.
        if (model.location != null) {
            values.put(DailyWeatherProperties.locationIdColumn.e(), model.location.id);
        } else {
            values.putNull("`location_id`");
        }

        if (model.provider != null) {
            values.put(DailyWeatherProperties.providerIdColumn.e(), model.provider.id);
        } else {
            values.putNull("`provider_id`");
        }

        values.put(DailyWeatherProperties.dateMillisColumn.e(), model.dateMillis);
        values.put(DailyWeatherProperties.tempMaxColumn.e(), model.tempMax);
        values.put(DailyWeatherProperties.tempMinColumn.e(), model.tempMin);
        // Enums are stored as name() strings and loadFromCursor rebuilds them with valueOf, so
        // renaming a WindDirection or WeatherCondition constant makes rows already written fail
        // with IllegalArgumentException when read.
        String valueweatherDirection = null;
        if (model.windDirection != null) {
            valueweatherDirection = model.windDirection.name();
        }
        if (valueweatherDirection != null) {
            values.put(DailyWeatherProperties.windDirectionColumn.e(), valueweatherDirection);
        } else {
            values.putNull(DailyWeatherProperties.windDirectionColumn.e());
        }
        values.put(DailyWeatherProperties.windSpeedColumn.e(), model.windSpeed);
        values.put(DailyWeatherProperties.humidityPercentageColumn.e(), model.humidityPercentage);
        values.put(DailyWeatherProperties.rainChancePercentageColumn.e(),
                model.rainChancePercentage);
        values.put(DailyWeatherProperties.precipitationColumn.e(), model.precipitation);
        if (model.precipitationType != null) {
            values.put(DailyWeatherProperties.precipitationTypeColumn.e(),
                    model.precipitationType);
        } else {
            values.putNull(DailyWeatherProperties.precipitationTypeColumn.e());
        }
        values.put(DailyWeatherProperties.dewPointTempColumn.e(), model.dewPointTemp);
        values.put(DailyWeatherProperties.cloudCoverColumn.e(), model.cloudCover);
        values.put(DailyWeatherProperties.uvIndexColumn.e(), model.uvIndex);
        values.put(DailyWeatherProperties.visibilityColumn.e(), model.visibility);
        // Uses the same name()-based encoding as windDirection, written under the weatherStatus
        // column.
        String valueweatherStatus = null;
        if (model.weatherStatus != null) {
            valueweatherStatus = model.weatherStatus.name();
        }
        if (valueweatherStatus != null) {
            values.put(DailyWeatherProperties.weatherStatusColumn.e(), valueweatherStatus);
        } else {
            values.putNull(DailyWeatherProperties.weatherStatusColumn.e());
        }
        values.put(DailyWeatherProperties.pressureColumn.e(), model.pressure);
        if (model.longWeatherDescription != null) {
            values.put(DailyWeatherProperties.longWeatherDescriptionColumn.e(),
                    model.longWeatherDescription);
        } else {
            values.putNull(DailyWeatherProperties.longWeatherDescriptionColumn.e());
        }
    }

    @Override
    public void a(Cursor cursor, com.raizlabs.android.dbflow.structure.f_2 model) {
        loadFromCursor(cursor, (CurrentCondition2) model);
    }

    public final void loadFromCursor(Cursor cursor, CurrentCondition2 model) {
        // getColumnIndex gives -1 when the cursor lacks a column, so each field falls back to 0,
        // 0L, 0.0F or null both when the column is absent and when its value is NULL; a narrower
        // projection therefore silently resets fields instead of failing.
        int indexId = cursor.getColumnIndex("id");
        if (indexId != -1 && !cursor.isNull(indexId)) {
            model.id = cursor.getInt(indexId);
        } else {
            model.id = 0;
        }
        // Foreign keys are resolved by querying the referenced tables;
        // a missing or null key leaves the reference untouched.
        int indexLocationId = cursor.getColumnIndex("location_id");
        if (indexLocationId != -1 && !cursor.isNull(indexLocationId)) {
            model.location = new p().a(LocationEntity.class).g()
                    .a(SQLiteLocationProperties.idColumn.b(cursor.getInt(indexLocationId)))
                    .c();
        }
        int indexProviderId = cursor.getColumnIndex("provider_id");
        if (indexProviderId != -1 && !cursor.isNull(indexProviderId)) {
            model.provider = new p().a(SQLiteProvider.class).g()
                    .a(SQLiteProviderProperties.idColumn.b(cursor.getInt(indexProviderId)))
                    .c();
        }
        int indexDateMillis = cursor.getColumnIndex("dateMillis");
        if (indexDateMillis != -1 && !cursor.isNull(indexDateMillis)) {
            model.dateMillis = cursor.getLong(indexDateMillis);
        } else {
            model.dateMillis = 0L;
        }
        int indexTempMax = cursor.getColumnIndex("tempMax");
        if (indexTempMax != -1 && !cursor.isNull(indexTempMax)) {
            model.tempMax = cursor.getInt(indexTempMax);
        } else {
            model.tempMax = 0;
        }
        int indexTempMin = cursor.getColumnIndex("tempMin");
        if (indexTempMin != -1 && !cursor.isNull(indexTempMin)) {
            model.tempMin = cursor.getInt(indexTempMin);
        } else {
            model.tempMin = 0;
        }
        int indexWindDirection = cursor.getColumnIndex("windDirection");
        if (indexWindDirection != -1 && !cursor.isNull(indexWindDirection)) {
            // valueOf throws IllegalArgumentException for a stored string that matches no constant
            // name, which aborts the whole load.
            model.windDirection = WindDirection.valueOf(cursor.getString(indexWindDirection));
        } else {
            model.windDirection = null;
        }
        int indexWindSpeed = cursor.getColumnIndex("windSpeed");
        if (indexWindSpeed != -1 && !cursor.isNull(indexWindSpeed)) {
            model.windSpeed = cursor.getInt(indexWindSpeed);
        } else {
            model.windSpeed = 0;
        }
        int indexHumidityPercentage = cursor.getColumnIndex("humidityPercentage");
        if (indexHumidityPercentage != -1 && !cursor.isNull(indexHumidityPercentage)) {
            model.humidityPercentage = cursor.getInt(indexHumidityPercentage);
        } else {
            model.humidityPercentage = 0;
        }
        int indexRainChancePercentage = cursor.getColumnIndex("rainChancePercentage");
        if (indexRainChancePercentage != -1 && !cursor.isNull(indexRainChancePercentage)) {
            model.rainChancePercentage = cursor.getInt(indexRainChancePercentage);
        } else {
            model.rainChancePercentage = 0;
        }
        int indexPrecipitation = cursor.getColumnIndex("precipitation");
        if (indexPrecipitation != -1 && !cursor.isNull(indexPrecipitation)) {
            // Read as a float to match the REAL column; other numeric fields are read as int, and
            // dateMillis as long.
            model.precipitation = cursor.getFloat(indexPrecipitation);
        } else {
            model.precipitation = 0.0F;
        }
        int indexPrecipitationType = cursor.getColumnIndex("precipitationType");
        if (indexPrecipitationType != -1 && !cursor.isNull(indexPrecipitationType)) {
            model.precipitationType = cursor.getString(indexPrecipitationType);
        } else {
            model.precipitationType = null;
        }
        int indexDewPointTemp = cursor.getColumnIndex("dewPointTemp");
        if (indexDewPointTemp != -1 && !cursor.isNull(indexDewPointTemp)) {
            model.dewPointTemp = cursor.getInt(indexDewPointTemp);
        } else {
            model.dewPointTemp = 0;
        }
        int indexCloudCover = cursor.getColumnIndex("cloudCover");
        if (indexCloudCover != -1 && !cursor.isNull(indexCloudCover)) {
            model.cloudCover = cursor.getInt(indexCloudCover);
        } else {
            model.cloudCover = 0;
        }
        int indexUvIndex = cursor.getColumnIndex("uvIndex");
        if (indexUvIndex != -1 && !cursor.isNull(indexUvIndex)) {
            model.uvIndex = cursor.getInt(indexUvIndex);
        } else {
            model.uvIndex = 0;
        }
        int indexVisibility = cursor.getColumnIndex("visibility");
        if (indexVisibility != -1 && !cursor.isNull(indexVisibility)) {
            model.visibility = cursor.getInt(indexVisibility);
        } else {
            model.visibility = 0;
        }
        int indexWeatherStatus = cursor.getColumnIndex("weatherStatus");
        if (indexWeatherStatus != -1 && !cursor.isNull(indexWeatherStatus)) {
            // Same rule as windDirection: an unknown stored name makes valueOf throw rather than
            // leaving the field null.
            model.weatherStatus = WeatherCondition.valueOf(cursor.getString(indexWeatherStatus));
        } else {
            model.weatherStatus = null;
        }
        int indexPressure = cursor.getColumnIndex("pressure");
        if (indexPressure != -1 && !cursor.isNull(indexPressure)) {
            model.pressure = cursor.getInt(indexPressure);
        } else {
            model.pressure = 0;
        }
        int indexLongWeatherDescription = cursor.getColumnIndex("longWeatherDescription");
        if (indexLongWeatherDescription != -1 && !cursor.isNull(indexLongWeatherDescription)) {
            model.longWeatherDescription = cursor.getString(indexLongWeatherDescription);
        } else {
            model.longWeatherDescription = null;
        }
    }

    /**
     * Positions 1 to 18, each offset by start, follow the column list of f() exactly; id is not
     * among them because the INSERT omits it and the AUTOINCREMENT key supplies it. A null
     * reference, enum or string goes through the one-argument call with no value. Adding or
     * reordering a column on only one side misaligns every later value.
     */
    public final void bindStatementArgs(com.raizlabs.android.dbflow.structure.a.f_2 sqLiteStatement,
                                        CurrentCondition2 model, int start) {
        if (model.location != null) {
            sqLiteStatement.a(1 + start, model.location.id);
        } else {
            sqLiteStatement.a(1 + start);
        }
        if (model.provider != null) {
            sqLiteStatement.a(2 + start, model.provider.id);
        } else {
            sqLiteStatement.a(2 + start);
        }
        sqLiteStatement.a(3 + start, model.dateMillis);
        sqLiteStatement.a(4 + start, model.tempMax);
        sqLiteStatement.a(5 + start, model.tempMin);
        String valueweatherDirection = null;
        if (model.windDirection != null) {
            valueweatherDirection = model.windDirection.name();
        }
        if (valueweatherDirection != null) {
            sqLiteStatement.a(6 + start, valueweatherDirection);
        } else {
            sqLiteStatement.a(6 + start);
        }
        sqLiteStatement.a(7 + start, model.windSpeed);
        sqLiteStatement.a(8 + start, model.humidityPercentage);
        sqLiteStatement.a(9 + start, model.rainChancePercentage);
        sqLiteStatement.a(10 + start, model.precipitation);
        if (model.precipitationType != null) {
            sqLiteStatement.a(11 + start, model.precipitationType);
        } else {
            sqLiteStatement.a(11 + start);
        }
        sqLiteStatement.a(12 + start, model.dewPointTemp);
        sqLiteStatement.a(13 + start, model.cloudCover);
        sqLiteStatement.a(14 + start, model.uvIndex);
        sqLiteStatement.a(15 + start, model.visibility);
        String valueweatherStatus = null;
        if (model.weatherStatus != null) {
            valueweatherStatus = model.weatherStatus.name();
        }
        if (valueweatherStatus != null) {
            sqLiteStatement.a(16 + start, valueweatherStatus);
        } else {
            sqLiteStatement.a(16 + start);
        }
        sqLiteStatement.a(17 + start, model.pressure);
        if (model.longWeatherDescription != null) {
            sqLiteStatement.a(18 + start, model.longWeatherDescription);
        } else {
            sqLiteStatement.a(18 + start);
        }
    }

    @Override
    public final String e() {
        // Built at call time because the text after each REFERENCES comes from FlowManager for
        // LocationEntity and SQLiteProvider. When SQLite enforces foreign keys, deleting a
        // location or provider row also deletes the rows here that point to it, through ON DELETE
        // CASCADE.
        return "CREATE TABLE IF NOT EXISTS `SQLiteDaily`(`id` INTEGER PRIMARY KEY AUTOINCREMENT," +
                "`location_id` INTEGER,`provider_id` INTEGER,`dateMillis` INTEGER,`tempMax` " +
                "INTEGER,`tempMin` INTEGER,`windDirection` null,`windSpeed` INTEGER," +
                "`humidityPercentage` INTEGER,`rainChancePercentage` INTEGER,`precipitation` REAL," +
                "`precipitationType` TEXT,`dewPointTemp` INTEGER,`cloudCover` INTEGER," +
                "`uvIndex` INTEGER,`visibility` INTEGER,`weatherStatus` null,`pressure` INTEGER," +
                "`longWeatherDescription` TEXT, FOREIGN KEY(`location_id`) REFERENCES " +
                FlowManager.a(LocationEntity.class) +
                "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`provider_id`) " +
                "REFERENCES " +
                FlowManager.a(SQLiteProvider.class) +
                "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
    }

    @Override
    public final String f() {
        // Eighteen placeholders, one per listed column in this order; id is left out so the
        // database assigns it.
        return "INSERT INTO `SQLiteDaily`(`location_id`,`provider_id`,`dateMillis`,`tempMax`," +
                "`tempMin`,`windDirection`,`windSpeed`,`humidityPercentage`,`rainChancePercentage`," +
                "`precipitation`,`precipitationType`,`dewPointTemp`,`cloudCover`,`uvIndex`," +
                "`visibility`,`weatherStatus`,`pressure`,`longWeatherDescription`) VALUES " +
                "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final Class<CurrentCondition2> h() {
        return CurrentCondition2.class;
    }
}
