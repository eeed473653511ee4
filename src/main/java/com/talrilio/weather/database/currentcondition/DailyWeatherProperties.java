/*
 * Declares one column descriptor for each `SQLiteDaily` column, each bound to CurrentCondition2
 * and a column name, which DailyWeatherAdapter uses when filling ContentValues and building its id
 * condition. Integer columns use d_2, the long dateMillis uses e_2, the REAL precipitation uses
 * b_2, and the enum and text columns use the generic f_2 with their value type.
 */
package com.talrilio.weather.database.currentcondition;

import com.raizlabs.android.dbflow.d.a_2.a_3;
import com.raizlabs.android.dbflow.e.a.a.b_2;
import com.raizlabs.android.dbflow.e.a.a.d_2;
import com.raizlabs.android.dbflow.e.a.a.e_2;
import com.raizlabs.android.dbflow.e.a.a.f_2;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WindDirection;

public final class DailyWeatherProperties {
    public static final a_3 defaultConverter = new a_3() {
    };

    /**
     * Each name string must equal the column name in the adapter's CREATE TABLE text and cursor
     * lookups, without backticks; renaming only one side breaks that column's mapping.
     */
    public static final d_2 idColumn =
            new d_2(CurrentCondition2.class, "id");

    public static final d_2 locationIdColumn =
            new d_2(CurrentCondition2.class, "location_id");

    public static final d_2 providerIdColumn =
            new d_2(CurrentCondition2.class, "provider_id");

    public static final e_2 dateMillisColumn =
            new e_2(CurrentCondition2.class, "dateMillis");

    public static final d_2 tempMaxColumn =
            new d_2(CurrentCondition2.class, "tempMax");

    public static final d_2 tempMinColumn =
            new d_2(CurrentCondition2.class, "tempMin");

    /**
     * Typed by WindDirection, although the adapter writes the constant's name() string into this
     * column.
     */
    public static final f_2<WindDirection> windDirectionColumn =
            new f_2<>(CurrentCondition2.class, "windDirection");

    public static final d_2 windSpeedColumn =
            new d_2(CurrentCondition2.class, "windSpeed");

    public static final d_2 humidityPercentageColumn =
            new d_2(CurrentCondition2.class, "humidityPercentage");

    public static final d_2 rainChancePercentageColumn =
            new d_2(CurrentCondition2.class, "rainChancePercentage");

    public static final b_2 precipitationColumn =
            new b_2(CurrentCondition2.class, "precipitation");

    /**
     * Typed by String, matching the TEXT column and the plain string the adapter stores.
     */
    public static final f_2<String> precipitationTypeColumn =
            new f_2<>(CurrentCondition2.class, "precipitationType");

    public static final d_2 dewPointTempColumn =
            new d_2(CurrentCondition2.class, "dewPointTemp");

    public static final d_2 cloudCoverColumn =
            new d_2(CurrentCondition2.class, "cloudCover");

    public static final d_2 uvIndexColumn =
            new d_2(CurrentCondition2.class, "uvIndex");

    public static final d_2 visibilityColumn =
            new d_2(CurrentCondition2.class, "visibility");

    /**
     * The column and descriptor are named weatherStatus and carry WeatherCondition values,
     * matching model.weatherStatus in the adapter.
     */
    public static final f_2<WeatherCondition> weatherStatusColumn =
            new f_2<>(CurrentCondition2.class, "weatherStatus");

    public static final d_2 pressureColumn =
            new d_2(CurrentCondition2.class, "pressure");

    public static final f_2<String> longWeatherDescriptionColumn =
            new f_2<>(CurrentCondition2.class, "longWeatherDescription");

}
