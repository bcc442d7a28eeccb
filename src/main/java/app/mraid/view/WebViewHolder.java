/*
 * Stores a web view as a Callback and declares no methods beyond its constructor.
 */
package app.mraid.view;

import app.listeners.Callback;

public class WebViewHolder implements Callback {
    public final AdWebView webView;

    public WebViewHolder(AdWebView webView) {
        this.webView = webView;
    }
}
