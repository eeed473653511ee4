/*
 * Holds weather readings for one dateMillis, together with a row id, a provider and a location,
 * and gives them value equality. Neither constructor sets rowId, so it stays 0; the full
 * constructor fills all other fields, and there is no getter for rowId, provider or location.
 * equals and hashCode use the same set of fields, so equal objects share a hash, and neither looks
 * at provider or location, so two objects that differ only there compare equal.
 */
package com.talrilio.weather.database.currentcondition;

import com.raizlabs.android.dbflow.structure.a_2;
import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WindDirection;

@SuppressWarnings("WeakerAccess")
public class DailyWeatherBase extends a_2 {

    /**
     * Package-visible and set by neither constructor, so it is 0 unless code in this package
     * assigns it; it still takes part in equals and hashCode.
     */
    int rowId;

    SQLiteProvider provider;

    LocationEntity location;

    long dateMillis;

    int tempMax;

    WeatherCondition weatherCondition;

    WindDirection windDirection;

    int tempMin;

    int windSpeed;

    float precipitation;

    String precipitationType;

    int humidityPercentage;

    int rainChancePercentage;

    int dewPointTemp;

    int cloudCover;

    int uvIndex;

    int visibility;

    String longWeatherDescription;

    public DailyWeatherBase() {
    }

    /**
     * Every value is stored as given with no null or range checks; provider and location are kept
     * by reference.
     */
    public DailyWeatherBase(SQLiteProvider provider, LocationEntity location, long dateMillis,
                            int tempMax, WeatherCondition weatherCondition, WindDirection windDirection,
                            int tempMin, int windSpeed, float precipitation,
                            String precipitationType, int humidityPercentage,
                            int rainChancePercentage, int dewPointTemp, int cloudCover,
                            int uvIndex, int visibility, String longWeatherDescription) {
        this.provider = provider;
        this.location = location;
        this.dateMillis = dateMillis;
        this.tempMax = tempMax;
        this.weatherCondition = weatherCondition;
        this.windDirection = windDirection;
        this.tempMin = tempMin;
        this.windSpeed = windSpeed;
        this.precipitation = precipitation;
        this.precipitationType = precipitationType;
        this.humidityPercentage = humidityPercentage;
        this.rainChancePercentage = rainChancePercentage;
        this.dewPointTemp = dewPointTemp;
        this.cloudCover = cloudCover;
        this.uvIndex = uvIndex;
        this.visibility = visibility;
        this.longWeatherDescription = longWeatherDescription;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public int getTempMax() {
        return tempMax;
    }

    public WeatherCondition getWeatherCondition() {
        return weatherCondition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain
        // DailyWeatherBase, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        DailyWeatherBase that = (DailyWeatherBase) o;

        if (rowId != that.rowId) return false;
        if (dateMillis != that.dateMillis) return false;
        if (tempMax != that.tempMax) return false;
        if (tempMin != that.tempMin) return false;
        if (windSpeed != that.windSpeed) return false;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        if (Float.compare(that.precipitation, precipitation) != 0) return false;
        if (humidityPercentage != that.humidityPercentage) return false;
        if (rainChancePercentage != that.rainChancePercentage) return false;
        if (dewPointTemp != that.dewPointTemp) return false;
        if (cloudCover != that.cloudCover) return false;
        if (uvIndex != that.uvIndex) return false;
        if (visibility != that.visibility) return false;
        // Reference comparison is enough here because each enum constant exists as a single
        // instance.
        if (weatherCondition != that.weatherCondition) return false;
        if (windDirection != that.windDirection) return false;
        // Null-safe: two null descriptions count as equal, and a null on only one side makes the
        // objects unequal.
        if (longWeatherDescription != null
                ? !longWeatherDescription.equals(that.getLongWeatherDescription())
                : that.getLongWeatherDescription() != null) return false;
        return precipitationType != null ? precipitationType.equals(that.precipitationType)
                : that.precipitationType == null;
    }

    public WindDirection getWindDirection() {
        return windDirection;
    }

    public int getTempMin() {
        return tempMin;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    @Override
    public int hashCode() {
        // Seeded with rowId; each later field folds in as 31 * result + value, with a null
        // reference contributing 0.
        int result = rowId;
        // Folds the long into an int by XORing its two halves: 4294967301 (2^32 + 5) has high half
        // 1 and low half 5, giving 4.
        result = 31 * result + (int) (dateMillis ^ (dateMillis >>> 32));
        result = 31 * result + tempMax;
        result = 31 * result + (weatherCondition != null ? weatherCondition.hashCode() : 0);
        result = 31 * result + (windDirection != null ? windDirection.hashCode() : 0);
        result = 31 * result + tempMin;
        result = 31 * result + windSpeed;
        // -0.0f != +0.0f is false, so both zeros contribute 0; this stays consistent with equals,
        // which tells them apart, since unequal objects may share a hash.
        result = 31 * result + (precipitation != +0.0f ? Float.floatToIntBits(precipitation) : 0);
        result = 31 * result + (precipitationType != null ? precipitationType.hashCode() : 0);
        result = 31 * result + humidityPercentage;
        result = 31 * result + rainChancePercentage;
        result = 31 * result + dewPointTemp;
        result = 31 * result + cloudCover;
        result = 31 * result + uvIndex;
        result = 31 * result + visibility;
        result = 31 * result + (longWeatherDescription != null ? longWeatherDescription.hashCode()
                : 0);
        return result;
    }

    public float getPrecipitation() {
        return precipitation;
    }

    public String getPrecipitationType() {
        return precipitationType;
    }

    public int getHumidityPercentage() {
        return humidityPercentage;
    }

    public int getRainChancePercentage() {
        return rainChancePercentage;
    }

    public int getDewPointTemp() {
        return dewPointTemp;
    }

    public int getCloudCover() {
        return cloudCover;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public int getVisibility() {
        return visibility;
    }

    public String getLongWeatherDescription() {
        return longWeatherDescription;
    }
}
