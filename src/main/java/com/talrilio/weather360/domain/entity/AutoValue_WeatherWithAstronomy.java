/*
 * Bundles a Weather and an Astronomy into one immutable value. Both parts are required, and equals
 * and hashCode defer to the two parts' own equals and hashCode.
 */
package com.talrilio.weather360.domain.entity;

final class AutoValue_WeatherWithAstronomy extends WeatherWithAstronomy {
  private final Weather weather;
  private final Astronomy astronomy;

  AutoValue_WeatherWithAstronomy(
      Weather weather,
      Astronomy astronomy) {
    // weather is checked before astronomy, so when both are null the exception names weather.
    if (weather == null) {
      throw new NullPointerException("Null weather");
    }
    this.weather = weather;
    if (astronomy == null) {
      throw new NullPointerException("Null astronomy");
    }
    this.astronomy = astronomy;
  }

  @Override
  public Weather weather() {
    return weather;
  }

  @Override
  public Astronomy astronomy() {
    return astronomy;
  }

  @Override
  public String toString() {
    return "WeatherWithAstronomy{"
        + "weather=" + weather + ", "
        + "astronomy=" + astronomy
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WeatherWithAstronomy) {
      WeatherWithAstronomy that = (WeatherWithAstronomy) o;
      return (this.weather.equals(that.weather()))
           && (this.astronomy.equals(that.astronomy()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes in weather's hash and then astronomy's, multiplying by 1000003 before each step; int
    // overflow wraps.
    int h = 1;
    h *= 1000003;
    h ^= weather.hashCode();
    h *= 1000003;
    h ^= astronomy.hashCode();
    return h;
  }

}
