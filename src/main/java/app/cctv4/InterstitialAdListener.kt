/*
 * Ad listener whose four callbacks all have empty bodies, so load, open, close and failure events
 * are ignored.
 */
package app.cctv4

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class InterstitialAdListener : AdListener() {
            override fun onAdClosed() {
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            }

            override fun onAdLoaded() {
            }

            override fun onAdOpened() {
            }
        }
