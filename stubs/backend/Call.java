// Stand-in backend: one HTTP request as the handlers of StandInServer see it (query, path variables,
// JSON / form / multipart body, bearer token), the reply they give and the ApiError they throw.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {
    final String method;
    final String path;
    final String base;
    final Map<String, String> query;
    final Map<String, String> vars = new LinkedHashMap<>();
    final Headers headers;
    final byte[] body;
    private JsonObject json;
    private Map<String, String> form;

    Call(String method, String path, String rawQuery, Headers headers, byte[] body, String base) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.base = base;
        this.query = decodePairs(rawQuery);
    }

    /** Query value, null when absent or blank. */
    String q(String key) {
        String v = query.get(key);
        return v == null || v.isBlank() ? null : v.trim();
    }

    int qi(String key, int def) {
        String v = q(key);
        if (v == null) return def;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "ValidationError", key + " must be a number", key + " harus berupa angka");
        }
    }

    /** Query coordinate; NaN when absent, blank, or "null". */
    double qd(String key) {
        String v = q(key);
        if (v == null || v.equals("null")) return Double.NaN;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "ValidationError", key + " must be a number", key + " harus berupa angka");
        }
    }

    String var(String name) {
        return vars.get(name);
    }

    long varLong(String name) {
        try {
            return Long.parseLong(vars.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.notFound();
        }
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    String bearer() {
        String a = header("Authorization");
        if (a == null) return null;
        a = a.trim();
        return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
    }

    String contentType() {
        String t = header("Content-Type");
        return t == null ? "" : t.toLowerCase();
    }

    /** JSON body as an object (empty when there is no body); 400 when it is not a JSON object. */
    JsonObject json() {
        // The parsed body is cached on first use. A form-encoded body comes back as an object of
        // string members, so s() and required() also read form fields. Any JSON that is not an
        // object, such as an array or a bare string, is answered with 400 rather than handled.
        if (json == null) {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) {
                json = new JsonObject();
            } else if (contentType().contains("x-www-form-urlencoded")) {
                json = new JsonObject();
                form().forEach(json::addProperty);
            } else {
                try {
                    JsonElement e = JsonParser.parseString(s);
                    if (!e.isJsonObject()) throw new IllegalStateException();
                    json = e.getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError(400, "BadRequest", "Malformed JSON body", "Format JSON tidak valid");
                }
            }
        }
        return json;
    }

    /** String member of the JSON body, null when absent, JSON null or blank. */
    String s(String key) {
        JsonElement e = json().get(key);
        if (e == null || e instanceof JsonNull) return null;
        String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return v.isBlank() ? null : v.trim();
    }

    String required(String key) {
        String v = s(key);
        if (v == null) throw ApiError.required(key);
        return v;
    }

    Map<String, String> form() {
        if (form == null) form = decodePairs(new String(body, StandardCharsets.UTF_8));
        return form;
    }

    String f(String key) {
        String v = form().get(key);
        return v == null || v.isBlank() ? null : v.trim();
    }

    /** The first multipart part carrying a file: {name, filename, type, bytes}; null when none. */
    Object[] filePart() {
        // A minimal multipart reader. It reads the boundary from the header with a plain text
        // search and returns only the first part whose headers carry filename="…". It expects CRLF
        // right after each delimiter and a blank CRLF line before the part body, and it drops the
        // two bytes before the next delimiter. Parts without a filename, nested multiparts and
        // transfer encodings are never decoded.
        String ct = header("Content-Type");
        if (ct == null || !ct.toLowerCase().startsWith("multipart/")) return null;
        int b = ct.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.ISO_8859_1);
            String filename = between(head, "filename=\"", "\"");
            if (filename != null) {
                String name = between(head, "name=\"", "\"");
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(body, headEnd + 4, Math.max(0, next - 2 - (headEnd + 4)));
                return new Object[]{name, filename, type, out.toByteArray()};
            }
            pos = next;
        }
        return null;
    }

    private static String between(String s, String open, String close) {
        int i = s.indexOf(open);
        if (i < 0) return null;
        int j = s.indexOf(close, i + open.length());
        return j < 0 ? null : s.substring(i + open.length(), j);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> decodePairs(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** A handler's answer: JSON (body) or raw bytes (raw + type). */
    record Reply(int status, JsonElement body, byte[] raw, String type) {
        static Reply json(int status, JsonElement body) {
            return new Reply(status, body, null, "application/json; charset=utf-8");
        }

        static Reply bytes(byte[] raw, String type) {
            return new Reply(200, null, raw, type);
        }
    }

    /** The error answer, sent as the app's top-level ApiError {name, message, status, code, data, error_localized}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String name;
        final String en;
        final String id;
        JsonObject data;

        ApiError(int status, String name, String en, String id) {
            super(name + ": " + en);
            this.status = status;
            this.name = name;
            this.en = en;
            this.id = id;
        }

        ApiError with(JsonObject data) {
            this.data = data;
            return this;
        }

        static ApiError notFound() {
            return new ApiError(404, "NotFound", "Data not found", "Data tidak ditemukan");
        }

        static ApiError unauthenticated() {
            return new ApiError(401, "Unauthenticated", "Please sign in first", "Silakan masuk terlebih dahulu");
        }

        static ApiError required(String field) {
            return new ApiError(400, "ValidationError", "The " + field + " field is required", "Kolom " + field + " wajib diisi");
        }

        static ApiError upgrade() {
            return new ApiError(400, "UpgradeToUnlock", "Upgrade to premium to unlock this content",
                    "Upgrade ke premium untuk membuka konten ini");
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("message", en);
            o.addProperty("status", "error");
            o.addProperty("code", status);
            o.add("data", data == null ? JsonNull.INSTANCE : data);
            JsonObject loc = new JsonObject();
            loc.addProperty("id", id);
            loc.addProperty("en", en);
            o.add("error_localized", loc);
            return o;
        }
    }
}
