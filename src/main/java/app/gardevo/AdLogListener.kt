/*
 * Ad listener that writes each ad lifecycle event to Logger2. Load failures log the error's
 * domain, numeric code and message on one line.
 */
package app.gardevo

import logging.Logger2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLogListener() : AdListener() {
    override fun onAdClosed() {
        Logger2.log("Ad closed.")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Logger2.log(String.format("domain: %s, code: %d, message: %s", loadAdError.domain, loadAdError.code, loadAdError.message))
    }

    override fun onAdLoaded() {
        Logger2.log("Ad Loaded")
    }

    override fun onAdOpened() {
        Logger2.log("Ad opened.")
    }
}
