/*
 * Interstitial-loaded callback that ignores the ad argument and asks the player activity to show
 * its interstitial through showInterstitialAd.
 */
package app.cctv4

import com.google.android.gms.ads.interstitial.InterstitialAd
import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity

class ShowInterstitialAction(private val activity: CctvExoPlayerActivity) :
        (InterstitialAd) -> Unit {
        override fun invoke(interstitialAd: InterstitialAd) {
            CctvExoPlayerActivity.showInterstitialAd(activity)
        }
    }
