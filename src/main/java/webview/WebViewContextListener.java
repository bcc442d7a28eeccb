package webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import id.co.cyvaren.presentation.webview.Hilt_WebViewActivity;
import id.co.cyvaren.presentation.webview.WebViewActivity;

/**
 * Injects WebViewActivity through its activity component the first time a context is available.
 */
public class WebViewContextListener implements OnContextAvailableListener {
    public final Hilt_WebViewActivity activity;

    public WebViewContextListener(Hilt_WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            // Set first, so a context that becomes available again does not inject twice.
            activity.injected = true;
            ((WebViewInjector) activity.generatedComponent()).injectWebViewActivity((WebViewActivity) activity);
        }
    }
}
