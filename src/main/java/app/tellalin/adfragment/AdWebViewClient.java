/*
 * Connects the ad WebView to AdWebFragment. When a page finishes it calls prepareIMA in the page.
 * Bridge URLs become handleAdEvent calls, and every other link opens outside the WebView, so the
 * page never navigates itself.
 */
package app.tellalin.adfragment;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import util.core.StringBuilderFactory;
import links.UrlHandler;
import logging.Logger2;
import app.util7.AdSdkUtils;

import java.net.URLDecoder;

public class AdWebViewClient extends WebViewClient {
  public final AdWebFragment fragment;

  public AdWebViewClient(AdWebFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    super.onReceivedError(view, request, error);
    Logger2.warn("webView error: " + error);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    // Sent after each finished load, passing Logger2.TAG as the script argument.
    String js = StringBuilderFactory.of("prepareIMA(").append(Logger2.TAG).append(");").toString();
    fragment.evaluateScript(js);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webview, String url) {
    boolean handled = false;
    // Page events arrive as pokktbridge://<event>?params=<value>
    if (AdSdkUtils.isNotEmpty(url) && url.startsWith("pokktbridge://")) {
      // The substring skips the prefix tested above, and the split yields the event name and, if
      // present, its URL-encoded parameter. For example, a bridge URL with adEvent?params=skip
      // gives src adEvent and params skip.
      String parts[] = url.substring(14).split("\\?params=");
      String src = parts[0];
      try {
        String params = null;
        if (parts.length > 1) {
          params = URLDecoder.decode(parts[1], "UTF-8");
        }
        // A missing parameter reaches handleAdEvent as null.
        fragment.handleAdEvent(src, params);
      } catch (Throwable e) {
        Logger2.error("", e);
      }
      // Marked handled even when decoding or handling throws, so a failed bridge URL is never
      // opened externally.
      handled = true;
    }
    if (!handled) {
      Logger2.info("opening link externally: " + url);
      UrlHandler opener = new UrlHandler(fragment.activity);
      opener.handleWeb(url);
    }
    // Always true, so the WebView itself never loads any URL given to this client.
    return true;
  }
}
