/*
 * Declares one descriptor per column of the SQLiteCurrentCondition table. Each is tied to
 * CurrentWeather and to the exact column name used in the adapter's create SQL and cursor reads.
 * The adapter uses ID to build its primary-key clause and the others as ContentValues keys in
 * putValues.
 */
package com.talrilio.weather.database.currentcondition;

import com.raizlabs.android.dbflow.e.a.a.b_2;
import com.raizlabs.android.dbflow.e.a.a.d_2;
import com.raizlabs.android.dbflow.e.a.a.e_2;
import com.raizlabs.android.dbflow.e.a.a.f_2;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WindDirection;

/**
 * Holds the column properties of the SQLiteCurrentCondition table.
 */

public final class CurrentConditionProperties {

    public static final com.raizlabs.android.dbflow.d.a_2.a_3 typeHolder = new com.raizlabs.android.dbflow.d.a_2.a_3() {
    };

    /**
     * Must stay "id", the AUTOINCREMENT primary key that getPrimaryConditionClause matches against
     * rowId.
     */
    public static final d_2 ID = new d_2(
            CurrentWeather.class, "id");
    public static final d_2 LOCATION_ID = new d_2(
            CurrentWeather.class, "location_id");
    public static final d_2 PROVIDER_ID = new d_2(
            CurrentWeather.class, "provider_id");
    public static final e_2 TIME_MILLIS = new e_2(
            CurrentWeather.class, "timeMillis");
    /**
     * Named for the column, not for the field: the adapter stores CurrentWeather.pressure under
     * TEMP and CurrentWeather.humidity under CLOUD_COVER.
     */
    public static final d_2 TEMP = new d_2(
            CurrentWeather.class, "temp");
    public static final d_2 CLOUD_COVER = new d_2(
            CurrentWeather.class, "cloudCover");
    /**
     * Typed by the enum, although the adapter writes the constant's name() string into this
     * column; WEATHER_STATUS works the same way.
     */
    public static final f_2<WindDirection> WIND_DIRECTION = new f_2<>(
            CurrentWeather.class, "windDirection");
    public static final d_2 WIND_SPEED = new d_2(
            CurrentWeather.class, "windSpeed");
    public static final d_2 RAIN_CHANCE_PERCENTAGE = new d_2(
            CurrentWeather.class, "rainChancePercentage");
    public static final b_2 PRECIPITATION = new b_2(
            CurrentWeather.class, "precipitation");
    public static final f_2<String> PRECIPITATION_TYPE = new f_2<>(
            CurrentWeather.class, "precipitationType");
    public static final d_2 HUMIDITY_PERCENTAGE = new d_2(
            CurrentWeather.class, "humidityPercentage");
    public static final d_2 DEW_POINT = new d_2(
            CurrentWeather.class, "dewPoint");
    public static final d_2 PRESSURE = new d_2(
            CurrentWeather.class, "pressure");
    public static final d_2 VISIBILITY = new d_2(
            CurrentWeather.class, "visibility");
    public static final d_2 FEELS_LIKE_TEMP = new d_2(
            CurrentWeather.class, "feelsLikeTemp");
    public static final f_2<WeatherCondition> WEATHER_STATUS = new f_2<>(
            CurrentWeather.class, "weatherStatus");
    public static final d_2 UV_INDEX = new d_2(
            CurrentWeather.class, "uvIndex");
    public static final e_2 LAST_UPDATE = new e_2(
            CurrentWeather.class, "lastUpdate");
    public static final f_2<String> LONG_WEATHER_DESCRIPTION = new f_2<>(
            CurrentWeather.class, "longWeatherDescription");

}
