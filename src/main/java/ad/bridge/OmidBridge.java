/*
 * Builds a guarded JavaScript call to a function on window.omidBridge from a function name and
 * argument list, then runs it in a WebView. When called off the WebView's thread, it posts the
 * call to that thread's handler. publishEvent is shorthand for publishMediaEvent calls.
 * evaluateScript is shared by the direct path and by the posted WebViewScriptRunner. One shared
 * instance is kept in the static instance field.
 */
package ad.bridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

public class OmidBridge {
    public static OmidBridge instance = new OmidBridge();

    public void callOmidBridge(WebView webView, String functionName, Object... contentArgs) {
        if (webView != null) {
            StringBuilder stringBuilder = new StringBuilder(128);
            // The guard makes the call do nothing in pages where omidBridge is undefined.
            stringBuilder.append("if(window.omidBridge!==undefined){omidBridge.");
            stringBuilder.append(functionName);
            stringBuilder.append("(");
            if (contentArgs.length > 0) {
                for (Object object2 : contentArgs) {
                    // Arguments are rendered this way: null becomes an empty quoted string,
                    // non-strings use toString, strings starting with { are left unquoted as JSON,
                    // and other strings are double-quoted. For example, functionName f with ("a",
                    // 5, null) gives omidBridge.f("a",5,"").
                    if (object2 == null) {
                        stringBuilder.append('\"');
                        stringBuilder.append('\"');
                    } else if (!(object2 instanceof String)) {
                        stringBuilder.append(object2);
                    } else {
                        String string = object2.toString();
                        if (string.startsWith("{")) {
                            stringBuilder.append(string);
                        } else {
                            stringBuilder.append('\"');
                            stringBuilder.append(string);
                            stringBuilder.append('\"');
                        }
                    }
                    stringBuilder.append(",");
                }
                // Drops the comma added after the last argument.
                stringBuilder.setLength(stringBuilder.length() - 1);
            }
            String script = stringBuilder.append(")}").toString();
            // A null handler, as for a view that is not attached, makes the script run directly on
            // the current thread.
            Handler handler = webView.getHandler();
            // Scripts must run on the WebView's own thread.
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                handler.post(new WebViewScriptRunner(this, webView, script));
            } else {
                this.evaluateScript(webView, script);
            }

        } else {
            int logLevel = OmidLogger.level;
        }
    }

    public void publishEvent(WebView webView, String string, JSONObject jSONObject) {
        // A null data object is left out rather than passed, so the JavaScript call gets only the
        // event name.
        if (jSONObject != null) {
            this.callOmidBridge(webView, "publishMediaEvent", string, jSONObject);
        } else {
            this.callOmidBridge(webView, "publishMediaEvent", string);
        }
    }

    public boolean evaluateScript(WebView webView, String string) {
        // Returns false only for a null view or an empty script.
        boolean bl = false;
        if (webView != null) {
            if (!TextUtils.isEmpty(string)) {
                // If evaluateJavascript throws IllegalStateException, the script is loaded as a
                // javascript: URL instead; either way the method returns true.
                try {
                    webView.evaluateJavascript(string, null);
                } catch (IllegalStateException e) {
                    webView.loadUrl("javascript: " + string);
                }
                bl = true;
            }
        }
        return bl;
    }
}
