/*
 * Runnable posted to a WebView's handler, so that a script built by OmidBridge runs on that view's
 * thread through evaluateScript.
 */
package ad.bridge;

import android.webkit.WebView;

public class WebViewScriptRunner implements Runnable {
    public final WebView view;
    public final String script;
    public final OmidBridge publisher;

    public WebViewScriptRunner(OmidBridge bridge, WebView view, String script) {
        this.publisher = bridge;
        this.view = view;
        this.script = script;
    }

    @Override
    public void run() {
        publisher.evaluateScript(this.view, this.script);
    }
}
