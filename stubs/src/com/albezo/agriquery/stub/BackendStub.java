// Stand-in for the AgriQuery app's backend (not the real server): a small HTTP server on 127.0.0.1
// that answers the API the app's data/Repository.kt calls, from stubs/seed.json.
// Run: java -cp <gson.jar>:<classes> com.albezo.agriquery.stub.BackendStub <port>
package com.albezo.agriquery.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import javax.imageio.ImageIO;

import static com.albezo.agriquery.stub.StubData.fail;
import static com.albezo.agriquery.stub.StubData.o;

/**
 * start(port) loads fresh state from seed.json in the folder named by system property stub.dir (default "stubs") and
 * listens on 127.0.0.1. The release file (re-read per request) is app_release.json there, or stub.release, or setReleaseFile.
 */
public final class BackendStub {
  private static final int APK_SIZE = 64 * 1024, LOG_MAX = 5000;
  private final HttpServer server;
  private final ExecutorService pool;
  private final StubData data;
  private final List<String> log = new ArrayList<>();
  private volatile Path releaseFile;

  public static BackendStub start(int port) {
    try { return new BackendStub(port, Paths.get(System.getProperty("stub.dir", "stubs"))); }
    catch (IOException e) { throw new UncheckedIOException(e); }
  }

  private BackendStub(int port, Path dir) throws IOException {
    data = new StubData(dir.resolve("seed.json"), this::log);
    String rp = System.getProperty("stub.release", "");
    releaseFile = rp.isBlank() ? dir.resolve("app_release.json") : Paths.get(rp);
    server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
    server.setExecutor(pool);
    server.createContext("/", this::handle);
    server.start();
    log("started " + baseUrl() + " seed=" + dir.resolve("seed.json").toAbsolutePath() + " release=" + releaseFile.toAbsolutePath());
  }

  public int port() { return server.getAddress().getPort(); }
  public String baseUrl() { return "http://127.0.0.1:" + port(); }
  public void stop() { server.stop(0); pool.shutdownNow(); log("stopped"); }
  public void setReleaseFile(Path file) { releaseFile = file; }
  /** Everything logged so far (requests, logins, send-code lines with the code, edits), oldest first. */
  public List<String> log() { synchronized (log) { return new ArrayList<>(log); } }

  void log(String line) {
    System.out.println("[backend-stub] " + line);
    synchronized (log) { log.add(line); if (log.size() > LOG_MAX) log.remove(0); }
  }

  public static void main(String[] args) throws InterruptedException {
    BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8920);
    System.out.println("Backend stand-in listening on " + stub.baseUrl() + " (Ctrl+C to stop)");
    Thread.currentThread().join();
  }

  // ---------- HTTP ----------
  private void handle(HttpExchange ex) {
    String m = ex.getRequestMethod().toUpperCase(Locale.ROOT), path = ex.getRequestURI().getPath();
    int status = 500;
    try {
      Map<String, String> q = query(ex.getRequestURI().getRawQuery());
      if (path.equals("/app_release.json")) {
        JsonElement rel;
        try { rel = JsonParser.parseString(Files.readString(releaseFile, StandardCharsets.UTF_8)); }
        catch (IOException e) { throw new StubData.Fail(404, o("error", "发布文件不存在")); }
        status = send(ex, 200, "application/json; charset=utf-8", rel.toString().getBytes(StandardCharsets.UTF_8));
      } else if (path.startsWith("/download/") && path.endsWith(".apk")) {
        status = send(ex, 200, "application/vnd.android.package-archive", apk());
      } else if (path.startsWith("/images/") && imageId(path) != null) {
        status = send(ex, 200, "image/png", png(imageId(path)));
      } else {
        JsonObject out;
        synchronized (data) { out = api(m, path, q, ex); }
        status = json(ex, 200, out);
      }
    } catch (StubData.Fail f) {
      status = json(ex, f.status, f.body);
    } catch (Exception e) {
      log("error " + m + " " + path + ": " + e);
      status = json(ex, 500, o("ok", false, "error", "服务器内部错误：" + e.getMessage()));
    } finally {
      String rq = ex.getRequestURI().getRawQuery();
      log(m + " " + path + (rq == null ? "" : "?" + rq) + " -> " + status);
      ex.close();
    }
  }

  private Integer imageId(String path) { synchronized (data) { return data.imageProductId(path); } }

  private JsonObject api(String m, String path, Map<String, String> q, HttpExchange ex) throws IOException {
    if (!path.startsWith("/api/")) throw new StubData.Fail(404, o("error", "not found"));
    JsonObject body = new JsonObject();
    if (m.equals("POST") || m.equals("PUT")) {
      String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      try { if (!text.isBlank()) body = JsonParser.parseString(text).getAsJsonObject(); }
      catch (RuntimeException e) { throw new StubData.Fail(400, o("ok", false, "error", "请求体不是合法的 JSON 对象")); }
    }
    String route = m + " " + path;
    switch (route) {
      case "POST /api/user/login": return data.login(body);
      case "POST /api/user/send-code": return data.sendCode(body);
      case "POST /api/user/reset-password": return data.resetPassword(body);
      default: break;
    }
    JsonObject acc = data.accountOf(bearer(ex));
    if (acc == null) throw fail(401, "未登录");
    boolean admin = "admin".equals(StubData.s(acc, "role"));
    if (path.startsWith("/api/admin/") && !admin) throw fail(403, "无权限");
    switch (route) {
      case "GET /api/search": return data.search(q);
      case "GET /api/browse": return data.browse(q);
      case "GET /api/shelf-life": return data.shelfLife();
      case "GET /api/sales-alert": return data.salesAlert(q, acc);
      case "GET /api/alerts/feed": return data.feed(q);
      case "GET /api/sales-rank": return data.rank(q);
      case "GET /api/consumption": return data.consumption(q);
      case "GET /api/visits": return data.visits(q, acc);
      case "GET /api/sales": return data.sales(q, acc);
      case "PUT /api/sales/fill": return data.fill(body, acc);
      case "PUT /api/admin/sales": return data.adminSales(body, acc);
      case "PUT /api/admin/sales/fill-switch": return data.fillSwitch(body);
      case "PUT /api/admin/sales/region-map":
        return data.setRegionMap(body.has("map") && body.get("map").isJsonObject() ? body.getAsJsonObject("map") : null,
          StubData.s(body, "mode").isBlank() ? "replace" : StubData.s(body, "mode"));
      case "GET /api/favorites": return data.favorites(q, acc);
      case "POST /api/favorites": return data.addFavorite(body, acc);
      case "DELETE /api/favorites/clear": return data.clearFavorites(q, acc);
      default: break;
    }
    String tail = path.substring(path.lastIndexOf('/') + 1);
    if (m.equals("GET") && path.equals("/api/product/" + tail) && !tail.isEmpty()) return data.product(tail);
    if (m.equals("DELETE") && path.equals("/api/favorites/" + tail) && !tail.isEmpty()) return data.deleteFavorite(tail, acc);
    throw new StubData.Fail(404, o("error", "not found"));
  }

  /** The bearer token, percent-decoded (the app percent-encodes it). */
  private static String bearer(HttpExchange ex) {
    String h = ex.getRequestHeaders().getFirst("Authorization");
    if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
    return decode(h.substring(7).trim());
  }

  private static String decode(String s) {
    try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new LinkedHashMap<>();
    if (raw == null || raw.isEmpty()) return q;
    for (String pair : raw.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
    }
    return q;
  }

  private static int json(HttpExchange ex, int status, JsonObject body) {
    try { return send(ex, status, "application/json; charset=utf-8", StubData.GSON.toJson(body).getBytes(StandardCharsets.UTF_8)); }
    catch (IOException e) { return status; }
  }

  private static int send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
      ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
      ex.sendResponseHeaders(status, -1);
    } else {
      ex.sendResponseHeaders(status, bytes.length);
      try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
    return status;
  }

  /** A fixed 64 KB payload standing in for the APK. */
  static byte[] apk() {
    byte[] b = new byte[APK_SIZE];
    long x = 97;
    for (int k = 0; k < b.length; k++) { x = x * 6364136223846793005L + 1442695040888963407L; b[k] = (byte) (x >>> 56); }
    b[0] = 'P'; b[1] = 'K'; b[2] = 3; b[3] = 4;
    return b;
  }

  /** A 64×64 solid-colour PNG whose hue comes from the product id. */
  static byte[] png(int productId) throws IOException {
    BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    int rgb = Color.HSBtoRGB((productId * 0.137f) % 1f, 0.55f, 0.85f);
    for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(img, "png", out);
    return out.toByteArray();
  }
}
