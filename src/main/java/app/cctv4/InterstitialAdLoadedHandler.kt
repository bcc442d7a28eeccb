/*
 * Singleton interstitial-loaded callback whose invoke body is empty, so the ad is ignored.
 */
package app.cctv4

import com.google.android.gms.ads.interstitial.InterstitialAd

object InterstitialAdLoadedHandler : (InterstitialAd) -> Unit {
            override fun invoke(interstitialAd: InterstitialAd) {
            }
        }
