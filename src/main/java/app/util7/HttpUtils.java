/*
 * sendRequest and fetch both go through request, which opens a fresh HttpURLConnection per hop,
 * applies the configured timeout, writes any body for non-GET methods, follows redirects by hand
 * and reads the body as UTF-8. sendRequest returns the HttpResponse whatever its status, while
 * fetch turns a non-2xx status into HttpException2. Every failure inside request is rethrown as
 * HttpException2 naming the target URL.
 */
package app.util7;

import android.util.Patterns;
import android.webkit.URLUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import app.config.AppConfig;
import config.HttpResponse;
import http.HttpException2;
import logging.Logger2;
import net.rallazo.TypedHolder;

/**
 * HTTP helpers of the SDK, built on HttpURLConnection.
 */
public final class HttpUtils {
    /** Redirects are followed by hand (HttpURLConnection does not cross http/https) at most this often. */
    private static final int MAX_REDIRECTS = 5;

    /**
     * Needs both an http or https scheme and a match of the whole trimmed string against the web
     * URL pattern; null gives false.
     */
    public static boolean isValidUrl(String url) {
        return url != null && URLUtil.isNetworkUrl(url.trim()) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    /** UTF-8 form encoding; null becomes "". */
    public static String urlEncode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** Appends prefix and the encoded value, e.g. ("&udid=", "a b") adds "&udid=a+b". */
    public static void appendParam(StringBuilder builder, String prefix, String value) {
        builder.append(prefix).append(urlEncode(value));
    }

    /**
     * Covers 301, 302, 303, 307 and 308; 307 and 308 have no HttpURLConnection constant, so they
     * are written as literals.
     */
    public static boolean isRedirectCode(int code) {
        return code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP
                || code == HttpURLConnection.HTTP_SEE_OTHER || code == 307 || code == 308;
    }

    public static boolean isSuccessCode(int code) {
        return code >= 200 && code < 300;
    }

    /** A plain GET; a status outside 2xx is returned as unsuccessful, not thrown. */
    public static HttpResponse sendRequest(String url) throws HttpException2 {
        return request(url, "", new TypedHolder(24));
    }

    /**
     * Sends the request described by config (first = HttpMethod, second = content type) and
     * returns the body. For GET the body is appended to the URL as its query; otherwise it is
     * written as the request body. A status outside 2xx throws.
     */
    public static String fetch(String url, String body, TypedHolder config) throws HttpException2 {
        HttpResponse response = request(url, body, config);
        if (!response.success) {
            throw new HttpException2("HTTP " + response.code + " for " + url);
        }
        return response.body;
    }

    private static HttpResponse request(String url, String body, TypedHolder config) throws HttpException2 {
        // A missing config or method means GET; upper-casing with Locale.US keeps locale rules
        // from altering letters, e.g. "post" becomes "POST".
        String method = (config == null || config.first == null) ? "GET" : config.first.toString().toUpperCase(Locale.US);
        String contentType = (config == null || config.second == null) ? null : config.second.toString();
        String target = url == null ? "" : url.trim();
        boolean hasBody = body != null && body.length() > 0;
        if ("GET".equals(method) && hasBody) {
            target = target + body;
        }
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(target).openConnection();
                int timeout = AppConfig.getInstance().getTimeout();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setRequestMethod(method);
                // The loop below handles redirects itself, so the connection must not follow them
                // on its own.
                connection.setInstanceFollowRedirects(false);
                if (!"GET".equals(method)) {
                    if (contentType != null) {
                        connection.setRequestProperty("Content-Type", contentType);
                    }
                    connection.setDoOutput(true);
                    byte[] bytes = (hasBody ? body : "").getBytes(StandardCharsets.UTF_8);
                    // Fixed-length streaming declares the exact UTF-8 byte count up front instead
                    // of buffering the body; the length counts bytes, not characters.
                    connection.setFixedLengthStreamingMode(bytes.length);
                    OutputStream out = connection.getOutputStream();
                    try {
                        out.write(bytes);
                    } finally {
                        out.close();
                    }
                }
                int code = connection.getResponseCode();
                String location = connection.getHeaderField("Location");
                // A redirect is followed only with a Location header and fewer than five hops
                // taken; a sixth redirect, or one without Location, is returned as an unsuccessful
                // response.
                if (isRedirectCode(code) && location != null && redirects < MAX_REDIRECTS) {
                    // Location may be relative, so it is resolved against the current target.
                    target = new URL(new URL(target), location).toString();
                    // the redirected request is always a plain GET
                    method = "GET";
                    hasBody = false;
                    continue;
                }
                HttpResponse response = new HttpResponse();
                response.code = code;
                response.success = isSuccessCode(code);
                // getErrorStream can return null, hence the empty-string fallback for the body.
                InputStream in = response.success ? connection.getInputStream() : connection.getErrorStream();
                response.body = in == null ? "" : readText(in);
                Logger2.debug(method + " " + target + " -> " + code);
                return response;
            } catch (Exception e) {
                // Also catches MalformedURLException from a bad or empty target; the disconnect in
                // finally still runs.
                throw new HttpException2(e.getClass().getSimpleName() + ": " + e.getMessage() + " for " + target);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Reads to the end of the stream in 8 KB chunks and decodes once at the end, so multi-byte
     * characters split across chunks decode correctly; the stream is closed even when a read
     * throws.
     */
    private static String readText(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
