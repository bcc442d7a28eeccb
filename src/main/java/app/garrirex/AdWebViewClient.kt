/*
 * Base WebViewClient with a redirectPending flag for subclasses to set.
 */
package app.garrirex

import android.webkit.WebViewClient

abstract class AdWebViewClient : WebViewClient() {
    @JvmField
    var redirectPending: Boolean = false
}
