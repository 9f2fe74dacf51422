// Stand-in for the servers the app reaches, which can't be had here: ipinfo.io (the country),
// backend.example (the app's config and YouTube streams), www.dailymotion.com (video streams) and
// the thumbnail hosts. One HTTP server on 127.0.0.1:80, and the same over HTTPS on 127.0.0.1:443 with
// the key in the key store that javax.net.ssl.keyStore names (the build makes one for backend.example),
// reached through stubs/hosts, doing their work from a data file such as data.json beside it. The app's
// config is served over HTTPS only.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    public static final String DEFAULT_DATA = "stubs/standin/data.json";
    private static final String THUMBNAIL = "stubs/standin/thumbnail.png";
    private static final Pattern YOUTUBE_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/)([\\w-]{11})");

    private final HttpServer server;
    private final HttpsServer secureServer;
    private volatile JSONObject data;

    private StandInServer(String dataJson) throws Exception {
        setData(dataJson);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", this::handle);
        server.start();
        secureServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        secureServer.setHttpsConfigurator(new HttpsConfigurator(keyStoreContext()));
        secureServer.createContext("/", this::handle);
        secureServer.start();
    }

    /** TLS with the key of the key store that javax.net.ssl.keyStore names. */
    private static SSLContext keyStoreContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.keyStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.keyStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** Starts the server with the data of this JSON text. */
    public static StandInServer start(String dataJson) throws Exception {
        return new StandInServer(dataJson);
    }

    /** Starts the server with the data file that ships beside it. */
    public static StandInServer startDefault() throws Exception {
        return start(readDefaultData());
    }

    public static String readDefaultData() throws IOException {
        return new String(Files.readAllBytes(Paths.get(DEFAULT_DATA)), StandardCharsets.UTF_8);
    }

    public void setData(String dataJson) throws Exception {
        data = new JSONObject(dataJson);
    }

    public void stop() {
        server.stop(0);
        secureServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        try {
            if (host.equals("ipinfo.io") && path.equals("/country")) {
                send(exchange, 200, "text/plain", (data.getString("country") + "\n").getBytes(StandardCharsets.UTF_8));
            } else if (host.equals("backend.example") && path.equals("/tubedownloaderv3/index.php")
                    && exchange instanceof HttpsExchange) {
                JSONObject config = data.getJSONObject("config").optJSONObject(param(query, "country_code"));
                sendJson(exchange, config == null ? null : config.toString());
            } else if (host.equals("backend.example") && path.equals("/tubemote/index.php")) {
                Matcher matcher = YOUTUBE_ID.matcher(param(query, "link"));
                sendJson(exchange, streams("youtube", matcher.find() ? matcher.group(1) : ""));
            } else if (host.equals("www.dailymotion.com") && path.startsWith("/streams/")) {
                sendJson(exchange, streams("dailymotion", path.substring("/streams/".length())));
            } else if (host.equals("i.ytimg.com") || path.startsWith("/thumbnail/")) {
                send(exchange, 200, "image/png", Files.readAllBytes(Paths.get(THUMBNAIL)));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The video's streams, as a JSON array of {quality, url}; none for an unknown video. */
    private String streams(String site, String videoId) throws Exception {
        JSONArray streams = data.getJSONObject(site).optJSONArray(videoId);
        return streams == null ? "[]" : streams.toString();
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        if (json == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
