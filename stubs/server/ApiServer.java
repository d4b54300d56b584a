// Stand-in for the app's web API server: a small HTTP server on loopback serving the lists in a data folder, encoded with the app's StringCodec.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

import app.adconfig.StringCodec;

/**
 * POST /&lt;path&gt; with a form "token" (today's UTC date, StringCodec-encoded) answers the JSON of
 * &lt;data&gt;/&lt;path&gt;.json. When no such file exists and the path ends in an id, the parent list
 * is served, keeping the entries whose "category_id" is that id. An "offset" field pages the list,
 * PAGE_SIZE entries at a time. "{server}" in the data stands for this server's address. Replies
 * are StringCodec-encoded; other files of the data folder are served as they are.
 */
public class ApiServer {
    static final int PAGE_SIZE = 15;

    private final HttpServer server;
    private final File dataDir;

    private ApiServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(File dataDir, int port) throws IOException {
        return new ApiServer(dataDir, port);
    }

    /** The address to give AppSettings.setApiUrlServer. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer apiServer = start(new File(args.length > 0 ? args[0] : "stubs/apidata"), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("API server at " + apiServer.getUrl() + " serving " + apiServer.dataDir);
    }

    static String todayToken() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static Map<String, String> formFields(InputStream body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String form = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            File raw = new File(dataDir, path);
            if ("GET".equals(exchange.getRequestMethod()) && raw.isFile() && !path.endsWith(".json")) {
                reply(exchange, 200, Files.readAllBytes(raw.toPath()));
                return;
            }
            Map<String, String> fields = formFields(exchange.getRequestBody());
            String token = fields.get("token");
            if (token == null || !todayToken().equals(StringCodec.decode(token))) {
                reply(exchange, 403, "bad token".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONArray list = load(path);
            if (list == null) {
                reply(exchange, 404, "no such list".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (fields.containsKey("offset")) {
                int offset = Integer.parseInt(fields.get("offset"));
                JSONArray page = new JSONArray();
                for (int i = offset; i < list.length() && i < offset + PAGE_SIZE; i++) {
                    page.put(list.get(i));
                }
                list = page;
            }
            String json = list.toString().replace("{server}", getUrl());
            reply(exchange, 200, StringCodec.encode(json).getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | NumberFormatException e) {
            reply(exchange, 500, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The list for path, or null when the data folder has none. */
    private JSONArray load(String path) throws IOException, JSONException {
        File file = new File(dataDir, path + ".json");
        if (file.isFile()) {
            return new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        int slash = path.lastIndexOf('/');
        File parent = new File(dataDir, path.substring(0, Math.max(slash, 0)) + ".json");
        if (slash <= 0 || !parent.isFile()) {
            return null;
        }
        String id = path.substring(slash + 1);
        JSONArray all = new JSONArray(new String(Files.readAllBytes(parent.toPath()), StandardCharsets.UTF_8));
        JSONArray kept = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (id.equals(String.valueOf(all.getJSONObject(i).opt("category_id")))) {
                kept.put(all.get(i));
            }
        }
        return kept;
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
