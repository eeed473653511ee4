/*
 * Holds one weather record for a location and provider: a day's high and low temperature at
 * dateMillis plus wind, humidity, rain, cloud, UV, visibility, pressure and description values.
 * The all-argument constructor fills every field except id, and the getters hand the values back
 * unchanged. equals, hashCode and toString each walk all nineteen fields, id included, so two
 * records built from the same arguments are equal only while their ids also match.
 */
package com.talrilio.weather.database.currentcondition;

import com.talrilio.weather360.domain.entity.WeatherCondition;
import com.talrilio.weather360.domain.entity.WindDirection;

public class CurrentCondition2 extends com.raizlabs.android.dbflow.structure.a_2 {

    /**
     * Set by neither constructor, so it stays 0 here; because equals and hashCode include it, two
     * otherwise identical records with different ids compare unequal.
     */
    int id;

    LocationEntity location;

    SQLiteProvider provider;

    long dateMillis;

    int tempMax;

    int tempMin;

    int windSpeed;

    int humidityPercentage;

    int rainChancePercentage;

    /**
     * The only floating-point field, so equals compares it with Float.compare instead of != and
     * hashCode uses its bit pattern.
     */
    float precipitation;

    int dewPointTemp;

    int cloudCover;

    int uvIndex;

    int visibility;

    int pressure;

    /**
     * Enum values; equals compares windDirection and weatherStatus by reference with ==, which is
     * enough since each enum constant has exactly one instance.
     */
    WindDirection windDirection;

    WeatherCondition weatherStatus;

    String precipitationType;

    String longWeatherDescription;

    /**
     * Leaves every field at its Java default: 0 for the numbers, 0.0f for precipitation and null
     * for the references.
     */
    public CurrentCondition2() {
        super();
    }

    /**
     * Parameter order differs from field order, for example windDirection comes sixth and pressure
     * seventeenth. Callers must follow this signature, not the field list.
     */
    public CurrentCondition2(LocationEntity location, SQLiteProvider provider, long dateMillis, int tempMax,
                             int tempMin, WindDirection windDirection, int windSpeed, int humidityPercentage,
                             float precipitation, String precipitationType, int rainChancePercentage,
                             int dewPointTemp, int cloudCover, int uvIndex, int visibility,
                             WeatherCondition weatherStatus, int pressure, String longWeatherDescription) {
        // Each parameter is matched to its field by name, so swapping two int arguments at a call
        // site still compiles but stores them in the wrong fields; id is not assigned.
        this.location = location;
        this.provider = provider;
        this.dateMillis = dateMillis;
        this.tempMax = tempMax;
        this.tempMin = tempMin;
        this.windSpeed = windSpeed;
        this.humidityPercentage = humidityPercentage;
        this.rainChancePercentage = rainChancePercentage;
        this.precipitation = precipitation;
        this.dewPointTemp = dewPointTemp;
        this.cloudCover = cloudCover;
        this.uvIndex = uvIndex;
        this.visibility = visibility;
        this.windDirection = windDirection;
        this.weatherStatus = weatherStatus;
        this.precipitationType = precipitationType;
        this.pressure = pressure;
        this.longWeatherDescription = longWeatherDescription;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public int getTempMax() {
        return tempMax;
    }

    public int getTempMin() {
        return tempMin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass() rather than instanceof means a subclass instance never equals a
        // CurrentCondition2, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        CurrentCondition2 that = (CurrentCondition2) o;

        if (id != that.id) return false;
        if (dateMillis != that.dateMillis) return false;
        if (tempMax != that.tempMax) return false;
        if (tempMin != that.tempMin) return false;
        if (windSpeed != that.windSpeed) return false;
        if (humidityPercentage != that.humidityPercentage) return false;
        if (rainChancePercentage != that.rainChancePercentage) return false;
        // Float.compare treats NaN as equal to NaN and separates 0.0f from -0.0f, which is the
        // opposite of == in both cases.
        if (Float.compare(that.precipitation, precipitation) != 0) return false;
        if (dewPointTemp != that.dewPointTemp) return false;
        if (cloudCover != that.cloudCover) return false;
        if (uvIndex != that.uvIndex) return false;
        if (visibility != that.visibility) return false;
        if (pressure != that.pressure) return false;
        // Null-safe comparison: two null locations match, but a null and a non-null one do not;
        // provider and the two strings below follow the same pattern.
        if (location != null ? !location.equals(that.location) : that.location != null)
            return false;
        if (provider != null ? !provider.equals(that.provider) : that.provider != null)
            return false;
        if (windDirection != that.windDirection) return false;
        if (precipitationType != null ? !precipitationType.equals(that.precipitationType) : that
                .precipitationType != null)
            return false;
        if (longWeatherDescription != null
                ? !longWeatherDescription.equals(that.getLongWeatherDescription())
                : that.getLongWeatherDescription() != null) return false;
        return weatherStatus == that.weatherStatus;

    }

    public WindDirection getWindDirection() {
        return windDirection;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public int getHumidityPercentage() {
        return humidityPercentage;
    }

    @Override
    public int hashCode() {
        // Starts from super.hashCode() and then mixes in each field with the usual multiply-by-31
        // step.
        int result = super.hashCode();
        result = 31 * result + id;
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + (provider != null ? provider.hashCode() : 0);
        // Folds the long into an int by XORing its high and low halves; for example 0x100000002L
        // gives 1 ^ 2 = 3.
        result = 31 * result + (int) (dateMillis ^ (dateMillis >>> 32));
        result = 31 * result + tempMax;
        result = 31 * result + tempMin;
        result = 31 * result + (windDirection != null ? windDirection.hashCode() : 0);
        result = 31 * result + windSpeed;
        result = 31 * result + humidityPercentage;
        result = 31 * result + rainChancePercentage;
        // Both 0.0f and -0.0f compare equal to +0.0f here and contribute 0; any other value, NaN
        // included, contributes its floatToIntBits pattern.
        result = 31 * result + (precipitation != +0.0f ? Float.floatToIntBits
                (precipitation) : 0);
        result = 31 * result + (precipitationType != null ? precipitationType.hashCode() : 0);
        result = 31 * result + dewPointTemp;
        result = 31 * result + cloudCover;
        result = 31 * result + uvIndex;
        result = 31 * result + visibility;
        result = 31 * result + (weatherStatus != null ? weatherStatus.hashCode() : 0);
        result = 31 * result + pressure;
        result = 31 * result + (longWeatherDescription != null ? longWeatherDescription.hashCode() : 0);
        return result;
    }

    public int getRainChancePercentage() {
        return rainChancePercentage;
    }

    public float getPrecipitation() {
        return precipitation;
    }

    public String getPrecipitationType() {
        return precipitationType;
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

    public WeatherCondition getWeatherStatus() {
        return weatherStatus;
    }

    public int getPressure() {
        return pressure;
    }

    public String getLongWeatherDescription() {
        return longWeatherDescription;
    }

    @Override
    public String toString() {
        // The text is labelled SQLiteDaily rather than with this class's name, so log lines for
        // these records show that label.
        return "SQLiteDaily{" +
                "id=" + id +
                ", location=" + location +
                ", provider=" + provider +
                ", dateMillis=" + dateMillis +
                ", tempMax=" + tempMax +
                ", tempMin=" + tempMin +
                ", windDirection=" + windDirection +
                ", windSpeed=" + windSpeed +
                ", humidityPercentage=" + humidityPercentage +
                ", rainChancePercentage=" + rainChancePercentage +
                ", precipitation=" + precipitation +
                ", precipitationType='" + precipitationType + '\'' +
                ", dewPointTemp=" + dewPointTemp +
                ", cloudCover=" + cloudCover +
                ", uvIndex=" + uvIndex +
                ", visibility=" + visibility +
                ", weatherStatus=" + weatherStatus +
                ", pressure=" + pressure +
                ", longWeatherDescription=" + longWeatherDescription +
                '}';
    }
}
