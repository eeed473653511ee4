package com.raizlabs.android.dbflow.config;

import com.talrilio.weather.database.TypeAdapters;
import com.talrilio.weather.database.currentcondition.CurrentCondition2;
import com.talrilio.weather.database.currentcondition.CurrentConditionAdapter;
import com.talrilio.weather.database.currentcondition.CurrentWeather;
import com.talrilio.weather.database.currentcondition.DailyWeatherAdapter;
import com.talrilio.weather.database.currentcondition.DailyWeatherBase;
import com.talrilio.weather.database.currentcondition.HourlyWeatherAdapter;
import com.talrilio.weather.database.currentcondition.SQLiteLocationAdapter;
import com.talrilio.weather.database.currentcondition.SQLiteProviderAdapter;

/**
 * The DBFlow holder of the app's database weather_db: its tables' adapters and the migrations
 * that add longWeatherDescription to the three weather tables of a version 1 database.
 */
public final class DatabaseWeatherGeneratedDatabaseHolder extends c_2 {

    public static final String NAME = "weather_db";

    public static final int VERSION = 2;

    public DatabaseWeatherGeneratedDatabaseHolder() {
        b_2 database = new b_2(NAME, VERSION);
        database.addModelAdapter(new SQLiteLocationAdapter(this, database));
        database.addModelAdapter(new SQLiteProviderAdapter(this, database));
        database.addModelAdapter(new CurrentConditionAdapter(this, database));
        database.addModelAdapter(new DailyWeatherAdapter(this, database));
        database.addModelAdapter(new HourlyWeatherAdapter(this, database));
        database.addMigration(VERSION, new TypeAdapters.DailyForecastAdapter(CurrentCondition2.class));
        database.addMigration(VERSION, new TypeAdapters.HourlyForecastAdapter(DailyWeatherBase.class));
        database.addMigration(VERSION, new TypeAdapters.CurrentWeatherAdapter(CurrentWeather.class));
        putDatabase(database);
    }
}
