package app.util;

import android.content.Context;
import android.webkit.WebView;

/**
 * Clears the WebView disk and memory cache of the app. Must run on the main thread.
 */
public final class WebCacheUtils {
    public static void clear(Context context) {
        WebView webView = new WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }
}
