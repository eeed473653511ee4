/*
 * Parcelable widget-side copy of a domain Weather: it holds the city, the current condition,
 * hourly and daily lists in widget types, and the current weather condition. Building from a
 * Weather converts each part and may swap a stale current condition for the nearest hourly one;
 * toWeather converts back. Parcel writing and reading use one fixed field order that both sides
 * must keep.
 */
package com.talrilio.weather360.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrilio.weather360.di2.TimeUtils;
import com.talrilio.weather360.di2.WeatherUtils;
import com.talrilio.weather360.domain.entity.Weather;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WeatherConditionDaily;
import com.talrilio.weather360.domain.entity.WeatherConditionHourly;
import com.talrilio.weather360.domain.entity.widget.CityWidget;

import java.util.ArrayList;
import java.util.List;

public class WidgetWeather implements Parcelable {
    /**
     * Lets the platform rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<WidgetWeather> CREATOR = new Parcelable.Creator<WidgetWeather>() {
        @Override
        public WidgetWeather createFromParcel(Parcel source) {
            return new WidgetWeather(source);
        }

        @Override
        public WidgetWeather[] newArray(int size) {
            return new WidgetWeather[size];
        }
    };
    private CityWidget city;
    private WidgetWeatherConditionCurrent currentCondition;
    private List<WidgetWeatherConditionHourly> hourlyConditions;
    private List<WidgetWeatherConditionDaily> dailyConditions;
    /**
     * Derived from the current condition at construction, and parceled on its own as an enum name.
     */
    private WeatherCondition condition;

    /**
     * Reads fields in the order writeToParcel writes them: city, current condition, hourly list,
     * daily list, condition name.
     */
    protected WidgetWeather(Parcel in) {
        this.city = in.readParcelable(CityWidget.class.getClassLoader());
        this.currentCondition = in.readParcelable(WidgetWeatherConditionCurrent.class.getClassLoader());
        this.hourlyConditions = in.createTypedArrayList(WidgetWeatherConditionHourly.CREATOR);
        this.dailyConditions = in.createTypedArrayList(WidgetWeatherConditionDaily.CREATOR);
        // valueOf throws IllegalArgumentException if the name matches no WeatherCondition constant
        // and NullPointerException if the string is null.
        this.condition = WeatherCondition.valueOf(in.readString());
    }

    public WidgetWeather(CityWidget city, WidgetWeatherConditionCurrent currentCondition,
                         List<WidgetWeatherConditionHourly> hourlyConditions,
                         List<WidgetWeatherConditionDaily> dailyConditions) {
        this.city = city;
        this.currentCondition = currentCondition;
        this.hourlyConditions = hourlyConditions;
        this.dailyConditions = dailyConditions;
        // currentCondition must be non-null, since its condition is read here.
        this.condition = currentCondition.getCondition();
    }

    public WidgetWeather(Weather weather) {
        // weather.city() feeds both the CityWidget and, in buildCurrentCondition, the time zone
        // offset for the hourly lookup.
        this(new CityWidget(weather.city()), buildCurrentCondition(weather),
                toWidgetHourly(weather.weatherConditionHourly()),
                toWidgetDaily(weather.dailyForecast()));
    }

    private static WidgetWeatherConditionCurrent buildCurrentCondition(Weather weather) {
        WidgetWeatherConditionCurrent current = new WidgetWeatherConditionCurrent(weather.currentCondition());
        // When TimeUtils.isStale reports the last update as stale, the nearest hourly entry for
        // the city's time zone replaces it; with no hourly match the stale current condition is
        // kept.
        if (TimeUtils.isStale(weather.currentCondition().lastUpdate())) {
            WeatherConditionHourly conditionHourly = WeatherUtils.findNearestHourly(weather.weatherConditionHourly(), weather.city().timeZoneOffset());
            if (conditionHourly != null) {
                // The replacement takes its readings from the hourly entry but keeps the original
                // last-update time and long description from the current condition.
                current = new WidgetWeatherConditionCurrent(conditionHourly.timeMillis(), conditionHourly.temperature(),
                        conditionHourly.feelsLikeTemp(), conditionHourly.windSpeed(), conditionHourly.windDirection(), conditionHourly.humidityPercentage(),
                        conditionHourly.rainChancePercentage(), conditionHourly.precipitation(), conditionHourly.precipitationType(),
                        conditionHourly.dewPoint(), conditionHourly.cloudCover(), Integer.MIN_VALUE, conditionHourly.visibility(),
                        conditionHourly.weatherStatus(), conditionHourly.pressure(), weather.currentCondition().lastUpdate(), weather.currentCondition().longWeatherDescription());
            }
        }
        return current;
    }

    private static List<WidgetWeatherConditionHourly> toWidgetHourly(List<WeatherConditionHourly> weatherConditionHourly) {
        // The input must be non-null; element order is kept and the capacity matches the input
        // size.
        List<WidgetWeatherConditionHourly> widgetHourlyConditions = new ArrayList<>(weatherConditionHourly.size());
        for (WeatherConditionHourly conditionHourly : weatherConditionHourly) {
            widgetHourlyConditions.add(new WidgetWeatherConditionHourly(conditionHourly));
        }

        return widgetHourlyConditions;
    }

    private static List<WidgetWeatherConditionDaily> toWidgetDaily(List<WeatherConditionDaily> weatherConditionHourly) {
        List<WidgetWeatherConditionDaily> widgetDailyConditions = new ArrayList<>(weatherConditionHourly.size());
        for (WeatherConditionDaily condition : weatherConditionHourly) {
            widgetDailyConditions.add(new WidgetWeatherConditionDaily(condition));
        }
        return widgetDailyConditions;
    }

    /**
     * Reverse conversions used only by toWeather; each keeps element order.
     */
    private static List<WeatherConditionHourly> toHourlyConditions(List<WidgetWeatherConditionHourly> weatherConditionHourly) {
        List<WeatherConditionHourly> hourlyConditions = new ArrayList<>(weatherConditionHourly.size());
        for (WidgetWeatherConditionHourly condition : weatherConditionHourly) {
            hourlyConditions.add(condition.toWeatherConditionHourly());
        }
        return hourlyConditions;
    }

    private static List<WeatherConditionDaily> toDailyConditions(List<WidgetWeatherConditionDaily> weatherConditionDaily) {
        List<WeatherConditionDaily> dailyConditions = new ArrayList<>(weatherConditionDaily.size());
        for (WidgetWeatherConditionDaily daily : weatherConditionDaily) {
            dailyConditions.add(daily.toWeatherConditionDaily());
        }
        return dailyConditions;
    }

    public CityWidget getCity() {
        return city;
    }


    public WidgetWeatherConditionCurrent getCurrentCondition() {
        return currentCondition;
    }

    public List<WidgetWeatherConditionDaily> getDailyConditions() {
        return dailyConditions;
    }

    public WeatherCondition getCondition() {
        return condition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Weather toWeather() {
        // The condition field is not passed; only the four parts are converted back.
        return Weather.create(
                city.toCity(),
                currentCondition.toWeatherConditionCurrent(),
                toHourlyConditions(hourlyConditions),
                toDailyConditions(dailyConditions));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.currentCondition, flags);
        // Each list is written with writeTypedList to match createTypedArrayList in the reading
        // constructor.
        dest.writeTypedList(this.hourlyConditions);
        dest.writeTypedList(this.dailyConditions);
        // condition must be non-null here, since name() is called on it.
        dest.writeString(this.condition.name());
    }
}
