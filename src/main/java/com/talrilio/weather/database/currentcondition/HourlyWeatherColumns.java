/*
 * Holds one static property object per column of `SQLiteHourly`, each tied to DailyWeatherBase and
 * a column name. HourlyWeatherAdapter uses idColumn to build its primary condition and the other
 * properties as ContentValues keys, so each name string must match its column in the adapter's
 * SQL. The property class varies by column: the integer columns share one, while timeMillis (fed
 * from a long field), precipitation (the REAL column), and the enum and text columns each use
 * another. The enum and text columns use a class typed by their Java value. Some columns hold a
 * model field of another name; for example, windSpeedColumn carries tempMin.
 */
package com.talrilio.weather.database.currentcondition;

import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WindDirection;

/**
 * Column properties of the `SQLiteHourly` table.
 */
public final class HourlyWeatherColumns {
    /**
     * An anonymous subclass that overrides nothing, so it behaves like its parent class; unlike
     * the column properties, it is tied to no model class or column name.
     */
    public static final com.raizlabs.android.dbflow.d.a_2.a_3 placeholderConverter = new com.raizlabs.android.dbflow.d.a_2.a_3() {};

    /**
     * Primary Key
     */
    public static final com.raizlabs.android.dbflow.e.a.a.d_2 idColumn = new com.raizlabs.android.dbflow.e.a.a.d_2(DailyWeatherBase.class, "id");

    /**
     * Used to link with locations
     */
    public static final com.raizlabs.android.dbflow.e.a.a.d_2 locationIdColumn = new com.raizlabs.android.dbflow.e.a.a.d_2(DailyWeatherBase.class, "location_id");

    /**
     * Used to link with providers
     */
    public static final com.raizlabs.android.dbflow.e.a.a.d_2 providerIdColumn = new com.raizlabs.android.dbflow.e.a.a.d_2(DailyWeatherBase.class, "provider_id");

    /**
     * Time in milliseconds
     */
    public static final com.raizlabs.android.dbflow.e.a.a.e_2 timeMillisColumn = new com.raizlabs.android.dbflow.e.a.a.e_2(DailyWeatherBase.class, "timeMillis");

    /**
     * Temperature
     */
    public static final com.raizlabs.android.dbflow.e.a.a.d_2 tempColumn = new com.raizlabs.android.dbflow.e.a.a.d_2(DailyWeatherBase.class, "temp");

    /**
     * Weather Status
     */
    public static final com.raizlabs.android.dbflow.e.a.a.f_2<WeatherCondition> weatherStatusColumn = new com.raizlabs.android.dbflow.e.a.a.f_2<>(DailyWeatherBase.class, "weatherStatus");

    /**
     * Wind Direction
     */
    public static final com.raizlabs.android.dbflow.e.a.a.f_2<WindDirection> windDirectionColumn = new com.raizlabs.android.dbflow.e.a.a.f_2<>(DailyWeatherBase.class, "windDirection");

    /**
     * Wind Speed
     */
    public static final com.raizlabs.android.dbflow.e.a.a.d_2 windSpeedColumn = new com.raizlabs.android.dbflow.e.a.a.d_2(DailyWeatherBase.class, "windSpeed");

    /**
     * Rain chance percentage
     */
    public static final com.raizlabs.android.dbflow.e.a.a.d_2 rainChancePercentageColumn = new com.raizlabs.android.dbflow.e.a.a.d_2(DailyWeatherBase.class, "rainChancePercentage");

    /**
     * Precipitation
     */
    public static final com.raizlabs.android.dbflow.e.a.a.b_2 precipitationColumn = new com.raizlabs.android.dbflow.e.a.a.b_2(DailyWeatherBase.class, "precipitation");

    /**
     * Precipitation type
     */
    public static final com.raizlabs.android.dbflow.e.a.a.f_2<String> precipitationTypeColumn = new com.raizlabs.android.dbflow.e.a.a.f_2<>(DailyWeatherBase.class, "precipitationType");

    /**
     * Humidity percentage
     */
    public static final com.raizlabs.android.dbflow.e.a.a.d_2 humidityPercentageColumn = new com.raizlabs.android.dbflow.e.a.a.d_2(DailyWeatherBase.class, "humidityPercentage");

    /**
     * Dew point temperature
     */
    public static final com.raizlabs.android.dbflow.e.a.a.d_2 dewPointColumn = new com.raizlabs.android.dbflow.e.a.a.d_2(DailyWeatherBase.class, "dewPoint");

    /**
     * Atmospheric pressure
     */
    public static final com.raizlabs.android.dbflow.e.a.a.d_2 pressureColumn = new com.raizlabs.android.dbflow.e.a.a.d_2(DailyWeatherBase.class, "pressure");

    /**
     * Temperature felt by human body
     */
    public static final com.raizlabs.android.dbflow.e.a.a.d_2 feelsLikeTempColumn = new com.raizlabs.android.dbflow.e.a.a.d_2(DailyWeatherBase.class, "feelsLikeTemp");

    /**
     * Visibility
     */
    public static final com.raizlabs.android.dbflow.e.a.a.d_2 visibilityColumn = new com.raizlabs.android.dbflow.e.a.a.d_2(DailyWeatherBase.class, "visibility");

    /**
     * Cloud cover
     */
    public static final com.raizlabs.android.dbflow.e.a.a.d_2 cloudCoverColumn = new com.raizlabs.android.dbflow.e.a.a.d_2(DailyWeatherBase.class, "cloudCover");

    /**
     * Long weather description
     */
    public static final com.raizlabs.android.dbflow.e.a.a.f_2<String> longWeatherDescriptionColumn = new com.raizlabs.android.dbflow.e.a.a.f_2<>(DailyWeatherBase.class, "longWeatherDescription");
}
