// Stand-in: local replacement of the reverse geocoding server, answering from Places.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Under /maps/api/ on port 18082: geocode/json?latlng=LAT,LNG (nearest place, address_components).
 */
final class GeocodeServer implements HttpHandler {

  @Override public void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    // The key parameter is never read, while the Google Geocoding API refuses requests without a
    // valid one.
    Map<String, String> query = LocalServers.query(exchange);
    Map<String, Object> body = new LinkedHashMap<>();
    if (path.endsWith("/geocode/json")) {
      double[] point = parsePoint(query.get("latlng"));
      List<Object> results = new ArrayList<>();
      if (point != null) {
        // Only one result is given, the nearest listed place at any distance, whereas the Google
        // service can give several results or ZERO_RESULTS.
        results.add(geocodeResult(Places.nearest(point[0], point[1])));
      }
      body.put("results", results);
      body.put("status", point == null ? "INVALID_REQUEST" : "OK");
    } else {
      LocalServers.send(exchange, 404, "text/plain", null);
      return;
    }
    LocalServers.sendJson(exchange, 200, body);
  }

  /** "48.85,2.35" to {48.85, 2.35}; null when malformed. */
  private static double[] parsePoint(String text) {
    if (text == null) {
      return null;
    }
    String[] parts = text.split(",");
    try {
      return parts.length == 2
          ? new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())}
          : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private static Map<String, Object> geocodeResult(Places.Place place) {
    List<Object> components = new ArrayList<>();
    components.add(component(place.name, "locality", "political"));
    components.add(component(place.region, "administrative_area_level_1", "political"));
    components.add(component(place.country, "country", "political"));
    Map<String, Object> result = new LinkedHashMap<>();
    result.put("address_components", components);
    result.put("formatted_address", place.address());
    result.put("geometry", geometry(place));
    result.put("place_id", place.id);
    result.put("types", Arrays.asList("locality", "political"));
    return result;
  }

  private static Map<String, Object> component(String name, String... types) {
    Map<String, Object> component = new LinkedHashMap<>();
    component.put("long_name", name);
    // short_name just repeats long_name, whereas Google gives a country's ISO code there.
    component.put("short_name", name);
    component.put("types", Arrays.asList(types));
    return component;
  }

  private static Map<String, Object> geometry(Places.Place place) {
    Map<String, Object> location = new LinkedHashMap<>();
    location.put("lat", place.latitude);
    location.put("lng", place.longitude);
    Map<String, Object> geometry = new LinkedHashMap<>();
    geometry.put("location", location);
    return geometry;
  }
}
