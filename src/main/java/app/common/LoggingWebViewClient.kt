/*
 * Handles WebView events by logging load errors and stopping any page whose SSL check fails; the
 * page start and finish hooks add no behaviour beyond the default.
 */
package app.common

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import logging.AppLogger

class LoggingWebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        AppLogger.log("error : $error")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {

        // Every SSL error cancels the load, and no error is let through.
        handler.cancel()
    }

}
