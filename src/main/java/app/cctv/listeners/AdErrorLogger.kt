package app.cctv.listeners

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import logging.AppLogger

/** Logs a failed in-stream native ad load and closes the in-stream ad through onFailure. */
class AdErrorLogger(private val onFailure: () -> Unit) : AdListener() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        AppLogger.d("in-stream native ad failed : $p0")
        onFailure()
    }
}
