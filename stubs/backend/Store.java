// Stand-in backend: the in-memory state behind StandInServer (users, tokens, catalogues, per-user
// favourites, vouchers, points, routes, OTPs), seeded from seed.json, plus the JSON helpers the
// handlers share (answer envelopes, paging meta/links, dates, distances).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A bearer token: kind is "anonymous", "user" or "client" (fishy OAuth); userId only for "user". */
    record Session(String kind, String userId, long expiresAt) {
    }

    final JsonObject keys;
    final JsonObject settings;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Session> tokens = new HashMap<>();
    final List<JsonObject> products, appVersions, cctvs, wifiCities, hotspots, promoCategories, promotions,
            rewardCategories, merchants, rewards, topics, notifications, ads, games, beacons, places;
    final Map<String, JsonObject> webCodes = new LinkedHashMap<>();

    final Map<String, Set<Long>> cctvFavourites = new HashMap<>();
    final Map<String, Deque<Long>> cctvViewed = new HashMap<>();
    final Map<String, Set<String>> rewardFavourites = new HashMap<>();
    final Map<String, Set<Integer>> readNotifications = new HashMap<>();
    final Map<String, Set<Integer>> enabledTopics = new HashMap<>();
    final List<JsonObject> vouchers = new ArrayList<>();
    final List<JsonObject> pointHistory = new ArrayList<>();
    final List<JsonObject> routes = new ArrayList<>();
    final List<JsonObject> webLinks = new ArrayList<>();
    final List<JsonObject> loans = new ArrayList<>();
    final List<JsonObject> purchases = new ArrayList<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, JsonObject> otps = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>();
    final Set<String> verifiedMsisdns = new HashSet<>();
    final Map<String, String> macByIp = new HashMap<>();
    final Map<String, String> boosts = new HashMap<>();
    /** MAC address -> id of the user signed in to the hotspot from that device. */
    final Map<String, String> hotspotLogins = new HashMap<>();
    final Map<String, String> passwordResets = new HashMap<>();
    final Map<String, String> emailVerifications = new HashMap<>();
    final Map<String, Object[]> avatars = new HashMap<>();
    private long seq = 1000;

    Store(JsonObject seed) {
        keys = seed.getAsJsonObject("keys");
        settings = seed.getAsJsonObject("settings");
        products = list(seed, "products");
        appVersions = list(seed, "app_versions");
        cctvs = list(seed, "cctvs");
        wifiCities = list(seed, "wifi_cities");
        hotspots = list(seed, "wifi_hotspots");
        promoCategories = list(seed, "promotion_categories");
        promotions = list(seed, "promotions");
        rewardCategories = list(seed, "reward_categories");
        merchants = list(seed, "merchants");
        rewards = list(seed, "rewards");
        topics = list(seed, "notification_topics");
        notifications = list(seed, "notifications");
        ads = list(seed, "ads");
        games = list(seed, "games");
        beacons = list(seed, "beacons");
        places = list(seed, "places");
        routes.addAll(list(seed, "routes"));
        vouchers.addAll(list(seed, "vouchers"));
        // the hotspots' routers: which device (MAC) holds which address
        for (JsonObject h : hotspots) {
            for (JsonObject lease : list(h, "clients")) macByIp.put(lease.get("ip").getAsString(), lease.get("mac").getAsString());
            h.remove("clients");
        }
        for (JsonObject w : list(seed, "web_codes")) webCodes.put(w.get("code").getAsString(), w);
        webLinks.addAll(list(seed, "web_links"));
        for (JsonObject u : list(seed, "users")) {
            users.put(u.get("id").getAsString(), u);
            if (!u.has("provider")) u.addProperty("provider", "email");
            if (u.has("subscription")) u.addProperty("account_status", "premium");
        }
    }

    /** Reads seed.json from the class path (backend/seed.json), else from -Dcyvaren.seed, else from the file next to
     *  this class's source (stubs/backend/seed.json, found from the working directory or the classes folder). */
    static JsonObject readSeed(String serverUrl) {
        String text = null;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (text == null) {
            List<Path> candidates = new ArrayList<>();
            String prop = System.getProperty("cyvaren.seed");
            if (prop != null) candidates.add(Path.of(prop));
            candidates.add(Path.of("stubs", "backend", "seed.json"));
            candidates.add(Path.of("backend", "seed.json"));
            try {
                Path classes = Path.of(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                for (Path p = classes; p != null; p = p.getParent()) candidates.add(p.resolve("stubs/backend/seed.json"));
            } catch (URISyntaxException | RuntimeException ignored) {
                // no code source: the other candidates decide
            }
            for (Path p : candidates) {
                if (Files.isRegularFile(p)) {
                    try {
                        text = Files.readString(p);
                        break;
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            }
        }
        if (text == null) throw new IllegalStateException("seed.json not found (class path, -Dcyvaren.seed, stubs/backend/)");
        return JsonParser.parseString(text.replace("{server}", serverUrl)).getAsJsonObject();
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(key);
        if (a != null) a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    // ---- ids, tokens, time ------------------------------------------------------------------

    synchronized long nextId() {
        return ++seq;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    String issue(String kind, String userId, long ttlSeconds) {
        String token = kind.charAt(0) + "." + randomHex(20);
        long exp = ttlSeconds <= 0 ? Long.MAX_VALUE : System.currentTimeMillis() + ttlSeconds * 1000;
        tokens.put(token, new Session(kind, userId, exp));
        return token;
    }

    Session session(String token) {
        if (token == null) return null;
        Session s = tokens.get(token);
        if (s != null && s.expiresAt() < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return s;
    }

    void dropTokensOf(String userId) {
        tokens.values().removeIf(s -> userId.equals(s.userId()));
    }

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(TIME);
    }

    static LocalDateTime time(String s) {
        return s == null ? null : LocalDateTime.parse(s.length() == 10 ? s + " 00:00:00" : s, TIME);
    }

    static boolean ended(JsonObject o) {
        LocalDateTime end = time(str(o, "ended_at"));
        return end != null && end.isBefore(LocalDateTime.now(ZoneOffset.UTC));
    }

    int setting(String key) {
        return settings.get(key).getAsInt();
    }

    // ---- users ------------------------------------------------------------------------------

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users.values()) if (email.equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    JsonObject userByMsisdn(String msisdn) {
        String m = normalizeMsisdn(msisdn);
        if (m == null) return null;
        for (JsonObject u : users.values()) if (m.equals(str(u, "msisdn"))) return u;
        return null;
    }

    JsonObject userByReferral(String code) {
        if (code == null) return null;
        for (JsonObject u : users.values()) if (code.equalsIgnoreCase(str(u, "referral_code"))) return u;
        return null;
    }

    /** 08xx / +628xx / 628xx all become 628xx; anything that is not 8-15 digits is null. */
    static String normalizeMsisdn(String msisdn) {
        if (msisdn == null) return null;
        String d = msisdn.replaceAll("[\\s\\-+]", "");
        if (d.startsWith("0")) d = "62" + d.substring(1);
        return d.matches("\\d{8,15}") ? d : null;
    }

    boolean isPremium(JsonObject user) {
        if (user == null || !user.has("subscription") || user.get("subscription").isJsonNull()) return false;
        JsonObject sub = user.getAsJsonObject("subscription");
        LocalDateTime exp = time(str(sub, "expires_date"));
        return "active".equals(str(sub, "status")) && (exp == null || exp.isAfter(LocalDateTime.now(ZoneOffset.UTC)));
    }

    int points(JsonObject user) {
        return user.has("points") ? user.get("points").getAsInt() : 0;
    }

    /** Adds (amount > 0, "plus") or takes (amount < 0, "minus") points and writes the history row. */
    void addPoints(JsonObject user, int amount, String sourceType) {
        user.addProperty("points", points(user) + amount);
        JsonObject h = new JsonObject();
        h.addProperty("id", nextId());
        h.addProperty("user_id", str(user, "id"));
        h.addProperty("amount", Math.abs(amount));
        h.addProperty("type", amount >= 0 ? "plus" : "minus");
        h.addProperty("source_type", sourceType);
        h.addProperty("created_at", now());
        pointHistory.add(0, h);
    }

    <T> Set<T> setOf(Map<String, Set<T>> m, String userId) {
        return m.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    Deque<Long> viewedOf(String userId) {
        return cctvViewed.computeIfAbsent(userId, k -> new ArrayDeque<>());
    }

    Set<Integer> topicsOf(String userId) {
        return enabledTopics.computeIfAbsent(userId, k -> {
            Set<Integer> s = new HashSet<>();
            for (JsonObject t : topics) if (t.get("default").getAsBoolean()) s.add(t.get("id").getAsInt());
            return s;
        });
    }

    void removeUser(String userId) {
        users.remove(userId);
        dropTokensOf(userId);
        cctvFavourites.remove(userId);
        cctvViewed.remove(userId);
        rewardFavourites.remove(userId);
        readNotifications.remove(userId);
        enabledTopics.remove(userId);
        avatars.remove(userId);
        vouchers.removeIf(v -> userId.equals(str(v, "user_id")));
        pointHistory.removeIf(v -> userId.equals(str(v, "user_id")));
        routes.removeIf(v -> userId.equals(str(v, "user_id")));
        webLinks.removeIf(v -> userId.equals(str(v, "user_id")));
    }

    static JsonObject byId(List<JsonObject> list, String id) {
        if (id == null) return null;
        for (JsonObject o : list) if (id.equals(str(o, "id"))) return o;
        return null;
    }

    // ---- JSON helpers -----------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? Double.NaN : e.getAsDouble();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** Copies the named members (missing ones become JSON null). */
    static JsonObject pick(JsonObject src, String... names) {
        JsonObject o = new JsonObject();
        for (String n : names) o.add(n, src.has(n) ? src.get(n).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    static boolean contains(String hay, String needle) {
        return needle == null || (hay != null && hay.toLowerCase().contains(needle.toLowerCase()));
    }

    /** Kilometres between two points (haversine). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The main API's success envelope: BaseResponse {status, code, point_rewards} + data. */
    static JsonObject ok(JsonElement data) {
        return ok(data, null, null);
    }

    static JsonObject ok(JsonElement data, String pointsEn, String pointsId) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("code", 200);
        if (pointsEn == null) {
            o.add("point_rewards", JsonNull.INSTANCE);
        } else {
            JsonObject msg = new JsonObject();
            msg.addProperty("en", pointsEn);
            msg.addProperty("id", pointsId);
            JsonObject pr = new JsonObject();
            pr.add("message", msg);
            o.add("point_rewards", pr);
        }
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** One page of items as {data, meta, links}; page counts from 1, meta/links as the paging DTOs read them. */
    static <T> JsonObject page(Call c, List<T> all, int page, int limit, Function<T, JsonElement> view) {
        if (limit <= 0) limit = 10;
        if (page <= 0) page = 1;
        int total = all.size();
        int last = Math.max(1, (total + limit - 1) / limit);
        int from = (page - 1) * limit;
        int to = Math.min(total, from + limit);
        JsonArray data = new JsonArray();
        for (int i = from; i < to; i++) data.add(view.apply(all.get(i)));
        String path = c.base + c.path;
        JsonObject meta = new JsonObject();
        meta.addProperty("path", path);
        meta.addProperty("per_page", limit);
        meta.addProperty("total", total);
        meta.addProperty("last_page", last);
        meta.addProperty("from", from < to ? from + 1 : 0);
        meta.addProperty("to", from < to ? to : 0);
        meta.addProperty("current_page", page);
        meta.add("how_to_use_url", JsonNull.INSTANCE);
        JsonArray pageLinks = new JsonArray();
        for (int i = 1; i <= last; i++) {
            JsonObject l = new JsonObject();
            l.addProperty("url", path + "?limit=" + limit + "&page=" + i);
            l.addProperty("label", String.valueOf(i));
            l.addProperty("active", i == page);
            pageLinks.add(l);
        }
        meta.add("links", pageLinks);
        JsonObject links = new JsonObject();
        String fmt = path + "?limit=" + limit + "&page=";
        links.addProperty("first", fmt + 1);
        links.addProperty("last", fmt + last);
        links.add("prev", page > 1 ? new com.google.gson.JsonPrimitive(fmt + (page - 1)) : JsonNull.INSTANCE);
        links.add("next", page < last ? new com.google.gson.JsonPrimitive(fmt + (page + 1)) : JsonNull.INSTANCE);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("meta", meta);
        o.add("links", links);
        return o;
    }

    /** A paged main-API answer: BaseResponse fields + {data, meta, links}. */
    static JsonObject okPage(JsonObject paged) {
        JsonObject o = ok(paged.get("data"));
        o.add("meta", paged.get("meta"));
        o.add("links", paged.get("links"));
        return o;
    }
}
