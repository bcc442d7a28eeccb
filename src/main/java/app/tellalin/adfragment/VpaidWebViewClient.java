/*
 * Routes the VPAID WebView's navigations. Bridge URLs become handleJsEvent calls on the fragment.
 * Any other non-empty URL counts as an ad click: the controller handles it, the delegate registry
 * is notified and the page receives adInteraction(). Each page start also hides the controller's
 * progress bar.
 */
package app.tellalin.adfragment;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ad.cards.VpaidVideoAd;
import ads.manager.AdManager;
import logging.Logger2;
import app.util7.AdSdkUtils;

import java.net.URLDecoder;

public class VpaidWebViewClient extends WebViewClient {
  public final VpaidWebFragment fragment;

  public VpaidWebViewClient(VpaidWebFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webview, String url) {
    Logger2.info("Handle VPAID click url" + url);
    if (!AdSdkUtils.isNotEmpty(url)) {
      // For an empty URL, returning false lets the WebView handle the load itself.
      return false;
    }
    boolean handled = false;
    if (AdSdkUtils.isNotEmpty(url) && url.startsWith("pokktbridge://")) {
      // Drops the bridge prefix and splits off the parameter. Only the event name and the WebView
      // are passed on.
      String parts[] = url.substring(14).split("\\?params=");
      String src = parts[0];
      try {
        if (parts.length > 1) {
          // The decoded value is not used; a malformed value skips the event.
          URLDecoder.decode(parts[1], "UTF-8");
        }
        fragment.handleJsEvent(src, webview);
      } catch (Throwable e) {
        Logger2.error("", e);
      }
      // Set even when handling throws, so a failed bridge URL is never treated as a click.
      handled = true;
    }
    if (!handled) {
      final VpaidVideoAd vpaidCard = fragment.controller;
      // The click is handled before the registry is notified and before the page is told about the
      // interaction.
      vpaidCard.handleClick(url);
      AdManager.getInstance().delegateRegistry.notifyClicked(vpaidCard.adConfig);
      fragment.controller.runJavascript("adInteraction()");
    }
    // Always true for non-empty URLs, so clicks never navigate the ad's WebView.
    return true;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    // Hidden at page start rather than page finish, so the bar is gone as soon as loading begins.
    fragment.controller.adView.getProgressBar().setVisibility(View.GONE);
  }
}
