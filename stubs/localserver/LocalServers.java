// Stand-in: starts the local replacements of the app's servers (forecast, theme store, geocoding/places, table store) on 127.0.0.1.
package localserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Ports: forecast 18080 (bases /weather/ and /weather2/), store 18081 (/store/), geocoding
 * 18082 (/maps/api/geocode/), table store 18083. Tests call {@link #start()} and {@link #stop()};
 * {@code java localserver.LocalServers} starts them all and blocks.
 */
public final class LocalServers {

  public static final String HOST = "127.0.0.1";
  public static final int FORECAST_PORT = 18080;
  public static final int STORE_PORT = 18081;
  public static final int GEOCODE_PORT = 18082;
  public static final int TABLE_PORT = 18083;

  static final Gson GSON = new Gson();

  private static final List<HttpServer> running = new ArrayList<>();

  private LocalServers() {
  }

  /** Starts every server once; a second call while they run does nothing. */
  public static synchronized void start() throws IOException {
    if (!running.isEmpty()) {
      return;
    }
    try {
      running.add(serve(FORECAST_PORT, "/", new ForecastServer()));
      running.add(serve(STORE_PORT, "/store/", new StoreServer()));
      running.add(serve(GEOCODE_PORT, "/maps/api/", new GeocodeServer()));
      running.add(serve(TABLE_PORT, "/", new TableStore()));
    } catch (IOException e) {
      stop();
      throw e;
    }
  }

  public static synchronized void stop() {
    for (HttpServer server : running) {
      server.stop(0);
    }
    running.clear();
  }

  public static void main(String[] args) throws Exception {
    start();
    System.out.println("local servers on " + HOST + ": forecast " + FORECAST_PORT + ", store "
        + STORE_PORT + ", geocode/places " + GEOCODE_PORT + ", table store " + TABLE_PORT);
    Thread.currentThread().join();
  }

  private static HttpServer serve(int port, String context, HttpHandler handler) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(HOST, port), 0);
    server.createContext(context, exchange -> {
      try {
        handler.handle(exchange);
      } catch (RuntimeException e) {
        send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
      } finally {
        exchange.close();
      }
    });
    server.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "localserver-" + port);
      t.setDaemon(true);
      return t;
    }));
    server.start();
    return server;
  }

  static void send(HttpExchange exchange, int status, String contentType, byte[] body)
      throws IOException {
    if (contentType != null) {
      exchange.getResponseHeaders().set("Content-Type", contentType);
    }
    if (body == null || body.length == 0) {
      exchange.sendResponseHeaders(status, -1);
      return;
    }
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  static void sendJson(HttpExchange exchange, int status, Object value) throws IOException {
    send(exchange, status, "application/json; charset=utf-8",
        GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
  }

  static byte[] readBody(HttpExchange exchange) throws IOException {
    try (InputStream in = exchange.getRequestBody()) {
      return in.readAllBytes();
    }
  }

  static Map<String, String> query(HttpExchange exchange) {
    Map<String, String> params = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    if (raw == null) {
      return params;
    }
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      params.put(decode(key), decode(value));
    }
    return params;
  }

  static String decode(String s) {
    return URLDecoder.decode(s, StandardCharsets.UTF_8);
  }
}
