// Stand-in: local replacement of the theme store; answers from the theme folders in stubs/localserver/themes.
package localserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Under /store/ on port 18081: items.json, {id}/details.json, {id}/images.json,
 * {id}/files/{name} (a theme's PNGs) and {id}/theme.zip, the theme folder zipped at request time
 * (info.json at the archive's root, store.json left out). Each folder themes/{id} holds info.json
 * ({id, name, widgets}), store.json ({type, sku, production, desc}) and PNGs, with weatherIcons/,
 * widgets/ and animation/ as in a bundled theme. The folder is
 * stubs/localserver/themes under the working directory.
 */
final class StoreServer implements HttpHandler {

  private static final File THEMES = new File("stubs/localserver/themes");

  /** A theme folder: named by its numeric id, with an info.json. */
  private static boolean isTheme(File dir) {
    return dir.getName().matches("\\d+") && new File(dir, "info.json").isFile();
  }

  @Override public void handle(HttpExchange exchange) throws IOException {
    String host = exchange.getRequestHeaders().getFirst("Host");
    String base = "http://" + (host != null ? host : LocalServers.HOST + ":" + LocalServers.STORE_PORT)
        + "/store/";
    String[] parts = exchange.getRequestURI().getPath().substring("/store/".length()).split("/");
    if (parts.length == 1 && parts[0].equals("items.json")) {
      List<Object> items = new ArrayList<>();
      for (File dir : themeDirs()) {
        JsonObject info = read(dir, "info.json");
        JsonObject store = read(dir, "store.json");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", Long.parseLong(dir.getName()));
        item.put("name", info.get("name").getAsString());
        item.put("type", store.get("type").getAsString());
        item.put("production", store.get("production").getAsBoolean());
        item.put("preview", base + dir.getName() + "/files/preview.png");
        item.put("sku", store.get("sku").getAsString());
        items.add(item);
      }
      LocalServers.sendJson(exchange, 200, items);
      return;
    }
    File dir = new File(THEMES, parts[0]);
    if (!isTheme(dir)) {
      LocalServers.send(exchange, 404, "text/plain", null);
      return;
    }
    long id = Long.parseLong(parts[0]);
    String name = parts.length > 1 ? parts[1] : "";
    if (parts.length == 2 && name.equals("details.json")) {
      Map<String, Object> detail = new LinkedHashMap<>();
      detail.put("id", id);
      detail.put("item_id", id);
      detail.put("name", read(dir, "info.json").get("name").getAsString());
      detail.put("desc", read(dir, "store.json").get("desc").getAsString());
      detail.put("link", base + id + "/theme.zip");
      LocalServers.sendJson(exchange, 200, Arrays.asList(detail));
    } else if (parts.length == 2 && name.equals("images.json")) {
      List<Object> images = new ArrayList<>();
      for (File png : pngs(dir)) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", id * 100 + images.size() + 1);
        image.put("details_id", id);
        image.put("link", base + id + "/files/" + png.getName());
        images.add(image);
      }
      LocalServers.sendJson(exchange, 200, images);
    } else if (parts.length == 2 && name.equals("theme.zip")) {
      LocalServers.send(exchange, 200, "application/zip", zip(dir));
    } else if (parts.length == 3 && name.equals("files") && parts[2].endsWith(".png")
        && new File(dir, parts[2]).isFile()) {
      LocalServers.send(exchange, 200, "image/png", Files.readAllBytes(new File(dir, parts[2]).toPath()));
    } else {
      LocalServers.send(exchange, 404, "text/plain", null);
    }
  }

  private static List<File> themeDirs() {
    List<File> dirs = new ArrayList<>();
    File[] all = THEMES.listFiles();
    if (all != null) {
      for (File dir : all) {
        if (isTheme(dir)) {
          dirs.add(dir);
        }
      }
    }
    dirs.sort((a, b) -> Long.compare(Long.parseLong(a.getName()), Long.parseLong(b.getName())));
    return dirs;
  }

  private static List<File> pngs(File dir) {
    List<File> files = new ArrayList<>();
    for (File file : dir.listFiles()) {
      if (file.isFile() && file.getName().endsWith(".png")) {
        files.add(file);
      }
    }
    files.sort((a, b) -> a.getName().compareTo(b.getName()));
    return files;
  }

  private static JsonObject read(File dir, String name) throws IOException {
    try (Reader reader = new InputStreamReader(Files.newInputStream(new File(dir, name).toPath()),
        StandardCharsets.UTF_8)) {
      return LocalServers.GSON.fromJson(reader, JsonObject.class);
    }
  }

  private static byte[] zip(File dir) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      addTree(zip, dir, "");
    }
    return bytes.toByteArray();
  }

  private static void addTree(ZipOutputStream zip, File dir, String prefix) throws IOException {
    File[] files = dir.listFiles();
    Arrays.sort(files);
    for (File file : files) {
      if (file.isDirectory()) {
        zip.putNextEntry(new ZipEntry(prefix + file.getName() + "/"));
        zip.closeEntry();
        addTree(zip, file, prefix + file.getName() + "/");
      } else if (!(prefix.isEmpty() && file.getName().equals("store.json"))) {
        zip.putNextEntry(new ZipEntry(prefix + file.getName()));
        zip.write(Files.readAllBytes(file.toPath()));
        zip.closeEntry();
      }
    }
  }
}
