// Stand-in for the ad SDK's ad server (the host behind the JVM property tellalin.server): one
// loopback HTTP server that serves, from the files in stubs/adserver/data, the ad-network list
// (/api/AdNetworksV3), the ads of its networks (/api/ad?screen=..), the VAST documents those ads
// name (/vast/<file>), their media files (/media/<file>) and the Open Measurement scripts
// (/om/<file>); it answers every other request (trackers, impressions, session and install
// reports) with 200 and records every request it receives, in order, with the body of any that has one. "{{SERVER}}" in a data file is replaced with this server's own URL.
package adserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdServer {
    /** Where the data files are (from the project root), unless -Dadserver.data says otherwise. */
    private static final String DATA = System.getProperty("adserver.data", "stubs/adserver/data");

    private final int port;
    private final Path data;
    private final List<String> requests = new ArrayList<>();
    private final List<String> bodies = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;

    public AdServer(int port) {
        this.port = port;
        this.data = Paths.get(DATA).toAbsolutePath().normalize();
    }

    public synchronized AdServer start() throws IOException {
        if (http != null) return this;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public String url() {
        if (http == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    /** Every request received so far, oldest first, as its path followed by "?" and its query when it has one. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The body of every request that had one, oldest first, as its path, a space and the body text. */
    public List<String> bodies() {
        synchronized (requests) {
            return new ArrayList<>(bodies);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            byte[] sent = ex.getRequestBody().readAllBytes();
            synchronized (requests) {
                requests.add(query == null ? path : path + "?" + query);
                if (sent.length > 0) bodies.add(path + " " + new String(sent, StandardCharsets.UTF_8));
            }
            byte[] body;
            String type = "application/json";
            int status = 200;
            if (path.equals("/api/AdNetworksV3")) {
                body = text("networks.json").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/api/ad")) {
                body = ad(param(query, "screen")).toString().getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/vast/") || path.startsWith("/media/") || path.startsWith("/om/")) {
                Path file = file(path.startsWith("/vast/") ? path.substring(6) : path.substring(1));
                if (file == null) {
                    status = 404;
                    body = new byte[0];
                } else if (path.startsWith("/vast/")) {
                    type = "application/xml";
                    body = fill(Files.readString(file)).getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/om/")) {
                    type = "application/javascript";
                    body = Files.readAllBytes(file);
                } else {
                    type = path.endsWith(".png") ? "image/png" : path.endsWith(".html") ? "text/html"
                            : path.endsWith(".js") ? "application/javascript" : "video/mp4";
                    body = Files.readAllBytes(file);
                }
            } else {
                body = "{\"status\":\"1\"}".getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        } finally {
            ex.close();
        }
    }

    /**
     * The ad for a screen: ads.json names, per screen, the reply's ad_format and response_format and
     * the file whose text goes out as the reply's adm ("vast": a VAST document, "adm": the JSON
     * of a display campaign). A screen that ads.json lacks gets no fill.
     */
    private JsonObject ad(String screen) throws IOException {
        JsonObject ads = JsonParser.parseString(text("ads.json")).getAsJsonObject();
        JsonObject reply = new JsonObject();
        JsonElement entry = screen == null ? null : ads.get(screen);
        if (entry == null) {
            reply.addProperty("status", "0");
            reply.addProperty("message", "No ad for screen " + screen);
            return reply;
        }
        JsonObject others = entry.getAsJsonObject().deepCopy();
        others.addProperty("adm", text(others.remove(others.has("adm") ? "adm" : "vast").getAsString()));
        reply.addProperty("status", "1");
        reply.add("others", others);
        return reply;
    }

    private String text(String name) throws IOException {
        return fill(Files.readString(data.resolve(name)));
    }

    private String fill(String s) {
        return s.replace("{{SERVER}}", url());
    }

    /** The data file of that name, or null when there is none (or the name leaves the data folder). */
    private Path file(String name) {
        Path p = data.resolve(URLDecoder.decode(name, StandardCharsets.UTF_8)).normalize();
        return p.startsWith(data) && Files.isRegularFile(p) ? p : null;
    }

    private static String param(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Serves on the given port (8092 by default) until the process ends. */
    public static void main(String[] args) throws IOException {
        AdServer server = new AdServer(args.length > 0 ? Integer.parseInt(args[0]) : 8092).start();
        System.out.println(server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
