// Stand-in for the app's REST backend: one loopback HTTP server that serves the main API (/api/),
// the device API (/device/), the Google Maps web API (/maps/) and the ads/promotions server
// "fishy" (/fishy/) with real in-memory behaviour seeded from seed.json. The app reaches it
// through -Dcyvaren.server=<url()>.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    /** A route handler: returns a Call.Reply, or any JsonElement (sent with 200), or throws Call.ApiError. */
    interface Handler {
        Object handle(Call c);
    }

    /** Where the route groups register their handlers; paths are templates such as "/api/cctv/{id}". */
    interface Router {
        void on(String method, String template, Handler handler);
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final int port;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;
    private Store store;
    private boolean verbose;

    public StandInServer(int port) {
        this.port = port;
    }

    public synchronized StandInServer start() throws IOException {
        if (http != null) return this;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(Store.readSeed(url()));
        routes.clear();
        Router router = this::on;
        new MainRoutes(store).register(router);
        new SideRoutes(store).register(router);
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

    /** The last one-time code generated for this phone number (any form: 08.., +628.., 628..), or null. */
    public String lastOtp(String msisdn) {
        if (store == null) return null;
        synchronized (store) {
            return store.lastOtp.get(Store.normalizeMsisdn(msisdn));
        }
    }

    /** Moves the one-time codes sent so far that many seconds into the past, as if the time had gone by. */
    public void ageOtps(long seconds) {
        synchronized (store) {
            for (JsonObject o : store.otps.values()) {
                o.addProperty("code_expired_at", o.get("code_expired_at").getAsLong() - seconds);
                o.addProperty("can_resend_at", o.get("can_resend_at").getAsLong() - seconds);
            }
        }
    }

    /** Id of the user signed in to a hotspot from the device with this MAC address, or null. */
    public String hotspotUser(String mac) {
        if (store == null) return null;
        synchronized (store) {
            return store.hotspotLogins.get(mac.toLowerCase());
        }
    }

    /** Publishes a new Android release, as the app's store and backend would announce it. */
    public void publishAndroidVersion(int versionCode, String versionName) {
        synchronized (store) {
            for (JsonObject v : store.appVersions) {
                if ("android".equals(v.get("type").getAsString())) {
                    v.addProperty("version", versionCode);
                    v.addProperty("version_code", String.valueOf(versionCode));
                    v.addProperty("version_name", versionName);
                }
            }
        }
    }

    /** Points a promotion at a web page that its click opens, as the promotions server's operator would. */
    public void linkPromotion(int id, String url) {
        synchronized (store) {
            for (JsonObject a : store.ads) {
                if (a.get("id").getAsInt() == id) {
                    a.addProperty("url", url);
                    a.addProperty("force_to_url", true);
                }
            }
        }
    }

    /** Turns a promotion into a video clip, as the promotions server's operator would by uploading one. */
    public void makeVideo(int id) {
        synchronized (store) {
            for (JsonObject a : store.ads) {
                if (a.get("id").getAsInt() == id) a.addProperty("asset_type", "video");
            }
        }
    }

    /** Ends a promotion, as the promotions server's operator would: it is served no more. */
    public void withdrawPromotion(int id) {
        synchronized (store) {
            store.ads.removeIf(a -> a.get("id").getAsInt() == id);
        }
    }

    /** How many views ("reach") or clicks ("action") the promotions server counted for this promotion. */
    public int promotionCount(int id, String what) {
        synchronized (store) {
            for (JsonObject a : store.ads) {
                if (a.get("id").getAsInt() == id) return a.has(what) ? a.get(what).getAsInt() : 0;
            }
            return 0;
        }
    }

    /** How many times users acted on this notification (followed its link). */
    public int notificationActions(int id) {
        synchronized (store) {
            for (JsonObject n : store.notifications) {
                if (n.get("notification_id").getAsInt() == id) return n.has("action") ? n.get("action").getAsInt() : 0;
            }
            return 0;
        }
    }

    /** The loan requests recorded (POST v1/loan-request), oldest first, each as its JSON. */
    public List<String> loanRequests() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject l : store.loans) out.add(l.toString());
            return out;
        }
    }

    /** What the device with this id last reported in its heartbeat (form fields), or null. */
    public Map<String, String> device(String deviceId) {
        if (store == null) return null;
        synchronized (store) {
            JsonObject d = store.devices.get(deviceId);
            if (d == null) return null;
            Map<String, String> out = new LinkedHashMap<>();
            d.entrySet().forEach(e -> out.put(e.getKey(), e.getValue().getAsString()));
            return out;
        }
    }

    private void on(String method, String template, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(template.substring(last)));
        routes.add(new Route(method, Pattern.compile(re.toString()), names, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            byte[] body = ex.getRequestBody().readAllBytes();
            Call call = new Call(ex.getRequestMethod().toUpperCase(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), body, url());
            Call.Reply reply;
            try {
                reply = dispatch(call);
            } catch (Call.ApiError e) {
                reply = Call.Reply.json(e.status, e.toJson());
            } catch (NumberFormatException | DateTimeException | IllegalStateException | UnsupportedOperationException e) {
                reply = Call.Reply.json(400, new Call.ApiError(400, "ValidationError", "Malformed request: " + e.getMessage(),
                        "Permintaan tidak valid").toJson());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Call.Reply.json(500, new Call.ApiError(500, "ServerError", "Internal server error",
                        "Terjadi kesalahan pada server").toJson());
            }
            if (verbose) System.out.println(call.method + " " + ex.getRequestURI() + " -> " + reply.status());
            byte[] out = reply.raw() != null ? reply.raw() : GSON.toJson(reply.body()).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.status(), out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Call.Reply dispatch(Call call) {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern().matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method().equals(call.method)) continue;
            for (int i = 0; i < r.names().size(); i++) {
                call.vars.put(r.names().get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            Object out;
            synchronized (store) {
                out = r.handler().handle(call);
            }
            return out instanceof Call.Reply reply ? reply : Call.Reply.json(200, (JsonElement) out);
        }
        if (pathKnown) throw new Call.ApiError(405, "MethodNotAllowed", "Method not allowed", "Metode tidak diizinkan");
        throw new Call.ApiError(404, "NotFound", "No such endpoint: " + call.path, "Endpoint tidak ditemukan");
    }

    /** Starts the stand-in on the port given (default 8091) and prints its URL; runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        StandInServer server = new StandInServer(port);
        server.verbose = true;
        server.start();
        System.out.println(server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
