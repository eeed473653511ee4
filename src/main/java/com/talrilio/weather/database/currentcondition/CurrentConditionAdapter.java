/*
 * Maps CurrentWeather objects to rows of the SQLiteCurrentCondition table and back. The overridden
 * framework hooks only cast the generic model to CurrentWeather and forward to the named methods
 * below. bindStatementValues fills the 19 placeholders of the insert statement, putValues and
 * putAllValues fill ContentValues, and fillFromCursor reads a row back. setAutoIncrement stores
 * the generated id, and existsInDatabase checks for a saved row by id. Columns are not matched to
 * fields by name; for example, the temp column carries model.pressure. The create and insert SQL,
 * the binder, the ContentValues writer and the cursor reader must therefore be changed together.
 */
package com.talrilio.weather.database.currentcondition;

import static com.talrilio.weather.database.currentcondition.CurrentConditionProperties.*;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.e.a.p;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WindDirection;

public final class CurrentConditionAdapter extends com.raizlabs.android.dbflow.structure.g_2 {

    public CurrentConditionAdapter(com.raizlabs.android.dbflow.config.c_2 databaseHolder,
            com.raizlabs.android.dbflow.config.b_2 databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final String b() {
        // The backticks quote the table name so it is read as an identifier; the same quoted name
        // appears in the create and insert SQL.
        return "`SQLiteCurrentCondition`";
    }

    @Override
    public final Class<CurrentWeather> h() {
        return CurrentWeather.class;
    }

    @Override
    public final String e() {
        // id is an AUTOINCREMENT primary key, so SQLite does not reuse a deleted row's id. The two
        // foreign keys cascade deletes, removing a current-condition row when its location or
        // provider row is deleted, provided SQLite foreign-key enforcement is on.
        return "CREATE TABLE IF NOT EXISTS `SQLiteCurrentCondition`(`id` INTEGER PRIMARY KEY AUTOINCREMENT," +
                "`location_id` INTEGER," +
                "`provider_id` INTEGER," +
                "`timeMillis` INTEGER," +
                "`temp` INTEGER," +
                "`cloudCover` INTEGER," +
                "`windDirection` null," +
                "`windSpeed` INTEGER," +
                "`rainChancePercentage` INTEGER," +
                "`precipitation` REAL," +
                "`precipitationType` TEXT," +
                "`humidityPercentage` INTEGER," +
                "`dewPoint` INTEGER," +
                "`pressure` INTEGER," +
                "`visibility` INTEGER," +
                "`feelsLikeTemp` INTEGER," +
                "`weatherStatus` null," +
                "`uvIndex` INTEGER," +
                "`lastUpdate` INTEGER," +
                "`longWeatherDescription` TEXT," +
                " FOREIGN KEY(`location_id`) REFERENCES " + FlowManager.a(LocationEntity.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE," +
                " FOREIGN KEY(`provider_id`) REFERENCES " + FlowManager.a(SQLiteProvider.class) + "(`id`) ON UPDATE NO ACTION ON DELETE CASCADE);";
    }

    @Override
    public final String f() {
        // id is left out so SQLite assigns it. The 19 columns here are, in order, the placeholders
        // that bindStatementValues fills at start+1 through start+19.
        return "INSERT INTO `SQLiteCurrentCondition`(`location_id`,`provider_id`,`timeMillis`,`temp`,`cloudCover`,`windDirection`,`windSpeed`,`rainChancePercentage`,`precipitation`,`precipitationType`,`humidityPercentage`,`dewPoint`,`pressure`,`visibility`,`feelsLikeTemp`,`weatherStatus`,`uvIndex`,`lastUpdate`,`longWeatherDescription`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(Cursor cursor, com.raizlabs.android.dbflow.structure.f_2 model) {
        // Each of these overrides casts its model to CurrentWeather, so passing any other model
        // type throws ClassCastException before any column is touched.
        fillFromCursor(cursor, (CurrentWeather) model);
    }

    @Override
    public void a(com.raizlabs.android.dbflow.structure.a.f_2 statement, com.raizlabs.android.dbflow.structure.f_2 model,
            int start) {
        bindStatementValues(statement, (CurrentWeather) model, start);
    }

    @Override
    public void a(ContentValues values, com.raizlabs.android.dbflow.structure.f_2 model) {
        putAllValues(values, (CurrentWeather) model);
    }

    @Override
    public void a(com.raizlabs.android.dbflow.structure.f_2 model, Number id) {
        setAutoIncrement((CurrentWeather) model, id);
    }

    @Override
    public com.raizlabs.android.dbflow.e.a.e_2 b(com.raizlabs.android.dbflow.structure.f_2 model) {
        return getPrimaryConditionClause((CurrentWeather) model);
    }

    public final com.raizlabs.android.dbflow.e.a.e_2 getPrimaryConditionClause(CurrentWeather model) {
        com.raizlabs.android.dbflow.e.a.e_2 clause = com.raizlabs.android.dbflow.e.a.e_2.h();
        // Matches on rowId alone, so two models with the same rowId address the same row whatever
        // their other fields hold.
        clause.a(CurrentConditionProperties.ID.b(model.rowId));
        return clause;
    }

    @Override
    public boolean a(com.raizlabs.android.dbflow.structure.f_2 model, com.raizlabs.android.dbflow.structure.a.g_2 wrapper) {
        return existsInDatabase((CurrentWeather) model, wrapper);
    }

    @Override
    public com.raizlabs.android.dbflow.structure.f_2 a() {
        return createCurrentCondition();
    }

    /**
     * start is the offset before the first placeholder, so value n goes to index start + n; with
     * start 0 the location id goes to index 1, the first SQLite bind index. Null references take
     * the index-only call instead of being dereferenced.
     */
    public final void bindStatementValues(com.raizlabs.android.dbflow.structure.a.f_2 statement, CurrentWeather model,
            int start) {
        // LOCATION
        if (model.city != null) {
            // Only the referenced location's id is stored, not its fields; model.province supplies
            // provider_id in the same way.
            statement.a(start + 1, model.city.id);
        } else {
            statement.a(start + 1);
        }
        // PROVIDER
        if (model.province != null) {
            statement.a(start + 2, model.province.id);
        } else {
            statement.a(start + 2);
        }
        // TIME MILLIS
        statement.a(start + 3, model.timestamp);
        // TEMP
        statement.a(start + 4, model.pressure);
        // CLOUD COVER
        statement.a(start + 5, model.humidity);
        // WIND DIRECTION
        String type;
        // Enums are stored by name(), and fillFromCursor maps them back with valueOf, so renaming
        // a WindDirection or WeatherCondition constant leaves older rows unreadable.
        if (model.windDirection != null) {
            type = model.windDirection.name();
        } else {
            type = null;
        }
        if (type != null) {
            statement.a(start + 6, type);
        } else {
            statement.a(start + 6);
        }
        // WIND SPEED
        statement.a(start + 7, model.windSpeed);
        // RAIN CHANCE PERCENTAGE
        statement.a(start + 8, model.visibility);
        // PRECIPITATION
        statement.a(start + 9, model.precipitation);
        // PRECIPITATION TYPE
        if (model.shortDescription != null) {
            // shortDescription fills the precipitationType column, and fillFromCursor reads that
            // column back into shortDescription, so the pair stays consistent.
            statement.a(start + 10, model.shortDescription);
        } else {
            statement.a(start + 10);
        }
        // HUMIDITY PERCENTAGE
        statement.a(start + 11, model.uvIndex);
        // DEW POINT
        statement.a(start + 12, model.dewPoint);
        // PRESSURE
        statement.a(start + 13, model.feelsLike);
        // VISIBILITY
        statement.a(start + 14, model.sunrise);
        // FEELS LIKE TEMP
        statement.a(start + 15, model.sunset);
        // WEATHER STATUS
        String type2;
        // Same two-step handling as wind direction: name() is only called when condition is set,
        // and a null condition takes the index-only call.
        if (model.condition != null) {
            type2 = model.condition.name();
        } else {
            type2 = null;
        }
        if (type2 != null) {
            statement.a(start + 16, type2);
        } else {
            statement.a(start + 16);
        }
        // UV INDEX
        statement.a(start + 17, model.aqi);
        // LAST UPDATE
        statement.a(start + 18, model.lastUpdated);
        // LONG WEATHER DESCRIPTION
        if (model.longDescription != null) {
            // Last placeholder, index start + 19, matching the nineteenth column of the insert
            // SQL.
            statement.a(start + 19, model.longDescription);
        } else {
            statement.a(start + 19);
        }
    }

    public final void putAllValues(ContentValues values, CurrentWeather model) {
        // Adds rowId under the ID column before the other values; putValues alone leaves the id
        // out.
        values.put(CurrentConditionProperties.ID.e(), model.rowId);
        putValues(values, model);
    }

    public final void putValues(ContentValues values, CurrentWeather model) {
        // LOCATION
        if (model.city != null) {
            // Only the referenced location's id is written. The null branches here use literal
            // backtick-quoted names, while the other entries take their keys from
            // CurrentConditionProperties.
            values.put(LOCATION_ID.e(), model.city.id);
        } else {
            values.putNull("`location_id`");
        }
        // PROVIDER
        if (model.province != null) {
            values.put(PROVIDER_ID.e(), model.province.id);
        } else {
            values.putNull("`provider_id`");
        }
        // TIME MILLIS
        values.put(TIME_MILLIS.e(), model.timestamp);
        // TEMP
        values.put(TEMP.e(), model.pressure);
        // CLOUD COVER
        values.put(CLOUD_COVER.e(), model.humidity);
        // WIND DIRECTION
        String wind;
        // Mirrors the binder: the enum is stored as name(), and a null is written as an explicit
        // null entry so that an update using these values clears the column instead of keeping the
        // old text.
        if (model.windDirection != null) {
            wind = model.windDirection.name();
        } else {
            wind = null;
        }
        if (wind != null) {
            values.put(WIND_DIRECTION.e(), wind);
        } else {
            values.putNull(WIND_DIRECTION.e());
        }
        // WIND SPEED
        values.put(WIND_SPEED.e(), model.windSpeed);
        // RAIN CHANCE PERCENTAGE
        values.put(RAIN_CHANCE_PERCENTAGE.e(), model.visibility);
        // PRECIPITATION
        values.put(PRECIPITATION.e(), model.precipitation);
        // PRECIPITATION TYPE
        if (model.shortDescription != null) {
            values.put(PRECIPITATION_TYPE.e(), model.shortDescription);
        } else {
            values.putNull(PRECIPITATION_TYPE.e());
        }
        // HUMIDITY PERCENTAGE
        values.put(HUMIDITY_PERCENTAGE.e(), model.uvIndex);
        // DEW POINT
        values.put(DEW_POINT.e(), model.dewPoint);
        // PRESSURE
        values.put(PRESSURE.e(), model.feelsLike);
        // VISIBILITY
        values.put(VISIBILITY.e(), model.sunrise);
        // FEELS LIKE TEMP
        values.put(FEELS_LIKE_TEMP.e(), model.sunset);
        // WEATHER STATUS
        String weather;
        if (model.condition != null) {
            weather = model.condition.name();
        } else {
            weather = null;
        }
        if (weather != null) {
            values.put(WEATHER_STATUS.e(), weather);
        } else {
            values.putNull(WEATHER_STATUS.e());
        }
        // UV INDEX
        values.put(UV_INDEX.e(), model.aqi);
        // LAST UPDATE
        values.put(LAST_UPDATE.e(), model.lastUpdated);
        // LONG WEATHER DESCRIPTION
        if (model.longDescription != null) {
            values.put(LONG_WEATHER_DESCRIPTION.e(), model.longDescription);
        } else {
            values.putNull(LONG_WEATHER_DESCRIPTION.e());
        }
    }

    public final void setAutoIncrement(CurrentWeather model, Number id) {
        // Narrows the generated id with intValue(); an id above Integer.MAX_VALUE, such as
        // 2147483648, would become -2147483648.
        model.rowId = id.intValue();
    }

    public final CurrentWeather createCurrentCondition() {
        return new CurrentWeather();
    }

    public final void fillFromCursor(Cursor cursor, CurrentWeather model) {
        // Columns are looked up by name, so a cursor that lacks a column (index -1) or holds NULL
        // in it gives the field its default of 0 or null instead of throwing.
        int indexId = cursor.getColumnIndex("id");
        if (indexId != -1 && !cursor.isNull(indexId)) {
            model.rowId = cursor.getInt(indexId);
        } else {
            model.rowId = 0;
        }
        int indexLocation = cursor.getColumnIndex("location_id");
        // Unlike the other fields, city is left untouched when location_id is missing or NULL, so
        // a reused model keeps its previous city. The city comes from the stored id passed through
        // SQLiteLocationProperties.idColumn, not from this row's own columns.
        if (indexLocation != -1 && !cursor.isNull(indexLocation)) {
            model.city = new p().a(LocationEntity.class).g().a(SQLiteLocationProperties.idColumn.b(cursor.getInt(indexLocation))).c();
        }
        int indexProvince = cursor.getColumnIndex("provider_id");
        // Same handling for province, built from provider_id through
        // SQLiteProviderProperties.idColumn.
        if (indexProvince != -1 && !cursor.isNull(indexProvince)) {
            model.province = new p().a(SQLiteProvider.class).g().a(SQLiteProviderProperties.idColumn.b(cursor.getInt(indexProvince))).c();
        }
        int indexDateMillis = cursor.getColumnIndex("timeMillis");
        if (indexDateMillis != -1 && !cursor.isNull(indexDateMillis)) {
            model.timestamp = cursor.getLong(indexDateMillis);
        } else {
            model.timestamp = 0L;
        }
        // The local names are shifted against the columns: indexTempMax holds the temp column,
        // which fills model.pressure, and indexTemMin holds cloudCover, which fills
        // model.humidity.
        int indexTempMax = cursor.getColumnIndex("temp");
        if (indexTempMax != -1 && !cursor.isNull(indexTempMax)) {
            model.pressure = cursor.getInt(indexTempMax);
        } else {
            model.pressure = 0;
        }
        int indexTemMin = cursor.getColumnIndex("cloudCover");
        if (indexTemMin != -1 && !cursor.isNull(indexTemMin)) {
            model.humidity = cursor.getInt(indexTemMin);
        } else {
            model.humidity = 0;
        }
        int indexWindDirection = cursor.getColumnIndex("windDirection");
        if (indexWindDirection != -1 && !cursor.isNull(indexWindDirection)) {
            // valueOf throws IllegalArgumentException if the stored text is not exactly the name
            // of a WindDirection constant.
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
        // Here and below, the column strings, not the local names, decide the mapping.
        // rainChancePercentage fills visibility, humidityPercentage fills uvIndex, pressure fills
        // feelsLike, visibility fills sunrise, feelsLikeTemp fills sunset and uvIndex fills aqi.
        // This matches what putValues and bindStatementValues wrote.
        int indexHumidityPercentage = cursor.getColumnIndex("rainChancePercentage");
        if (indexHumidityPercentage != -1 && !cursor.isNull(indexHumidityPercentage)) {
            model.visibility = cursor.getInt(indexHumidityPercentage);
        } else {
            model.visibility = 0;
        }
        int indexRainChancePercentage = cursor.getColumnIndex("precipitation");
        if (indexRainChancePercentage != -1 && !cursor.isNull(indexRainChancePercentage)) {
            // precipitation is the only REAL column, so it is read with getFloat.
            model.precipitation = cursor.getFloat(indexRainChancePercentage);
        } else {
            model.precipitation = 0.0f;
        }
        int indexPrecipitation = cursor.getColumnIndex("precipitationType");
        if (indexPrecipitation != -1 && !cursor.isNull(indexPrecipitation)) {
            model.shortDescription = cursor.getString(indexPrecipitation);
        } else {
            model.shortDescription = null;
        }
        int indexPrecipitationType = cursor.getColumnIndex("humidityPercentage");
        if (indexPrecipitationType != -1 && !cursor.isNull(indexPrecipitationType)) {
            model.uvIndex = cursor.getInt(indexPrecipitationType);
        } else {
            model.uvIndex = 0;
        }
        int indexDewPoint = cursor.getColumnIndex("dewPoint");
        if (indexDewPoint != -1 && !cursor.isNull(indexDewPoint)) {
            model.dewPoint = cursor.getInt(indexDewPoint);
        } else {
            model.dewPoint = 0;
        }
        int indexCloudCover = cursor.getColumnIndex("pressure");
        if (indexCloudCover != -1 && !cursor.isNull(indexCloudCover)) {
            model.feelsLike = cursor.getInt(indexCloudCover);
        } else {
            model.feelsLike = 0;
        }
        int indexUvIndex = cursor.getColumnIndex("visibility");
        if (indexUvIndex != -1 && !cursor.isNull(indexUvIndex)) {
            model.sunrise = cursor.getInt(indexUvIndex);
        } else {
            model.sunrise = 0;
        }
        int indexVisibility = cursor.getColumnIndex("feelsLikeTemp");
        if (indexVisibility != -1 && !cursor.isNull(indexVisibility)) {
            model.sunset = cursor.getInt(indexVisibility);
        } else {
            model.sunset = 0;
        }
        int indexWeatherStatus = cursor.getColumnIndex("weatherStatus");
        if (indexWeatherStatus != -1 && !cursor.isNull(indexWeatherStatus)) {
            // As with wind direction, a stored name that is not a WeatherCondition constant throws
            // IllegalArgumentException.
            model.condition = WeatherCondition.valueOf(cursor.getString(indexWeatherStatus));
        } else {
            model.condition = null;
        }
        int indexPressure = cursor.getColumnIndex("uvIndex");
        if (indexPressure != -1 && !cursor.isNull(indexPressure)) {
            model.aqi = cursor.getInt(indexPressure);
        } else {
            model.aqi = 0;
        }
        int indexLastUpdate = cursor.getColumnIndex("lastUpdate");
        if (indexLastUpdate != -1 && !cursor.isNull(indexLastUpdate)) {
            model.lastUpdated = cursor.getLong(indexLastUpdate);
        } else {
            model.lastUpdated = 0L;
        }
        int indexLongWeatherDescription = cursor.getColumnIndex("longWeatherDescription");
        if (indexLongWeatherDescription != -1 && !cursor.isNull(indexLongWeatherDescription)) {
            model.longDescription = cursor.getString(indexLongWeatherDescription);
        } else {
            model.longDescription = null;
        }
    }

    public final boolean existsInDatabase(CurrentWeather model, com.raizlabs.android.dbflow.structure.a.g_2 wrapper) {
        // A rowId of 0 or below, as for an unsaved model or one read without an id column, counts
        // as absent without touching the database. Otherwise the query filtered by
        // getPrimaryConditionClause and run through wrapper must return more than 0.
        return model.rowId > 0
                && new p(com.raizlabs.android.dbflow.e.a.k.a(new com.raizlabs.android.dbflow.e.a.a.c_2[0]))
                .a(CurrentWeather.class)
                .a(new com.raizlabs.android.dbflow.e.a.n[]{getPrimaryConditionClause(model)})
                .a(wrapper) > 0;
    }
}
