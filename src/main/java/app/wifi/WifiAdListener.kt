/*
 * Receives ad lifecycle callbacks. Closed, loaded and opened events each write a fixed message to
 * Logger2.
 */
package app.wifi

import logging.Logger2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class WifiAdListener : AdListener() {

    override fun onAdClosed() {
        Logger2.log("Ad closed.")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        val errorDetail = String.format("domain: %s, code: %d, message: %s", error.c, error.a, error.b)
    }

    override fun onAdLoaded() {
        Logger2.log("Ad Loaded")
    }

    override fun onAdOpened() {
        Logger2.log("Ad opened.")
    }
}
