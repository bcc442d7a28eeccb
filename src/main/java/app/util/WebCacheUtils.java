package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Clears the WebView disk and memory cache of the app. A WebView lives on the main thread, so the
 * work is posted there (a page's JavaScript interface calls in on another thread).
 */
public final class WebCacheUtils {
    public static void clear(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            WebView webView = new WebView(context);
            webView.clearCache(true);
            webView.destroy();
        });
    }
}
