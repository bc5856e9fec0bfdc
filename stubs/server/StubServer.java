/*
 * Local stand-in for the two remote hosts the app reads, which can't be had here: the albums
 * server (RestApi.baseUrl1, GET album_photos?album_id=ID) and the file host (Constant.dropBoxBase:
 * poster JSON, poster zips, thumbnails, sticker images). One JDK HTTP server on 127.0.0.1 at a
 * free port, serving the files in stubs/data:
 *   <base>api/album_photos?album_id=ID  ->  data/albums/ID.json, each "url_o" made absolute
 *   <base>files/PATH                     ->  data/files/PATH (a query string is ignored)
 * Paths in the data files are relative to the file host.
 */
package stubs.server;

import com.brivenex.postermaker.cardmaker.art.api.RestApi;
import com.brivenex.postermaker.cardmaker.art.constant.Constant;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;

public final class StubServer {

  /** stubs/data under the working directory (the project's root). */
  private final File data = new File("stubs/data");
  private HttpServer server;
  private String baseUrl;

  /** Starts the server and returns its base URL, "http://127.0.0.1:PORT/". */
  public String start() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/api/album_photos", this::album);
    server.createContext("/files/", this::file);
    server.start();
    baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    return baseUrl;
  }

  /** What RestApi.baseUrl1 is set to. */
  public String getAlbumsUrl() {
    return baseUrl + "api/";
  }

  /** What Constant.dropBoxBase is set to. */
  public String getFilesUrl() {
    return baseUrl + "files/";
  }

  /** Points the app at this server; call after start() and before the app builds its services. */
  public void pointApp() {
    RestApi.INSTANCE.setBaseUrl1(getAlbumsUrl());
    Constant.Companion.setDropBoxBase(getFilesUrl());
  }

  public void stop() {
    server.stop(0);
  }

  private void album(HttpExchange exchange) throws IOException {
    String query = exchange.getRequestURI().getQuery();
    String id = query != null && query.startsWith("album_id=") ? query.substring(9) : "";
    File file = new File(data, "albums/" + id + ".json");
    if (!id.matches("[A-Za-z0-9_-]+") || !file.isFile()) {
      send(exchange, 404, "text/plain", new byte[0]);
      return;
    }
    String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
        .replaceAll("(\"url_o\"\\s*:\\s*\")", "$1" + Matcher.quoteReplacement(getFilesUrl()));
    send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
  }

  private void file(HttpExchange exchange) throws IOException {
    File root = new File(data, "files").getCanonicalFile();
    File file = new File(root, exchange.getRequestURI().getPath().substring("/files/".length()))
        .getCanonicalFile();
    if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
      send(exchange, 404, "text/plain", new byte[0]);
      return;
    }
    String name = file.getName();
    String type = name.endsWith(".json") ? "application/json"
        : name.endsWith(".png") ? "image/png"
        : name.endsWith(".zip") ? "application/zip" : "application/octet-stream";
    send(exchange, 200, type, Files.readAllBytes(file.toPath()));
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body)
      throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    // A fixed length: the app divides its download progress by the Content-Length.
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
