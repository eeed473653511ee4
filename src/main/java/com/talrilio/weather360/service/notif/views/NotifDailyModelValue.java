/*
 * Concrete implementation behind NotifDailyModel.create. The constructor rejects nulls and stores
 * every field as final, so an instance never changes after it is built. Because of that, equals,
 * hashCode and toString can call methods on every reference field without null checks. equals
 * compares against any NotifDailyModel through its accessors, so it works with other
 * implementations of the abstract type as well.
 */
package com.talrilio.weather360.service.notif.views;

import com.talrilio.weather360.domain.entity.WeatherStatus;

final class NotifDailyModelValue extends NotifDailyModel {
    NotifDailyModelValue(int minTemp,
                         int maxTemp,
                         String dayName,
                         WeatherStatus weatherStatus,
                         String windAmount,
                         String precipitationAmount,
                         String humidityAmount) {
        this.minTemp=minTemp;
        this.maxTemp=maxTemp;
        // Each check runs before its field is assigned. The first null found stops construction,
        // and its message names that argument; the wind and humidity messages start with a capital
        // letter.
        if (dayName == null) {
            throw new NullPointerException("Null dayName");
        }
        this.dayName=dayName;
        if (weatherStatus == null) {
            throw new NullPointerException("Null weatherStatus");
        }
        this.weatherStatus=weatherStatus;
        if (windAmount == null) {
            throw new NullPointerException("Null WindAmount");
        }
        this.windAmount=windAmount;
        if (precipitationAmount == null) {
            throw new NullPointerException("Null precipitationAmount");
        }
        this.precipitationAmount=precipitationAmount;
        if (humidityAmount == null) {
            throw new NullPointerException("Null HumidityAmount");
        }
        this.humidityAmount=humidityAmount;
    }
    


    private final int minTemp;

    private final int maxTemp;

    private final String dayName;

    private final WeatherStatus weatherStatus;

    private final String windAmount;

    private final String precipitationAmount;

    private final String humidityAmount;

    @Override
    public int minTemp() {
        return minTemp;
      }

    @Override
    public int maxTemp() {
        return maxTemp;
      }

    @Override
    public String dayName() {
        return dayName;
      }

    @Override
    public WeatherStatus weatherStatus() {
        return weatherStatus;
      }

    @Override
    public String windAmount() {
        return windAmount;
      }

    @Override
    public String precipitationAmount() {
        return precipitationAmount;
      }

    @Override
    public String humidityAmount() {
        return humidityAmount;
      }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
      return true;
    }
    // Ints are compared with ==, and the other fields with equals on this side's non-null values.
    // A null returned by the other object's accessor therefore yields false rather than an
    // exception.
    if (o instanceof NotifDailyModel) {
      NotifDailyModel that = (NotifDailyModel) o;
      return (this.minTemp == that.minTemp())
              && (this.maxTemp == that.maxTemp())
              && (this.dayName.equals(that.dayName()))
              && (this.weatherStatus.equals(that.weatherStatus()))
              && (this.windAmount.equals(that.windAmount()))
              && (this.precipitationAmount.equals(that.precipitationAmount()))
              && (this.humidityAmount.equals(that.humidityAmount()));
    }
    return false;
      }

    @Override
    public int hashCode() {
        // Multiply-then-XOR over the fields, in the same order equals checks them. Int overflow
        // wraps silently, which is harmless here. Example with minTemp 5: h starts at 1, is
        // multiplied to 1000003, and XOR 5 gives 1000006. The rest of the fields then fold in the
        // same way.
        int h = 1;
    h *= 1000003;
    h ^= minTemp;
    h *= 1000003;
    h ^= maxTemp;
    h *= 1000003;
    h ^= dayName.hashCode();
    h *= 1000003;
    h ^= weatherStatus.hashCode();
    h *= 1000003;
    h ^= windAmount.hashCode();
    h *= 1000003;
    h ^= precipitationAmount.hashCode();
    h *= 1000003;
    h ^= humidityAmount.hashCode();
    return h;
      }

    @Override
    public String toString() {
        // Labels follow the field names except WindAmount and HumidityAmount, which are printed
        // with a capital letter.
        return "NotifDailyModel{"
        + "minTemp=" + minTemp + ", "
        + "maxTemp=" + maxTemp + ", "
        + "dayName=" + dayName + ", "
        + "weatherStatus=" + weatherStatus + ", "
        + "WindAmount=" + windAmount + ", "
        + "precipitationAmount=" + precipitationAmount + ", "
        + "HumidityAmount=" + humidityAmount
        + "}";
      }
}
