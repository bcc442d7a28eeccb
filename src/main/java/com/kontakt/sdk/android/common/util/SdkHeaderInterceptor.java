/*
 * Adds SDK headers to every outgoing HTTP request: an Accept header carrying the API version, the
 * API key, and, when it can be built from printable ASCII, an agent header naming the SDK version
 * and the Android API level.
 */
package com.kontakt.sdk.android.common.util;

import android.os.Build;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SdkHeaderInterceptor implements Interceptor {
    public final int apiVersion;
    public final String apiKey;

    public SdkHeaderInterceptor(int apiVersion, String apiKey) {
        this.apiVersion = apiVersion;
        this.apiKey = apiKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // header() replaces any value already set under the same name, so these override the
        // caller's; with apiVersion 10 the value ends in version=10.
        builder.header("Accept", "application/vnd.com.kontakt+json;version=" + apiVersion);
        builder.header("Api-Key", apiKey);
        builder.method(request.method(), request.body());
        String agent = getUserAgent();
        if (agent != null) {
            builder.header("x-kontakt-agent", agent);
        }
        return chain.proceed(builder.build());
    }

    // Returns null when the agent string holds anything but printable ASCII
    private static String getUserAgent() {
        int level = Build.VERSION.SDK_INT;
        // With API level 30 this gives sdk-5.0.15-Android-30; the default locale may format the
        // number with non-ASCII digits, which the check below then rejects.
        String result = String.format(Locale.getDefault(), "sdk-%s-Android-%d", "5.0.15", level);
        if (result != null) {
            int length = result.length();
            boolean isAscii = true;
            for (int i = 0; i < length; i++) {
                char c = result.charAt(i);
                if (c < 32 || c >= 127) {
                    isAscii = false;
                    break;
                }
            }
            if (!isAscii) {
                result = null;
            }
        }
        return result;
    }
}
