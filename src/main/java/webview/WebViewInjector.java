package webview;

import id.co.cyvaren.presentation.webview.WebViewActivity;

/**
 * Injects the WebViewActivity activity; called once, when it first attaches.
 */
public interface WebViewInjector {
    void injectWebViewActivity(WebViewActivity webViewActivity);
}
