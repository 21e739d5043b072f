// Stand-in for the app's config server, which can't be had: answers POST /get-app.php and
// /get-sponsored-apps.php for the form field pkg_name from a JSON data file (an unknown package gets
// no config: the JSON null), and, as an HTTP proxy on the same port, the location lookup
// http://ip-api.com/json/{ip} from the file's "locations" table. CONNECT (https) is refused.
// Data file shape: {"apps": {pkg: config}, "sponsored": {pkg: [app...]}, "locations": {ip: {...}}}.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public final class ConfigServer {
    public static final String DEFAULT_DATA = "stubs/configserver/data.json";
    /** System property the app's config base URL is read from (strings.Logger key -7239962377362). */
    public static final String BASE_URL_PROPERTY = "str-7239962377362";

    private final File data;
    private HttpServer server;

    public ConfigServer(File data) {
        this.data = data;
    }

    /** Starts on 127.0.0.1:port (0 picks a free one) and returns the port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Points the app's config base URL and the http/https proxies at this server. */
    public void applySystemProperties() {
        String port = String.valueOf(server.getAddress().getPort());
        System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        for (String p : new String[]{"http", "https"}) {
            System.setProperty(p + ".proxyHost", "127.0.0.1");
            System.setProperty(p + ".proxyPort", port);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String method = ex.getRequestMethod();
            JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            if ("ip-api.com".equals(uri.getHost()) && "GET".equals(method) && uri.getPath().startsWith("/json/")) {
                reply(ex, 200, location(db, uri.getPath().substring(6), query(uri.getRawQuery(), "fields")));
            } else if (uri.getHost() != null || !"POST".equals(method)) {
                reply(ex, 403, null);
            } else if (uri.getPath().equals("/get-app.php")) {
                reply(ex, 200, lookup(db, "apps", pkg(ex)));
            } else if (uri.getPath().equals("/get-sponsored-apps.php")) {
                JsonElement apps = lookup(db, "sponsored", pkg(ex));
                reply(ex, 200, apps.isJsonNull() ? JsonParser.parseString("[]") : apps);
            } else {
                reply(ex, 404, null);
            }
        } catch (RuntimeException e) {
            reply(ex, 500, null);
        }
    }

    private static String pkg(HttpExchange ex) throws IOException {
        return query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "pkg_name");
    }

    private static String query(String form, String name) {
        if (form == null) return null;
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JsonElement lookup(JsonObject db, String table, String key) {
        JsonObject t = db.getAsJsonObject(table);
        JsonElement e = t == null || key == null ? null : t.get(key);
        return e == null ? JsonNull.INSTANCE : e;
    }

    /** ip-api.com's answer: the table's entry, or a failure for an unknown ip, cut to fields. */
    private static JsonElement location(JsonObject db, String ip, String fields) {
        JsonElement e = lookup(db, "locations", ip);
        JsonObject all = new JsonObject();
        if (e.isJsonObject()) {
            all = e.getAsJsonObject().deepCopy();
            all.addProperty("status", "success");
        } else {
            all.addProperty("status", "fail");
            all.addProperty("message", "invalid query");
        }
        all.addProperty("query", ip);
        if (fields == null) return all;
        JsonObject cut = new JsonObject();
        List<String> wanted = Arrays.asList(fields.split(","));
        for (String k : all.keySet()) if (wanted.contains(k)) cut.add(k, all.get(k));
        return cut;
    }

    private static void reply(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
