// Stand-in: local replacement of the forecast server; computes each answer from the coordinates, the provider and the current time.
package localserver;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * GET /{base}/{provider}/{lon}/{lat}/ with base weather or weather2 and provider forecastio,
 * wwonline, yrno or ibm answers the JSON that com.talrilio.forecastapi.models.WeatherResponse
 * reads: location, provider, currentCondition, 8 daily (today and the next 7 days, which the
 * weekly chart reads) and 48 hourly entries, timeZone.
 * Temperatures are in °C, wind in km/h, pressure in hPa, visibility in km, times in UTC
 * milliseconds, the time-zone offset in minutes.
 */
public final class ForecastServer implements HttpHandler {

  private static final List<String> BASES = Arrays.asList("weather", "weather2");
  private static final List<String> PROVIDERS = Arrays.asList("forecastio", "wwonline", "yrno", "ibm");
  private static final long HOUR = 3600_000L;
  private static final Set<String> failing = new HashSet<>();

  /**
   * Makes a provider answer 503 (true) or work again (false), on one base ("weather",
   * "weather2") or, with base null, on both, so the app's fallback to the next provider and
   * server runs.
   */
  public static synchronized void setFailing(String base, String provider, boolean fail) {
    for (String b : base == null ? BASES : Arrays.asList(base)) {
      if (fail) {
        failing.add(b + "/" + provider);
      } else {
        failing.remove(b + "/" + provider);
      }
    }
  }

  private static synchronized boolean isFailing(String base, String provider) {
    return failing.contains(base + "/" + provider);
  }

  @Override public void handle(HttpExchange exchange) throws IOException {
    String[] parts = exchange.getRequestURI().getPath().split("/");
    // "/weather/ibm/2.35/48.85/" splits into "", base, provider, lon, lat.
    if (parts.length != 5 || !BASES.contains(parts[1]) || !PROVIDERS.contains(parts[2])) {
      LocalServers.send(exchange, 404, "text/plain", null);
      return;
    }
    if (isFailing(parts[1], parts[2])) {
      LocalServers.sendJson(exchange, 503, error(parts[2] + " is unavailable"));
      return;
    }
    double lon;
    double lat;
    try {
      lon = Double.parseDouble(parts[3]);
      lat = Double.parseDouble(parts[4]);
    } catch (NumberFormatException e) {
      LocalServers.sendJson(exchange, 400, error("bad coordinates"));
      return;
    }
    if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
      LocalServers.sendJson(exchange, 400, error("coordinates out of range"));
      return;
    }
    LocalServers.sendJson(exchange, 200, forecast(parts[2], lat, lon, System.currentTimeMillis()));
  }

  private static Map<String, Object> error(String message) {
    Map<String, Object> body = new LinkedHashMap<>();
    body.put("error", message);
    return body;
  }

  static Map<String, Object> forecast(String provider, double lat, double lon, long now) {
    TimeZone zone = zoneAt(lat, lon);
    int offsetMinutes = zone.getOffset(now) / 60000;
    Sky sky = new Sky(provider, lat, lon);

    List<Object> hourly = new ArrayList<>();
    long firstHour = now - now % HOUR;
    for (int i = 0; i < 48; i++) {
      hourly.add(sky.at(firstHour + i * HOUR).hourly());
    }
    List<Object> daily = new ArrayList<>();
    long localMidnight = now - Math.floorMod(now + offsetMinutes * 60000L, 24 * HOUR);
    for (int d = 0; d < 8; d++) {
      daily.add(sky.day(localMidnight + d * 24 * HOUR));
    }

    Map<String, Object> location = new LinkedHashMap<>();
    location.put("latitude", lat);
    location.put("longitude", lon);
    Map<String, Object> providerJson = new LinkedHashMap<>();
    providerJson.put("name", provider);
    Map<String, Object> timeZone = new LinkedHashMap<>();
    timeZone.put("timeZonOffset", offsetMinutes);
    timeZone.put("timeZoneId", zone.getID());

    Map<String, Object> body = new LinkedHashMap<>();
    body.put("location", location);
    body.put("provider", providerJson);
    body.put("currentCondition", sky.at(now).current());
    body.put("daily", daily);
    body.put("hourly", hourly);
    body.put("timeZone", timeZone);
    return body;
  }

  /** The listed place's zone within 600 km, else whole hours from the longitude. */
  static TimeZone zoneAt(double lat, double lon) {
    Places.Place place = Places.nearest(lat, lon);
    if (place.distanceKm(lat, lon) <= 600) {
      return TimeZone.getTimeZone(place.timeZoneId);
    }
    int hours = (int) Math.round(lon / 15);
    return TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", hours));
  }

  /** The weather of one place as one provider sees it, as a smooth function of time. */
  private static final class Sky {
    final String provider;
    final double lat;
    final double lon;
    final long seed;
    final SunriseSunsetCalculator sun;

    Sky(String provider, double lat, double lon) {
      this.provider = provider;
      this.lat = lat;
      this.lon = lon;
      // Places about 10 km apart share their weather; each provider sees it slightly differently.
      this.seed = Math.round(lat * 10) * 100003L + Math.round(lon * 10) * 7919L;
      this.sun = new SunriseSunsetCalculator(new Location(lat, lon), TimeZone.getTimeZone("UTC"));
    }

    Sample at(long time) {
      return new Sample(this, time);
    }

    /** Extremes over the 24 local hours from midnight; the rest as at 13:00. */
    Map<String, Object> day(long midnight) {
      Sample noon = at(midnight + 13 * HOUR);
      double max = -999;
      double min = 999;
      double rain = 0;
      int rainChance = 0;
      for (int h = 0; h < 24; h++) {
        Sample s = at(midnight + h * HOUR);
        max = Math.max(max, s.temp);
        min = Math.min(min, s.temp);
        rain += s.precipitation;
        rainChance = Math.max(rainChance, s.rainChance);
      }
      Map<String, Object> json = noon.common(midnight);
      json.put("tempMax", Math.round(max));
      json.put("tempMin", Math.round(min));
      json.put("rainChance", rainChance);
      json.put("perceptionMM", String.format(Locale.US, "%.1f", rain));
      return json;
    }

    /** Smoothly varying value in [0, 1): noise knots every {@code hours} hours, eased between. */
    double smooth(int channel, long time, double hours) {
      double x = time / (hours * HOUR);
      long k = (long) Math.floor(x);
      double f = (1 - Math.cos(Math.PI * (x - k))) / 2;
      return noise(channel, k) * (1 - f) + noise(channel, k + 1) * f;
    }

    double noise(int channel, long knot) {
      // Only the temperature channel (0) differs between providers.
      long z = seed * 31 + channel * 0x9E3779B97F4A7C15L + knot * 0xBF58476D1CE4E5B9L
          + (channel == 0 ? provider.hashCode() * 0x94D049BB133111EBL : 0);
      z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
      z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
      z = z ^ (z >>> 31);
      return (z >>> 11) / (double) (1L << 53);
    }

    boolean daylight(long time) {
      Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
      day.setTimeInMillis(time);
      Calendar rise = sun.getOfficialSunriseCalendarForDate(day);
      Calendar set = sun.getOfficialSunsetCalendarForDate(day);
      if (rise == null || set == null) {
        return lat * declination(time) > 0; // polar day or night
      }
      long r = rise.getTimeInMillis();
      long s = set.getTimeInMillis();
      // In UTC the sunset can fall before the sunrise of the same date (far east or west).
      return r < s ? time >= r && time < s : time >= r || time < s;
    }

    static double declination(long time) {
      double dayOfYear = (time / (24.0 * HOUR)) % 365.25;
      return 23.44 * Math.sin(2 * Math.PI * (dayOfYear - 80) / 365.25);
    }
  }

  /** Every quantity at one instant. */
  private static final class Sample {
    final long time;
    final boolean day;
    final double temp;
    final int cloud;
    final int humidity;
    final int rainChance;
    final double precipitation;
    final double wind;
    final String windDirection;
    final int uv;
    final int pressure;
    final String status;

    Sample(Sky sky, long time) {
      this.time = time;
      day = sky.daylight(time);
      double solarHour = ((time % (24 * HOUR)) / (double) HOUR + sky.lon / 15 + 24) % 24;
      double decl = Sky.declination(time);
      double lat = Math.toRadians(sky.lat);
      double elevation = Math.asin(Math.sin(lat) * Math.sin(Math.toRadians(decl))
          + Math.cos(lat) * Math.cos(Math.toRadians(decl))
          * Math.cos(Math.toRadians(15 * (solarHour - 12))));

      cloud = (int) Math.round(100 * sky.smooth(1, time, 6));
      wind = 3 + 45 * Math.pow(sky.smooth(2, time, 8), 2);
      windDirection = "N NE E SE S SW W NW".split(" ")[(int) (sky.smooth(3, time, 12) * 8)];
      // Yearly mean falls with latitude; the season follows the sun's declination; the day
      // warms towards 15:00 solar time, less under cloud.
      double mean = 27 - 0.3 * Math.abs(sky.lat) + 0.15 * Math.abs(sky.lat) * decl / 23.44
          * Math.signum(sky.lat);
      double diurnal = 5 * Math.cos(2 * Math.PI * (solarHour - 15) / 24) * (1 - cloud / 200.0);
      temp = mean + diurnal + 4 * (sky.smooth(0, time, 24) - 0.5);
      humidity = clamp((int) Math.round(35 + cloud * 0.55 - diurnal * 2), 10, 100);
      rainChance = clamp((int) Math.round((cloud - 55) * 2.2), 0, 100);
      precipitation = rainChance > 50 ? (rainChance - 50) / 10.0 : 0;
      uv = day ? Math.max(0, (int) Math.round(11 * Math.sin(elevation) * (1 - cloud / 130.0))) : 0;
      pressure = (int) Math.round(1013 + 24 * (sky.smooth(4, time, 24) - 0.5) - cloud * 0.08);
      if (rainChance >= 60) {
        if (temp <= 1) {
          status = wind > 35 ? "SNOWY_WITH_THUNDER" : "SNOWY";
        } else if (rainChance >= 85 && temp >= 18) {
          status = "THUNDERSTORM";
        } else {
          status = wind > 35 ? "RAINY_WITH_THUNDER" : "RAINY";
        }
      } else if (wind >= 40) {
        status = "WINDY";
      } else if (humidity >= 90 && wind < 8) {
        status = "FOGGY";
      } else {
        status = cloud < 25 ? "CLEAR" : cloud < 60 ? "PARTLY_CLOUDY" : "CLOUDY";
      }
    }

    double feelsLike() {
      if (temp < 10 && wind > 5) {
        double v = Math.pow(wind, 0.16);
        return 13.12 + 0.6215 * temp - 11.37 * v + 0.3965 * temp * v;
      }
      return temp >= 27 ? temp + 0.1 * (humidity - 40) : temp;
    }

    String description() {
      return status.charAt(0) + status.substring(1).toLowerCase(Locale.US).replace('_', ' ');
    }

    Map<String, Object> common(long at) {
      Map<String, Object> json = new LinkedHashMap<>();
      json.put("time", at);
      json.put("windSpeed", Math.round(wind));
      json.put("humidity", humidity);
      json.put("precipitationType", rainChance > 30 ? (temp <= 1 ? "snow" : "rain") : null);
      json.put("dewPoint", Math.round(temp - (100 - humidity) / 5.0));
      json.put("cloudCover", cloud);
      json.put("weatherStatus", status);
      json.put("windDirection", windDirection);
      json.put("weatherDescription", description());
      json.put("uvIndex", uv);
      json.put("pressure", pressure);
      json.put("visibility", "FOGGY".equals(status) ? 1 : rainChance >= 60 ? 5 : 10 - cloud / 25);
      return json;
    }

    Map<String, Object> current() {
      Map<String, Object> json = common(time);
      json.put("temp", Math.round(temp));
      json.put("feelsLike", Math.round(feelsLike()));
      json.put("rainChance", rainChance);
      json.put("perceptionMM", String.format(Locale.US, "%.1f", precipitation));
      return json;
    }

    Map<String, Object> hourly() {
      Map<String, Object> json = current();
      json.put("perceptionMM", Math.round(precipitation));
      return json;
    }
  }

  private static int clamp(int value, int min, int max) {
    return Math.max(min, Math.min(max, value));
  }
}
