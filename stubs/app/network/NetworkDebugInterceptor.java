// Stand-in for Chucker's ChuckerInterceptor (com.github.chuckerteam.chucker, not served here), in the
// pass-through form of its release no-op artifact: requests go on unchanged and nothing is recorded.
package app.network;

import android.content.Context;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkDebugInterceptor implements Interceptor {
    /**
     * The Kotlin default-argument constructor: collector, maxContentLength, headersToRedact and
     * alwaysReadResponseBody are passed as null with their bits set in defaultsMask.
     */
    public NetworkDebugInterceptor(Context context, Object collector, Long maxContentLength,
                                   Set<String> headersToRedact, Boolean alwaysReadResponseBody,
                                   int defaultsMask) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
