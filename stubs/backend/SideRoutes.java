// Stand-in backend: the three smaller services the app calls besides its main API — the device API
// (app.api.DeviceApi, <server>/device/), the Google Maps web API (app.api.MapsApi, <server>/maps/:
// directions and geocoding over the seed places) and the ads/promotions server "fishy"
// (app.data.source.PromotionApi and AuthApi, <server>/fishy/: OAuth client token, ads, games,
// beacons) — plus the placeholder media files the seed's image and stream URLs point at.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static backend.Call.ApiError;
import static backend.Store.byId;
import static backend.Store.contains;
import static backend.Store.km;
import static backend.Store.num;
import static backend.Store.page;
import static backend.Store.pick;
import static backend.Store.str;

/**
 * Serves the device, Maps and fishy routes from the shared Store, using its keys, places, ads,
 * games, beacons and devices. Handlers also update counters held on the seed objects: device
 * heartbeats, ad served, reach and action counts, and game plays. Each fishy route except
 * oauth/token first calls client, which needs a bearer token of kind client that clientToken
 * issued. Ad and game views build asset URLs under the base URL's /media path, and media answers
 * those with fixed placeholder bytes.
 */
final class SideRoutes {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private final Store st;

    SideRoutes(Store st) {
        this.st = st;
    }

    void register(StandInServer.Router r) {
        r.on("POST", "/device/users/devices", this::registerDevice);
        r.on("GET", "/maps/directions/json", this::directions);
        r.on("GET", "/maps/geocode/json", this::geocode);
        r.on("POST", "/fishy/oauth/token", this::clientToken);
        r.on("GET", "/fishy/api/v1/promotion", this::servePromotion);
        r.on("GET", "/fishy/api/v1/promotions", this::promotionList);
        r.on("GET", "/fishy/api/v1/promotions/{id}", c -> fishy(adView(ad(c), c.base)));
        r.on("POST", "/fishy/api/v1/promotions/{id}/reach", c -> count(c, "reach"));
        r.on("POST", "/fishy/api/v1/promotions/{id}/action", c -> count(c, "action"));
        r.on("POST", "/fishy/api/v1/games/{id}/action", this::gameAction);
        r.on("GET", "/fishy/api/v1/games", this::gameList);
        r.on("GET", "/fishy/api/v1/beacons/detail", this::beacon);
        r.on("GET", "/media/{file}", this::media);
    }

    // ---- device API ---------------------------------------------------------------------------

    private Object registerDevice(Call c) {
        String auth = c.header("Authorization");
        String key = st.keys.get("device_key").getAsString();
        if (auth == null || !(auth.equals(key) || auth.equals("Bearer " + key))) throw ApiError.unauthenticated();
        if (c.form().isEmpty()) throw ApiError.required("device_id");
        JsonObject d = new JsonObject();
        c.form().forEach(d::addProperty);
        d.addProperty("last_seen", Store.now());
        String deviceId = c.f("deviceId") != null ? c.f("deviceId") : c.f("device_id") != null ? c.f("device_id") : "anon-" + st.nextId();
        JsonObject before = st.devices.get(deviceId);
        d.addProperty("heartbeats", before == null ? 1 : before.get("heartbeats").getAsInt() + 1);
        st.devices.put(deviceId, d);
        return Store.ok(null);
    }

    // ---- Google Maps web API ------------------------------------------------------------------

    private static JsonObject mapsStatus(String status, String message) {
        JsonObject o = new JsonObject();
        o.add("results", new JsonArray());
        o.add("routes", new JsonArray());
        o.addProperty("status", status);
        if (message != null) o.addProperty("error_message", message);
        return o;
    }

    /** "lat,lng" or the name / address of a seed place; null when neither. */
    private double[] point(String s) {
        if (s == null) return null;
        String[] parts = s.split(",");
        if (parts.length == 2) {
            try {
                return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
            } catch (NumberFormatException ignored) {
                // a place name with a comma: look it up below
            }
        }
        JsonObject p = placeNamed(s);
        return p == null ? null : new double[]{num(p, "lat"), num(p, "lng")};
    }

    private JsonObject placeNamed(String s) {
        for (JsonObject p : st.places) {
            if (contains(str(p, "name"), s) || contains(str(p, "formatted_address"), s) || contains(s, str(p, "name"))) return p;
        }
        return null;
    }

    private Object directions(Call c) {
        // Google rejects an unknown key, but this handler accepts any non-null key value and never
        // compares it with maps_key, unlike geocode.
        if (c.q("key") == null) return mapsStatus("REQUEST_DENIED", "You must use an API key to authenticate each request.");
        String mode = c.q("mode") == null ? "driving" : c.q("mode").toLowerCase();
        // Each mode uses one fixed speed, unlike Google, which times routes from real road and
        // transit data. For a 6 km driving trip this gives 6/30*60 = 12 "mins" and a value of 720
        // seconds.
        double kmh = switch (mode) {
            case "driving" -> 30;
            case "walking" -> 5;
            case "bicycling" -> 15;
            case "transit" -> 20;
            default -> -1;
        };
        if (kmh < 0) return mapsStatus("INVALID_REQUEST", "Invalid mode: " + mode);
        double[] from = point(c.q("origin")), to = point(c.q("destination"));
        // Google also returns geocoded_waypoints and more route fields; this reply carries only
        // routes and status.
        if (from == null || to == null) return mapsStatus("NOT_FOUND", null);
        JsonArray steps = new JsonArray();
        List<double[]> all = new ArrayList<>();
        // Google follows roads; here the leg is always the straight line from origin to
        // destination, cut into three equal steps by lerp, with four points in the overview
        // polyline.
        int n = 3;
        for (int i = 0; i < n; i++) {
            double[] a = lerp(from, to, (double) i / n), b = lerp(from, to, (double) (i + 1) / n);
            JsonObject step = new JsonObject();
            step.add("polyline", polyline(List.of(a, b)));
            step.add("start_location", latLng(a));
            step.add("end_location", latLng(b));
            steps.add(step);
            if (i == 0) all.add(a);
            all.add(b);
        }
        double distance = km(from[0], from[1], to[0], to[1]);
        JsonObject leg = new JsonObject();
        leg.add("steps", steps);
        leg.add("distance", textValue(String.format("%.1f km", distance), Math.round(distance * 1000)));
        leg.add("duration", textValue(Math.max(1, Math.round(distance / kmh * 60)) + " mins", Math.round(distance / kmh * 3600)));
        leg.add("start_location", latLng(from));
        leg.add("end_location", latLng(to));
        JsonObject route = new JsonObject();
        JsonArray legs = new JsonArray();
        legs.add(leg);
        route.add("legs", legs);
        route.add("overview_polyline", polyline(all));
        // Google puts a road name in summary; here it is the travel mode, such as "driving".
        route.addProperty("summary", mode);
        JsonObject o = new JsonObject();
        JsonArray routes = new JsonArray();
        routes.add(route);
        o.add("routes", routes);
        o.addProperty("status", "OK");
        return o;
    }

    private static double[] lerp(double[] a, double[] b, double t) {
        return new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t};
    }

    private static JsonObject latLng(double[] p) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", p[0]);
        o.addProperty("lng", p[1]);
        return o;
    }

    private static JsonObject textValue(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    /** {points} in Google's encoded polyline format. */
    private static JsonObject polyline(List<double[]> pts) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : pts) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encode(lat - lastLat, sb);
            encode(lng - lastLng, sb);
            lastLat = lat;
            lastLng = lng;
        }
        JsonObject o = new JsonObject();
        o.addProperty("points", sb.toString());
        return o;
    }

    private static void encode(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }

    private Object geocode(Call c) {
        if (!st.keys.get("maps_key").getAsString().equals(c.q("key"))) {
            return mapsStatus("REQUEST_DENIED", "The provided API key is invalid.");
        }
        List<JsonObject> hits = new ArrayList<>();
        if (c.q("latlng") != null) {
            double[] p = point(c.q("latlng"));
            if (p == null) return mapsStatus("INVALID_REQUEST", "Invalid latlng");
            // Reverse geocoding here returns at most one result: the seed place nearest to the
            // point, and only if it lies within 25 km. Google returns several results for any
            // location.
            JsonObject best = st.places.stream()
                    .min(Comparator.comparingDouble(x -> km(p[0], p[1], num(x, "lat"), num(x, "lng")))).orElse(null);
            if (best != null && km(p[0], p[1], num(best, "lat"), num(best, "lng")) <= 25) hits.add(best);
        } else if (c.q("address") != null) {
            for (JsonObject x : st.places) {
                // Address lookup is a contains match on each seed place's name or
                // formatted_address, not Google's search over real addresses, so an unknown
                // address gives ZERO_RESULTS.
                if (contains(str(x, "name"), c.q("address")) || contains(str(x, "formatted_address"), c.q("address"))) hits.add(x);
            }
        } else {
            return mapsStatus("INVALID_REQUEST", "Missing latlng or address");
        }
        JsonArray results = new JsonArray();
        for (JsonObject x : hits) results.add(placeResult(x));
        JsonObject o = new JsonObject();
        o.add("results", results);
        o.addProperty("status", hits.isEmpty() ? "ZERO_RESULTS" : "OK");
        return o;
    }

    private static JsonObject placeResult(JsonObject p) {
        JsonObject o = pick(p, "formatted_address", "place_id");
        JsonArray types = new JsonArray();
        types.add("point_of_interest");
        o.add("types", types);
        JsonArray comps = new JsonArray();
        String[][] parts = {{"route", "route"}, {"district", "administrative_area_level_3"}, {"city", "administrative_area_level_2"},
                {"province", "administrative_area_level_1"}, {"postal_code", "postal_code"}};
        for (String[] part : parts) {
            if (str(p, part[0]) == null) continue;
            comps.add(component(str(p, part[0]), str(p, part[0]), part[1]));
        }
        // The country component is always Indonesia, whatever the coordinates. The long and short
        // names of the other components are the same seed string.
        comps.add(component("Indonesia", "ID", "country"));
        o.add("address_components", comps);
        double lat = num(p, "lat"), lng = num(p, "lng");
        JsonObject box = new JsonObject();
        // The viewport and bounds are always a fixed box of 0.005 degrees around the point, not
        // the place's real extent.
        box.add("northeast", latLng(new double[]{lat + 0.005, lng + 0.005}));
        box.add("southwest", latLng(new double[]{lat - 0.005, lng - 0.005}));
        JsonObject geometry = new JsonObject();
        geometry.add("location", latLng(new double[]{lat, lng}));
        geometry.addProperty("location_type", "GEOMETRIC_CENTER");
        geometry.add("viewport", box);
        geometry.add("bounds", box.deepCopy());
        o.add("geometry", geometry);
        return o;
    }

    private static JsonObject component(String longName, String shortName, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("long_name", longName);
        o.addProperty("short_name", shortName);
        JsonArray types = new JsonArray();
        types.add(type);
        if (type.startsWith("administrative") || type.equals("country")) types.add("political");
        o.add("types", types);
        return o;
    }

    // ---- fishy: OAuth client token, ads, games, beacons ---------------------------------------

    private Object clientToken(Call c) {
        String grant = c.s("grant_type");
        if (!"client_credentials".equals(grant)) {
            ApiError e = new ApiError(400, "unsupported_grant_type", "Only client_credentials is supported", "Hanya client_credentials yang didukung");
            throw e;
        }
        if (!st.keys.get("fishy_client_id").getAsString().equals(c.s("client_id"))
                || !st.keys.get("fishy_client_secret").getAsString().equals(c.s("client_secret"))) {
            throw new ApiError(401, "invalid_client", "Client authentication failed", "Autentikasi klien gagal");
        }
        int ttl = st.setting("fishy_token_seconds");
        JsonObject o = new JsonObject();
        o.addProperty("access_token", st.issue("client", null, ttl));
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", ttl);
        return o;
    }

    /** Every fishy API call needs the bearer token from oauth/token. */
    private void client(Call c) {
        Store.Session s = st.session(c.bearer());
        if (s == null || !"client".equals(s.kind())) {
            throw new ApiError(401, "Unauthenticated", "Missing or expired client token", "Token klien tidak ada atau kedaluwarsa");
        }
    }

    private static JsonObject fishy(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("meta", JsonNull.INSTANCE);
        o.add("links", JsonNull.INSTANCE);
        o.add("data", data);
        o.addProperty("code", 200);
        o.addProperty("message", "OK");
        return o;
    }

    private JsonObject ad(Call c) {
        client(c);
        JsonObject a = byId(st.ads, c.var("id"));
        if (a == null) throw ApiError.notFound();
        return a;
    }

    static JsonObject adView(JsonObject a, String base) {
        JsonObject o = pick(a, "id", "type", "title", "url", "asset_type", "orientation", "skippable_after", "latitude", "longitude");
        String aid = str(a, "id");
        boolean video = "video".equals(str(a, "asset_type"));
        o.addProperty("asset_url", base + "/media/ad-" + aid + (video ? ".mp4" : ".jpg"));
        o.addProperty("thumbnail_url", base + "/media/ad-" + aid + "-thumb.jpg");
        o.addProperty("shareable_url", base + "/share/ads/" + aid);
        o.addProperty("description", str(a, "title"));
        o.addProperty("category_name", str(a, "category"));
        JsonArray cats = new JsonArray();
        JsonObject cat = new JsonObject();
        cat.addProperty("id", Math.abs(String.valueOf(str(a, "category")).hashCode() % 1000));
        cat.addProperty("name", str(a, "category"));
        cat.add("created_at", JsonNull.INSTANCE);
        cat.add("updated_at", JsonNull.INSTANCE);
        cats.add(cat);
        o.add("categories", cats);
        o.addProperty("force_to_url", a.has("force_to_url") && a.get("force_to_url").getAsBoolean());
        o.addProperty("favorite", false);
        o.add("address", JsonNull.INSTANCE);
        o.addProperty("started_at", "2024-01-01 00:00:00");
        o.addProperty("ended_at", "2099-12-31 23:59:59");
        o.addProperty("created_at", "2024-01-01 00:00:00");
        return o;
    }

    private List<JsonObject> adsFor(Call c) {
        String type = c.q("type"), beacon = c.q("beacon_id");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject a : st.ads) {
            if (type != null && !type.equals(str(a, "type"))) continue;
            // a beacon's own banners only near it; the others everywhere
            if (!java.util.Objects.equals(beacon == null || beacon.isEmpty() ? null : beacon, str(a, "beacon_id"))) continue;
            hits.add(a);
        }
        double lat = c.qd("latitude"), lng = c.qd("longitude");
        if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            hits.sort(Comparator.comparingDouble(a -> a.has("latitude") ? km(lat, lng, num(a, "latitude"), num(a, "longitude")) : 1e9));
        }
        return hits;
    }

    private Object servePromotion(Call c) {
        client(c);
        if (c.q("type") == null) throw ApiError.required("type");
        List<JsonObject> hits = adsFor(c);
        if (hits.isEmpty()) throw new ApiError(404, "NoFill", "No ad for this placement", "Tidak ada iklan untuk slot ini");
        JsonObject chosen = hits.stream().min(Comparator.comparingInt(a -> a.has("served") ? a.get("served").getAsInt() : 0)).get();
        chosen.addProperty("served", chosen.has("served") ? chosen.get("served").getAsInt() + 1 : 1);
        return fishy(adView(chosen, c.base));
    }

    private Object promotionList(Call c) {
        client(c);
        JsonObject paged = page(c, adsFor(c), c.qi("page", 1), c.qi("limit", 10), a -> adView(a, c.base));
        JsonObject o = fishy(paged.get("data"));
        o.add("meta", paged.get("meta"));
        o.add("links", paged.get("links"));
        return o;
    }

    private Object count(Call c, String what) {
        JsonObject a = ad(c);
        a.addProperty(what, a.has(what) ? a.get(what).getAsInt() + 1 : 1);
        return fishy(adView(a, c.base));
    }

    private JsonObject gameView(JsonObject g, String base) {
        JsonObject o = pick(g, "id", "type", "title", "description");
        o.addProperty("game_url", base + "/media/game-" + str(g, "id") + ".html");
        o.addProperty("asset_url", base + "/media/game-" + str(g, "id") + ".png");
        return o;
    }

    private Object gameAction(Call c) {
        client(c);
        JsonObject g = byId(st.games, c.var("id"));
        if (g == null) throw ApiError.notFound();
        g.addProperty("plays", g.has("plays") ? g.get("plays").getAsInt() + 1 : 1);
        JsonObject v = gameView(g, c.base);
        JsonObject o = pick(v, "id", "type", "title", "description", "asset_url");
        o.addProperty("url", str(v, "game_url"));
        o.addProperty("asset_type", "html");
        o.addProperty("force_to_url", true);
        return fishy(o);
    }

    private Object gameList(Call c) {
        client(c);
        JsonObject paged = page(c, st.games, c.qi("page", 1), c.qi("limit", 10), g -> gameView(g, c.base));
        JsonObject o = fishy(paged.get("data"));
        o.add("meta", paged.get("meta"));
        o.add("links", paged.get("links"));
        return o;
    }

    private Object beacon(Call c) {
        client(c);
        String uuid = c.q("uuid"), major = c.q("major"), minor = c.q("minor");
        if (uuid == null || major == null || minor == null) throw ApiError.required(uuid == null ? "uuid" : major == null ? "major" : "minor");
        for (JsonObject b : st.beacons) {
            if (uuid.equalsIgnoreCase(str(b, "uuid")) && major.equals(str(b, "major")) && minor.equals(str(b, "minor"))) {
                return fishy(b.deepCopy());
            }
        }
        throw ApiError.notFound();
    }

    // ---- placeholder media --------------------------------------------------------------------

    private Object media(Call c) {
        String f = c.var("file");
        if (f.endsWith(".png") || f.endsWith(".jpg")) return Call.Reply.bytes(PNG, "image/png");
        // The CCTV playlist lists no segments, so a player loads it but gets no video.
        if (f.endsWith(".m3u8") && f.startsWith("cctv-")) {
            String m3u8 = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n";
            return Call.Reply.bytes(m3u8.getBytes(StandardCharsets.UTF_8), "application/vnd.apple.mpegurl");
        }
        if (f.endsWith(".mp4") && f.startsWith("ad-")) return Call.Reply.bytes(silence(), "audio/wav");
        if (f.endsWith(".html") && (f.startsWith("game-") || f.startsWith("page-"))) {
            String html = "<!doctype html><title>" + f + "</title><p>" + (f.startsWith("game-") ? "game" : "page") + " placeholder</p>";
            return Call.Reply.bytes(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
        throw ApiError.notFound();
    }

    /**
     * A video ad's clip. With no video encoder here, the stand-in serves one second of silent
     * 8 kHz mono PCM in a WAV container, which a player opens and plays like any other clip.
     */
    private static byte[] silence() {
        int data = 16000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        return b.array();
    }
}
