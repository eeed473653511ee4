// Stand-in: the small world place list behind the local geocoding and place-search replacements.
package localserver;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Plain Java access to the place list, for the location stand-in's place search and reverse
 * geocode; {@link GeocodeServer} answers from it too.
 */
public final class Places {

  /** One place: id, name, region (first-level administrative area), country, position, zone. */
  public static final class Place {
    public final String id;
    public final String name;
    public final String region;
    public final String country;
    public final double latitude;
    public final double longitude;
    public final String timeZoneId;

    Place(String id, String name, String region, String country, double latitude,
        double longitude, String timeZoneId) {
      this.id = id;
      this.name = name;
      this.region = region;
      this.country = country;
      this.latitude = latitude;
      this.longitude = longitude;
      this.timeZoneId = timeZoneId;
    }

    /** "Paris, Île-de-France, France". */
    public String address() {
      return name + ", " + region + ", " + country;
    }

    /** Great-circle distance in kilometres. */
    public double distanceKm(double lat, double lon) {
      double dLat = Math.toRadians(lat - latitude);
      double dLon = Math.toRadians(lon - longitude);
      double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(latitude))
          * Math.cos(Math.toRadians(lat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
      return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @Override public String toString() {
      return id + " " + address();
    }
  }

  /**
   * This fixed list of 21 places is all that lookups, searches and reverse geocodes answer from,
   * where the Google services cover any point or name.
   */
  private static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
      new Place("paris", "Paris", "Île-de-France", "France", 48.8566, 2.3522, "Europe/Paris"),
      new Place("london", "London", "England", "United Kingdom", 51.5074, -0.1278, "Europe/London"),
      new Place("berlin", "Berlin", "Berlin", "Germany", 52.5200, 13.4050, "Europe/Berlin"),
      new Place("madrid", "Madrid", "Community of Madrid", "Spain", 40.4168, -3.7038, "Europe/Madrid"),
      new Place("rome", "Rome", "Lazio", "Italy", 41.9028, 12.4964, "Europe/Rome"),
      new Place("istanbul", "Istanbul", "Istanbul", "Turkey", 41.0082, 28.9784, "Europe/Istanbul"),
      new Place("moscow", "Moscow", "Moscow", "Russia", 55.7558, 37.6173, "Europe/Moscow"),
      new Place("reykjavik", "Reykjavík", "Capital Region", "Iceland", 64.1466, -21.9426, "Atlantic/Reykjavik"),
      new Place("tehran", "Tehran", "Tehran Province", "Iran", 35.6892, 51.3890, "Asia/Tehran"),
      new Place("mashhad", "Mashhad", "Razavi Khorasan", "Iran", 36.2605, 59.6168, "Asia/Tehran"),
      new Place("dubai", "Dubai", "Dubai", "United Arab Emirates", 25.2048, 55.2708, "Asia/Dubai"),
      new Place("cairo", "Cairo", "Cairo Governorate", "Egypt", 30.0444, 31.2357, "Africa/Cairo"),
      new Place("nairobi", "Nairobi", "Nairobi County", "Kenya", -1.2921, 36.8219, "Africa/Nairobi"),
      new Place("new-delhi", "New Delhi", "Delhi", "India", 28.6139, 77.2090, "Asia/Kolkata"),
      new Place("beijing", "Beijing", "Beijing", "China", 39.9042, 116.4074, "Asia/Shanghai"),
      new Place("tokyo", "Tokyo", "Tokyo", "Japan", 35.6762, 139.6503, "Asia/Tokyo"),
      new Place("sydney", "Sydney", "New South Wales", "Australia", -33.8688, 151.2093, "Australia/Sydney"),
      new Place("new-york", "New York", "New York", "United States", 40.7128, -74.0060, "America/New_York"),
      new Place("los-angeles", "Los Angeles", "California", "United States", 34.0522, -118.2437, "America/Los_Angeles"),
      new Place("mexico-city", "Mexico City", "Mexico City", "Mexico", 19.4326, -99.1332, "America/Mexico_City"),
      new Place("sao-paulo", "São Paulo", "São Paulo", "Brazil", -23.5505, -46.6333, "America/Sao_Paulo")));

  private Places() {
  }

  /**
   * An id that is not in the list gives null, not the error status that the Places details service
   * answers with.
   */
  public static Place byId(String id) {
    for (Place place : PLACES) {
      if (place.id.equals(id)) {
        return place;
      }
    }
    return null;
  }

  /** The listed place closest to the point; the list is never empty, so never null. */
  public static Place nearest(double latitude, double longitude) {
    Place best = null;
    for (Place place : PLACES) {
      if (best == null
          || place.distanceKm(latitude, longitude) < best.distanceKm(latitude, longitude)) {
        best = place;
      }
    }
    return best;
  }

  /**
   * Places a word of whose name starts with the typed text, ignoring case and accents ("sao"
   * finds São Paulo, "york" New York); blank text matches nothing.
   */
  public static List<Place> autocomplete(String text) {
    List<Place> found = new ArrayList<>();
    String typed = fold(text == null ? "" : text.trim());
    if (typed.isEmpty()) {
      return found;
    }
    for (Place place : PLACES) {
      String name = fold(place.name);
      // Only the name is matched, and only at the start of one of its words; region and country
      // are never searched, unlike Places autocomplete, which matches whole addresses.
      if (name.startsWith(typed) || name.contains(" " + typed)) {
        found.add(place);
      }
    }
    return found;
  }

  private static String fold(String s) {
    return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
        .toLowerCase(Locale.ROOT);
  }
}
