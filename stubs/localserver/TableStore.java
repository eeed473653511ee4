// Stand-in: local replacement of the Azure Table service that the location report writes to; keeps the rows in memory.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Table service REST with JSON payloads on port 18083, for a client whose TableEndpoint is
 * http://127.0.0.1:18083/ACCOUNT: create a table (POST Tables), ask for one (GET Tables('name')),
 * insert an entity (POST name), insert-or-replace and insert-or-merge (PUT or MERGE
 * name(PartitionKey='p',RowKey='r')). The request signature is not checked. {@link #rows(String)}
 * lets a test read what was written.
 */
public final class TableStore implements HttpHandler {

  private static final Pattern KEYS =
      Pattern.compile("(\\w+)\\(PartitionKey='([^']*)',RowKey='([^']*)'\\)");
  private static final Pattern TABLE = Pattern.compile("Tables\\('(\\w+)'\\)");
  private static final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
  private static long version;

  /** The rows of a table in insertion order, each as the JSON properties the client sent. */
  public static synchronized List<JsonObject> rows(String table) {
    Map<String, JsonObject> rows = tables.get(table);
    return rows == null ? new ArrayList<JsonObject>() : new ArrayList<>(rows.values());
  }

  /** Drops every table. */
  public static synchronized void clear() {
    tables.clear();
  }

  @Override public void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String last = path.substring(path.lastIndexOf('/') + 1);
    String method = exchange.getRequestMethod();
    String tunnelled = exchange.getRequestHeaders().getFirst("X-HTTP-Method");
    if (tunnelled != null) {
      method = tunnelled;
    }
    exchange.getResponseHeaders().set("x-ms-version", "2016-05-31");
    exchange.getResponseHeaders().set("Date", httpDate(new Date()));
    Matcher table = TABLE.matcher(last);
    Matcher keys = KEYS.matcher(last);
    synchronized (TableStore.class) {
      if (last.equals("Tables") && method.equals("POST")) {
        String name = body(exchange).get("TableName").getAsString();
        // Table names are compared case-sensitively here and are not checked against the service's
        // naming rules, unlike the real Table service, where table names are case-insensitive.
        if (tables.containsKey(name)) {
          error(exchange, 409, "TableAlreadyExists", "The table specified already exists.");
          return;
        }
        tables.put(name, new LinkedHashMap<String, JsonObject>());
        JsonObject created = new JsonObject();
        created.addProperty("TableName", name);
        created(exchange, created);
      } else if (table.matches() && method.equals("GET")) {
        if (!tables.containsKey(table.group(1))) {
          error(exchange, 404, "ResourceNotFound", "The specified resource does not exist.");
          return;
        }
        JsonObject found = new JsonObject();
        found.addProperty("TableName", table.group(1));
        reply(exchange, 200, found);
      } else if (last.matches("\\w+") && method.equals("POST")) {
        Map<String, JsonObject> rows = tables.get(last);
        if (rows == null) {
          error(exchange, 404, "TableNotFound", "The table specified does not exist.");
          return;
        }
        JsonObject entity = body(exchange);
        String key = entity.get("PartitionKey").getAsString() + "\n" + entity.get("RowKey").getAsString();
        if (rows.containsKey(key)) {
          error(exchange, 409, "EntityAlreadyExists", "The specified entity already exists.");
          return;
        }
        store(exchange, rows, key, entity);
        created(exchange, entity);
      } else if (keys.matches() && (method.equals("PUT") || method.equals("MERGE"))) {
        Map<String, JsonObject> rows = tables.get(keys.group(1));
        if (rows == null) {
          error(exchange, 404, "TableNotFound", "The table specified does not exist.");
          return;
        }
        String key = keys.group(2) + "\n" + keys.group(3);
        JsonObject entity = body(exchange);
        JsonObject old = rows.get(key);
        if (method.equals("MERGE") && old != null) {
          for (Map.Entry<String, JsonElement> property : entity.entrySet()) {
            old.add(property.getKey(), property.getValue());
          }
          entity = old;
        }
        entity.addProperty("PartitionKey", keys.group(2));
        entity.addProperty("RowKey", keys.group(3));
        rows.remove(key);
        store(exchange, rows, key, entity);
        reply(exchange, 204, null);
      } else {
        // Queries, deletes and single-entity reads, which the real service answers, all get 501
        // here.
        error(exchange, 501, "NotImplemented", method + " " + last + " is not supported here.");
      }
    }
  }

  private static void store(HttpExchange exchange, Map<String, JsonObject> rows, String key,
      JsonObject entity) {
    Date now = new Date();
    SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
    iso.setTimeZone(TimeZone.getTimeZone("UTC"));
    String timestamp = iso.format(now);
    entity.addProperty("Timestamp", timestamp);
    rows.put(key, entity);
    // The real service's ETag holds only the encoded timestamp; the counter appended here gives
    // each write a distinct tag even within one millisecond.
    String etag = "W/\"datetime'" + timestamp.replace(":", "%3A") + "-" + (++version) + "'\"";
    exchange.getResponseHeaders().set("ETag", etag);
  }

  /** 201 with the body, or 204 when the client asked for no content. */
  private static void created(HttpExchange exchange, JsonObject body) throws IOException {
    if ("return-no-content".equals(exchange.getRequestHeaders().getFirst("Prefer"))) {
      exchange.getResponseHeaders().set("Preference-Applied", "return-no-content");
      reply(exchange, 204, null);
    } else {
      reply(exchange, 201, body);
    }
  }

  private static JsonObject body(HttpExchange exchange) throws IOException {
    String json = new String(LocalServers.readBody(exchange), StandardCharsets.UTF_8);
    return LocalServers.GSON.fromJson(json, JsonObject.class);
  }

  private static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
    LocalServers.send(exchange, status, "application/json;odata=minimalmetadata;streaming=true;charset=utf-8",
        body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static void error(HttpExchange exchange, int status, String code, String message)
      throws IOException {
    JsonObject text = new JsonObject();
    text.addProperty("lang", "en-US");
    text.addProperty("value", message);
    JsonObject detail = new JsonObject();
    detail.addProperty("code", code);
    detail.add("message", text);
    JsonObject error = new JsonObject();
    error.add("odata.error", detail);
    reply(exchange, status, error);
  }

  private static String httpDate(Date date) {
    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("GMT"));
    return format.format(date);
  }
}
